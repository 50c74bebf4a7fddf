/*
 * Builds the per-screen injectors that fill an activity's or fragment's fields when its inject
 * method is called. Each screen has a Builder whose create rejects a null target and returns a
 * component implementation. That implementation's inject first sets the shared base fields
 * (navigator, error handler, view model factory) and then, for most screens, a screen-specific
 * presenter or view model. The outer class holds the Context, ApiService, UserPreferences and view
 * model factory providers plus the Application, and every nested class reads them through get()
 * during inject, so they have to be assigned before the first injection. The order history
 * component also builds a class-keyed DispatchingAndroidInjector so the fragments it lists can be
 * injected through its own nested components.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.BaseFragmentExtraSetters;
import com.welvilor.foxtrot.data.ApiService;
import com.welvilor.foxtrot.data.UserPreferences;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;
import com.welvilor.foxtrot.ui.home.HomeActivity;
import com.welvilor.foxtrot.ui.home.shop.SearchShopActivity;
import com.welvilor.foxtrot.ui.onboarding.landing.LandingActivity;
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity;
import com.welvilor.foxtrot.ui.onboarding.resetpassword.ResetPasswordActivity;
import com.welvilor.foxtrot.ui.onboarding.signup.AllSetActivity;
import com.welvilor.foxtrot.ui.order_status.OrderStatusActivity;
import com.welvilor.foxtrot.ui.order_status.OrderStatusActivityInjector;
import com.welvilor.foxtrot.ui.order_status.OrderStatusPresenterNew;
import com.welvilor.foxtrot.ui.order_status.OrderStatusViewModel;
import com.welvilor.foxtrot.ui.order_status.PerksIntroductionActivity;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsActivity;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsFragment;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsInjector;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsPresenterNew;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsViewModel;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryActivity;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryActivityInjector;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryPresenterNew;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryViewModel;
import com.welvilor.foxtrot.ui.order_status.order_history.fragment.OrderHistoryFragment;
import com.welvilor.foxtrot.ui.order_status.order_history.list.OrderHistoryFragmentInjector;
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity;
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivity;
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivityInjector;
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivity;
import com.welvilor.foxtrot.ui.product.DisplayProductActivity;
import com.welvilor.foxtrot.ui.product.ProductDetailsInjector;
import com.welvilor.foxtrot.ui.product.ProductInfoFragment;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;
import com.welvilor.foxtrot.ui.profile.ProfileActivity;
import com.welvilor.foxtrot.ui.referrals.ReferralsActivity;
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity;
import com.welvilor.foxtrot.ui.splash.SplashActivity;
import com.welvilor.foxtrot.ui.support.SupportChatActivity;
import com.welvilor.foxtrot.ui.support.SupportFAQActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Application component: creates the per-screen subcomponents that inject activities and fragments.
 */
public final class AppComponent2 implements com.welvilor.foxtrot.di.AppComponent {
    /**
     * Each Builder provider declared from here on is read by
     * OrderHistoryComponentImpl.createFragmentInjectorMap and stored under its activity's Class,
     * which is how the dispatching injector finds the factory for a given activity type.
     */
    private Provider<com.welvilor.foxtrot.di.FeedbackSubcomponent.Builder> feedbackActivityProvider;
    private Provider<com.welvilor.foxtrot.di.SupportChatSubcomponent.Builder> supportChatActivityFactory;
    private Provider<com.welvilor.foxtrot.di.SupportFaqSubcomponent.Builder> supportFaqActivityFactory;
    /**
     * Context, ApiService and UserPreferences are fetched with get() at injection time, never
     * stored: the Context for each new ActivityNavigator, the other two for each new screen view
     * model.
     */
    private Provider<Context> contextProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<UserPreferences> preferencesProvider;
    /**
     * Every activity and fragment component here reads this provider and casts its value to
     * ViewModelProvider.Factory before passing it to the base setters.
     */
    private Provider<com.welvilor.foxtrot.di.ViewModelFactory> viewModelFactory;
    private Provider<com.welvilor.foxtrot.di.SplashSubcomponent.Builder> splashActivityFactory;
    private Provider<com.welvilor.foxtrot.di.HomeSubcomponent.Builder> homeActivityFactory;
    private Provider<com.welvilor.foxtrot.di.LandingSubcomponent.Builder> landingActivityProvider;
    private Provider<com.welvilor.foxtrot.di.OneGoLoginSubcomponent.Builder> oneGoLoginActivityProvider;
    private Provider<com.welvilor.foxtrot.di.ResetPasswordSubcomponent.Builder> resetPasswordActivityProvider;
    private Provider<com.welvilor.foxtrot.di.ProfileSubcomponent.Builder> profileActivityProvider;
    private Provider<com.welvilor.foxtrot.di.AllSetSubcomponent.Builder> allSetActivityProvider;
    private Provider<com.welvilor.foxtrot.di.ChangePasswordSubcomponent.Builder> changePasswordActivityProvider;
    private Provider<com.welvilor.foxtrot.di.SearchShopSubcomponent.Builder> searchShopActivityProvider;
    private Provider<com.welvilor.foxtrot.di.AddressListSubcomponent.Builder> addressActivityListFactory;
    private Provider<com.welvilor.foxtrot.di.EditAddressSubcomponent.Builder> editAddressActivityProvider;
    private Provider<com.welvilor.foxtrot.di.DisplayProductSubcomponent.Builder> displayProductActivityProvider;
    private Provider<com.welvilor.foxtrot.di.BasketSubcomponent.Builder> basketActivityProvider;
    private Provider<com.welvilor.foxtrot.di.CafePickupSubcomponent.Builder> cafePickupActivityFactory;
    private Provider<com.welvilor.foxtrot.di.AgeRestrictionSubcomponent.Builder> ageRestrictionActivityFactory;
    private Provider<com.welvilor.foxtrot.di.ConciergeSubcomponent.Builder> conciergeActivityProvider;
    private Provider<com.welvilor.foxtrot.di.BillingSubcomponent.Builder> billingActivityFactory;
    private Provider<com.welvilor.foxtrot.di.ReferralsSubcomponent.Builder> referralsActivityFactory;
    private Provider<com.welvilor.foxtrot.di.ReferralsHistorySubcomponent.Builder> referralsHistoryActivityFactory;
    private Provider<com.welvilor.foxtrot.di.OrderStatusSubcomponent.Builder> orderStatusActivityFactory;
    private Provider<com.welvilor.foxtrot.di.OrderHistorySubcomponent.Builder> orderHistoryActivityFactory;
    private Provider<com.welvilor.foxtrot.di.OrderDetailsSubcomponent.Builder> orderDetailsActivityProvider;
    private Provider<com.welvilor.foxtrot.di.OrderProgressSubcomponent.Builder> orderProgressActivityFactory;
    private Provider<com.welvilor.foxtrot.di.ProductInfoSubcomponent.Builder> productInfoActivityProvider;
    private Provider<com.welvilor.foxtrot.di.PerksIntroductionSubcomponent.Builder> perksIntroductionActivityFactory;
    /**
     * Kept for OrderStatusComponentImpl, whose presenter is the only one in this class constructed
     * with the Application.
     */
    private final Application application;

    /**
     * Package-private, so only code in com.welvilor.foxtrot.di can create the component; the
     * constructor stores just the Application.
     */
    AppComponent2(Application application) {
        this.application = application;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null activity, so a
     * FeedbackSubcomponentImpl is never created without a target.
     */
    private final class FeedbackSubcomponentBuilder implements com.welvilor.foxtrot.di.FeedbackSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.FeedbackSubcomponent create(FeedbackActivity feedbackActivity) {
            Preconditions.checkNotNull(feedbackActivity);
            return new FeedbackSubcomponentImpl(feedbackActivity);
        }
    }

    /**
     * Returns AddressListInjector as the AddressListSubcomponent after the same null check as the
     * other builders.
     */
    private final class AddressListSubcomponentBuilder implements com.welvilor.foxtrot.di.AddressListSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.AddressListSubcomponent create(AddressActivityList addressActivityList) {
            Preconditions.checkNotNull(addressActivityList);
            return new AddressListInjector(addressActivityList);
        }
    }

    /**
     * Activity-level order details builder; it implements the di package's
     * OrderDetailsSubcomponent, not the same-named order_history type used for the fragment inside
     * OrderHistoryComponentImpl.
     */
    private final class OrderDetailsComponentBuilder implements com.welvilor.foxtrot.di.OrderDetailsSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.OrderDetailsSubcomponent create(OrderDetailsActivity orderDetailsActivity) {
            Preconditions.checkNotNull(orderDetailsActivity);
            return new OrderDetailsComponentImpl(orderDetailsActivity);
        }
    }

    /**
     * Holds no state: the constructor does not keep the activity, and inject receives its target
     * again as a parameter.
     */
    private final class OrderDetailsComponentImpl implements com.welvilor.foxtrot.di.OrderDetailsSubcomponent {
        private OrderDetailsComponentImpl(OrderDetailsActivity instance) {
        }

        @Override
        public void inject(OrderDetailsActivity orderDetailsActivity) {
            injectOrderDetailsActivity(orderDetailsActivity);
        }

        /**
         * Sets the three base fields, then the screen presenter. Each call builds a new
         * ActivityNavigator, view model and presenter, so injecting two activity instances gives
         * each its own objects rather than shared ones.
         */
        private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(
                    orderDetailsActivity,
                    provideUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(orderDetailsActivity, getAppPreferences());
            // The provider's value is cast to ViewModelProvider.Factory here; the cast is checked
            // at run time.
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(
                    orderDetailsActivity,
                    (ViewModelProvider.Factory) viewModelFactory.get());
            // The presenter comes from createDetailsPresenter, which wraps a view model built from
            // the ApiService and UserPreferences the providers return at this moment.
            com.welvilor.foxtrot.ui.order_status
                    .order_details
                    .OrderDetailsActivityInjector
                    .injectNavigator(orderDetailsActivity, createDetailsPresenter());
            return orderDetailsActivity;
        }

        /**
         * Makes a new ActivityNavigator from the Context the provider returns when this is called.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util
                    .ActivityNavigator(contextProvider.get());
        }

        private com.welvilor.foxtrot.ui.order_status
                .order_details
                .OrderDetailsViewModel createDetailsViewModel() {
            return new com.welvilor.foxtrot.ui.order_status
                    .order_details
                    .OrderDetailsViewModel(apiServiceProvider.get(), preferencesProvider.get());
        }

        /**
         * Builds the view model inside the same call, so each presenter gets its own view model
         * and nothing is cached between injections.
         */
        private com.welvilor.foxtrot.ui.order_status
                .order_details
                .OrderDetailsPresenterNew createDetailsPresenter() {
            return new com.welvilor.foxtrot.ui
                    .order_status
                    .order_details
                    .OrderDetailsPresenterNew(createDetailsViewModel());
        }
    }

    /**
     * Same null check as the other builders, then a new OrderHistoryComponentImpl, which sets up
     * its fragment builder providers in its constructor.
     */
    private final class OrderHistoryComponentBuilder implements com.welvilor.foxtrot.di.OrderHistorySubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.OrderHistorySubcomponent create(OrderHistoryActivity orderHistoryActivity) {
            Preconditions.checkNotNull(orderHistoryActivity);
            return new OrderHistoryComponentImpl(orderHistoryActivity);
        }
    }

    /**
     * Unlike the other screen components, this one keeps state: three fragment Builder providers
     * set once in the constructor and read by every createFragmentInjectorMap call.
     */
    private final class OrderHistoryComponentImpl implements com.welvilor.foxtrot.di.OrderHistorySubcomponent {
        private Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent.Builder> orderHistoryItemFactoryProvider;

        private Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent.Builder> orderDetailsFragmentFactoryProvider;

        private Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent.Builder> productFragmentFactoryProvider;

        /**
         * initialize has to run here, before any inject, because createFragmentInjectorMap places
         * these three providers in the map it builds.
         */
        private OrderHistoryComponentImpl(OrderHistoryActivity instance) {
            initialize(instance);
        }

        /**
         * Wraps the class-keyed map in a DispatchingAndroidInjector with an empty string-keyed
         * map, so lookups go only by the runtime Class of the object being injected. A new map and
         * injector are built on each call.
         */
        private DispatchingAndroidInjector<Object> createActivityInjectorMap() {
            return DispatchingAndroidInjector_Factory.newInstance(createFragmentInjectorMap(), Collections.emptyMap());
        }

        private void initialize(final OrderHistoryActivity instance) {
            // Each get() returns a new builder, so every fragment injection gets its own
            // subcomponent; being inner classes, the builders and the components they create can
            // reach this component's methods and the outer providers.
            this.orderHistoryItemFactoryProvider = new Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent.Builder get() {
                    return new OrderHistoryItemComponentBuilder();
                }
            };
            orderDetailsFragmentFactoryProvider = new Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent.Builder get() {
                    return new OrderDetailsFragmentComponentBuilder();
                }
            };
            productFragmentFactoryProvider =
                    new Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent.Builder>() {
                        @Override
                        public com.welvilor.foxtrot.ui.order_status.order_history
                                .OrderProductSubcomponent.Builder get() {
                            return new OrderProductSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(OrderHistoryActivity orderHistoryActivity) {
            injectOrderHistoryActivity(orderHistoryActivity);
        }

        /**
         * Same base order as the other activity components, then the activity receives the
         * dispatching injector built from the 31-entry map below.
         */
        private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity orderHistoryActivity) {
            BaseFieldSetters.setNavigator(orderHistoryActivity, provideUtilHelper());
            BaseFieldSetters.setErrorHandler(orderHistoryActivity, getAppPreferences());
            BaseFieldSetters.setViewModelFactory(orderHistoryActivity, (ViewModelProvider.Factory) viewModelFactory.get());
            OrderHistoryActivityInjector.injectAndroidInjector(orderHistoryActivity, createActivityInjectorMap());
            return orderHistoryActivity;
        }

        // Injector factories for every activity of the app plus this screen's fragments
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFragmentInjectorMap() {
            // Capacity 31 matches the puts below: 28 activity entries taken from the outer
            // component plus 3 fragment entries from this component.
            MapBuilder fragmentInjectorMap = MapBuilder.newMapBuilder(31);
            // The outer provider fields are read when this method runs, not when the component is
            // created, so the map holds whatever those fields contain at injection time.
            fragmentInjectorMap.put(SplashActivity.class, AppComponent2.this.splashActivityFactory);
            fragmentInjectorMap.put(HomeActivity.class, AppComponent2.this.homeActivityFactory);
            fragmentInjectorMap.put(LandingActivity.class, AppComponent2.this.landingActivityProvider);
            fragmentInjectorMap.put(OneGoLoginActivity.class, AppComponent2.this.oneGoLoginActivityProvider);
            fragmentInjectorMap.put(ResetPasswordActivity.class, AppComponent2.this.resetPasswordActivityProvider);
            fragmentInjectorMap.put(ProfileActivity.class, AppComponent2.this.profileActivityProvider);
            fragmentInjectorMap.put(AllSetActivity.class, AppComponent2.this.allSetActivityProvider);
            fragmentInjectorMap.put(ChangePasswordActivity.class, AppComponent2.this.changePasswordActivityProvider);
            fragmentInjectorMap.put(SearchShopActivity.class, AppComponent2.this.searchShopActivityProvider);
            // Unqualified, but it still resolves to the outer AppComponent2 field, since this
            // inner class declares no field of that name.
            fragmentInjectorMap.put(AddressActivityList.class, addressActivityListFactory);
            fragmentInjectorMap.put(EditAddressActivity.class, AppComponent2.this.editAddressActivityProvider);
            fragmentInjectorMap.put(DisplayProductActivity.class, AppComponent2.this.displayProductActivityProvider);
            fragmentInjectorMap.put(BasketActivity.class, AppComponent2.this.basketActivityProvider);
            fragmentInjectorMap.put(CafePickupActivity.class, AppComponent2.this.cafePickupActivityFactory);
            fragmentInjectorMap.put(AgeRestrictionActivity.class, AppComponent2.this.ageRestrictionActivityFactory);
            fragmentInjectorMap.put(ConciergeActivity.class, AppComponent2.this.conciergeActivityProvider);
            fragmentInjectorMap.put(BillingActivity.class, AppComponent2.this.billingActivityFactory);
            fragmentInjectorMap.put(ReferralsActivity.class, AppComponent2.this.referralsActivityFactory);
            fragmentInjectorMap.put(ReferralsHistoryActivity.class, AppComponent2.this.referralsHistoryActivityFactory);
            fragmentInjectorMap.put(OrderStatusActivity.class, AppComponent2.this.orderStatusActivityFactory);
            fragmentInjectorMap.put(OrderHistoryActivity.class, AppComponent2.this.orderHistoryActivityFactory);
            fragmentInjectorMap.put(OrderDetailsActivity.class, AppComponent2.this.orderDetailsActivityProvider);
            fragmentInjectorMap.put(OrderProgressActivity.class, AppComponent2.this.orderProgressActivityFactory);
            fragmentInjectorMap.put(ProductInfoActivity.class, AppComponent2.this.productInfoActivityProvider);
            fragmentInjectorMap.put(PerksIntroductionActivity.class, AppComponent2.this.perksIntroductionActivityFactory);
            fragmentInjectorMap.put(FeedbackActivity.class, AppComponent2.this.feedbackActivityProvider);
            fragmentInjectorMap.put(SupportChatActivity.class, AppComponent2.this.supportChatActivityFactory);
            fragmentInjectorMap.put(SupportFAQActivity.class, AppComponent2.this.supportFaqActivityFactory);

            // These three keys map to this component's own providers, so OrderHistoryFragment,
            // OrderDetailsFragment and ProductInfoFragment are injected by the nested components
            // below rather than by anything in the outer class.
            fragmentInjectorMap.put(OrderHistoryFragment.class, orderHistoryItemFactoryProvider);
            fragmentInjectorMap.put(OrderDetailsFragment.class, orderDetailsFragmentFactoryProvider);
            fragmentInjectorMap.put(ProductInfoFragment.class, productFragmentFactoryProvider);
            return fragmentInjectorMap.build();
        }

        /**
         * The nested fragment components call this method through OrderHistoryComponentImpl.this,
         * so every fragment gets a fresh ActivityNavigator from the current Context.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }

        /**
         * Builder for ProductInfoFragment as seen from the order history screen; a null fragment
         * is rejected before OrderProductSubcomponentImpl is created.
         */
        private final class OrderProductSubcomponentBuilder implements com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent.Builder {
            @Override
            public com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent create(ProductInfoFragment productInfoFragment) {
                Preconditions.checkNotNull(productInfoFragment);
                return new OrderProductSubcomponentImpl(productInfoFragment);
            }
        }

        /**
         * Fragment-level details builder, returning the order_history OrderDetailsSubcomponent
         * rather than the activity-level one in the di package.
         */
        private final class OrderDetailsFragmentComponentBuilder implements com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent.Builder {
            @Override
            public com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent create(OrderDetailsFragment orderDetailsFragment) {
                Preconditions.checkNotNull(orderDetailsFragment);
                return new OrderDetailsFragmentComponentImpl(orderDetailsFragment);
            }
        }

        /**
         * Keeps no reference to the fragment passed to its constructor; inject receives it again.
         */
        private final class OrderDetailsFragmentComponentImpl implements com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent {
            private OrderDetailsFragmentComponentImpl(OrderDetailsFragment instance) {
            }

            @Override
            public void inject(OrderDetailsFragment orderDetailsFragment) {
                injectOrderHistoryActivity(orderDetailsFragment);
            }

            /**
             * Fragment setters run in the order view model factory, error handler, navigator,
             * which is the reverse of the activity components' order, and then the screen
             * presenter is set. The same fragment is returned.
             */
            private OrderDetailsFragment injectOrderHistoryActivity(OrderDetailsFragment orderDetailsFragment) {
                BaseFragmentExtraSetters.setViewModelFactory(orderDetailsFragment, (ViewModelProvider.Factory) viewModelFactory.get());
                BaseFragmentExtraSetters.setErrorHandler(orderDetailsFragment, getAppPreferences());
                BaseFragmentExtraSetters.setNavigator(orderDetailsFragment, OrderHistoryComponentImpl.this.provideUtilHelper());
                // The presenter is built exactly as in OrderDetailsComponentImpl: a new
                // OrderDetailsViewModel from ApiService and UserPreferences wrapped in a new
                // OrderDetailsPresenterNew.
                OrderDetailsInjector.setNavigator(orderDetailsFragment, createDetailsPresenter());
                return orderDetailsFragment;
            }

            /**
             * Duplicates the activity component's view model creation so that this inner class
             * needs nothing from OrderDetailsComponentImpl.
             */
            private OrderDetailsViewModel createDetailsViewModel() {
                return new OrderDetailsViewModel(apiServiceProvider.get(), preferencesProvider.get());
            }

            private OrderDetailsPresenterNew createDetailsPresenter() {
                return new OrderDetailsPresenterNew(createDetailsViewModel());
            }
        }

        /**
         * Product fragment injector; it builds no presenter of its own.
         */
        private final class OrderProductSubcomponentImpl implements com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent {
            private OrderProductSubcomponentImpl(ProductInfoFragment instance) {
            }

            @Override
            public void inject(ProductInfoFragment productInfoFragment) {
                injectOrderHistoryActivity(productInfoFragment);
            }

            /**
             * Follows the fragment base order, then passes the result of getProductViewModel to
             * ProductDetailsInjector.setNavigator, the same call ProductInfoComponentImpl makes
             * for the activity.
             */
            private ProductInfoFragment injectOrderHistoryActivity(ProductInfoFragment productInfoFragment) {
                BaseFragmentExtraSetters.setViewModelFactory(productInfoFragment, (ViewModelProvider.Factory) viewModelFactory.get());
                BaseFragmentExtraSetters.setErrorHandler(productInfoFragment, getAppPreferences());
                BaseFragmentExtraSetters.setNavigator(productInfoFragment, OrderHistoryComponentImpl.this.provideUtilHelper());
                ProductDetailsInjector.setNavigator(productInfoFragment, getProductViewModel());
                return productInfoFragment;
            }
        }

        /**
         * Builder for the order history list fragment; the null check happens before
         * OrderHistoryItemSubcomponentImpl is created.
         */
        private final class OrderHistoryItemComponentBuilder implements com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent.Builder {
            @Override
            public com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent create(OrderHistoryFragment orderHistoryFragment) {
                Preconditions.checkNotNull(orderHistoryFragment);
                return new OrderHistoryItemSubcomponentImpl(orderHistoryFragment);
            }
        }

        private final class OrderHistoryItemSubcomponentImpl implements com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent {
            private OrderHistoryItemSubcomponentImpl(OrderHistoryFragment instance) {
            }

            @Override
            public void inject(OrderHistoryFragment orderHistoryFragment) {
                injectOrderHistoryActivity(orderHistoryFragment);
            }

            /**
             * Although its parameter is named orderHistoryActivity, it receives the
             * OrderHistoryFragment and sets the three fragment base fields before the presenter.
             */
            private OrderHistoryFragment injectOrderHistoryActivity(OrderHistoryFragment orderHistoryActivity) {
                BaseFragmentExtraSetters.setViewModelFactory(orderHistoryActivity, (ViewModelProvider.Factory) viewModelFactory.get());
                BaseFragmentExtraSetters.setErrorHandler(orderHistoryActivity, getAppPreferences());
                BaseFragmentExtraSetters.setNavigator(orderHistoryActivity, OrderHistoryComponentImpl.this.provideUtilHelper());
                // The history presenter is created anew on each injection, so no presenter state
                // carries over between fragment instances.
                OrderHistoryFragmentInjector.setNavigator(orderHistoryActivity, createOrderHistoryPresenter());
                return orderHistoryActivity;
            }

            /**
             * Each call builds a separate OrderHistoryViewModel from the ApiService and
             * UserPreferences the providers return at that moment.
             */
            private OrderHistoryViewModel createOrderHistoryViewModel() {
                return new OrderHistoryViewModel(apiServiceProvider.get(), preferencesProvider.get());
            }

            private OrderHistoryPresenterNew createOrderHistoryPresenter() {
                // This presenter takes two dependencies: the result of getAppPreferences, the same
                // call used for the error handler, and a new OrderHistoryViewModel.
                return new OrderHistoryPresenterNew(getAppPreferences(), createOrderHistoryViewModel());
            }
        }
    }

    /**
     * Null check, then a new OrderProgressComponentImpl.
     */
    private final class OrderProgressComponentBuilder implements com.welvilor.foxtrot.di.OrderProgressSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.OrderProgressSubcomponent create(OrderProgressActivity orderProgressActivity) {
            Preconditions.checkNotNull(orderProgressActivity);
            return new OrderProgressComponentImpl(orderProgressActivity);
        }
    }

    /**
     * Stateless like the other single-activity components; the constructor does not keep its
     * argument.
     */
    private final class OrderProgressComponentImpl implements com.welvilor.foxtrot.di.OrderProgressSubcomponent {
        private OrderProgressComponentImpl(OrderProgressActivity instance) {
        }

        @Override
        public void inject(OrderProgressActivity orderProgressActivity) {
            injectOrderProgressActivity(orderProgressActivity);
        }

        /**
         * Base fields in the activity order (navigator, error handler, view model factory), then
         * the progress presenter via injectNavigator.
         */
        private OrderProgressActivity injectOrderProgressActivity(OrderProgressActivity orderProgressActivity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(
                    orderProgressActivity,
                    provideUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(orderProgressActivity, getAppPreferences());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(
                    orderProgressActivity,
                    (ViewModelProvider.Factory) viewModelFactory.get());
            com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivityInjector
                    .injectNavigator(orderProgressActivity,
                    createProgressPresenter());
            return orderProgressActivity;
        }

        /**
         * A new ActivityNavigator per injection, built from the current Context.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }

        /**
         * The progress view model gets the ApiService and UserPreferences the providers return
         * when this runs.
         */
        private com.welvilor.foxtrot.ui.order_status
                .order_progress
                .OrderProgressViewModel createProgressViewModel() {
            return new com.welvilor.foxtrot.ui.order_status
                    .order_progress
                    .OrderProgressViewModel(apiServiceProvider.get(),
                    preferencesProvider.get());
        }

        /**
         * Wraps a freshly built progress view model, so each injection gets its own presenter and
         * view model pair.
         */
        private com.welvilor.foxtrot.ui.order_status
                .order_progress
                .OrderProgressPresenterNew createProgressPresenter() {
            return new com.welvilor.foxtrot.ui
                    .order_status.order_progress.OrderProgressPresenterNew(createProgressViewModel());
        }
    }

    /**
     * Builder for the perks introduction screen; the null check runs before
     * PerksIntroductionComponentImpl is created.
     */
    private final class PerksIntroductionActivityFactory implements com.welvilor.foxtrot.di.PerksIntroductionSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.PerksIntroductionSubcomponent create(PerksIntroductionActivity perksIntroductionActivity) {
            Preconditions.checkNotNull(perksIntroductionActivity);
            return new PerksIntroductionComponentImpl(perksIntroductionActivity);
        }
    }

    private final class PerksIntroductionComponentImpl implements com.welvilor.foxtrot.di.PerksIntroductionSubcomponent {
        private PerksIntroductionComponentImpl(PerksIntroductionActivity instance) {
        }

        @Override
        public void inject(PerksIntroductionActivity perksIntroductionActivity) {
            injectPerksIntroductionActivity(perksIntroductionActivity);
        }

        /**
         * Only the three base fields are set; this screen receives no presenter or screen view
         * model beyond the factory.
         */
        private PerksIntroductionActivity injectPerksIntroductionActivity(PerksIntroductionActivity perksIntroductionActivity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(perksIntroductionActivity, provideUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(perksIntroductionActivity, getAppPreferences());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(
                    perksIntroductionActivity,
                    (ViewModelProvider.Factory) viewModelFactory.get());
            return perksIntroductionActivity;
        }

        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }
    }

    /**
     * Null check, then a new ProductInfoComponentImpl for the activity.
     */
    private final class ProductInfoSubcomponentBuilder implements com.welvilor.foxtrot.di.ProductInfoSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.ProductInfoSubcomponent create(ProductInfoActivity productInfoActivity) {
            Preconditions.checkNotNull(productInfoActivity);
            return new ProductInfoComponentImpl(productInfoActivity);
        }
    }

    private final class ProductInfoComponentImpl implements com.welvilor.foxtrot.di.ProductInfoSubcomponent {
        private ProductInfoComponentImpl(ProductInfoActivity instance) {
        }

        @Override
        public void inject(ProductInfoActivity orderDetailsActivity) {
            injectOrderDetailsActivity(orderDetailsActivity);
        }

        /**
         * Sets the three base fields, then hands ProductInfoActivityInjector.injectNavigator the
         * result of getProductViewModel, the same call the order history product fragment uses.
         */
        private ProductInfoActivity injectOrderDetailsActivity(ProductInfoActivity productInfoActivity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(
                    productInfoActivity,
                    createActivityHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(productInfoActivity, getAppPreferences());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(
                    productInfoActivity,
                    (ViewModelProvider.Factory) viewModelFactory.get());
            ProductInfoActivityInjector.injectNavigator(productInfoActivity, getProductViewModel());
            return productInfoActivity;
        }

        /**
         * Builds a new ActivityNavigator from the current Context.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator createActivityHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }
    }

    /**
     * Null check, then a new ChangePasswordSubcomponentImpl for the activity.
     */
    private final class ChangePasswordSubcomponentBuilder implements com.welvilor.foxtrot.di.ChangePasswordSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.ChangePasswordSubcomponent create(ChangePasswordActivity changePasswordActivity) {
            Preconditions.checkNotNull(changePasswordActivity);
            return new ChangePasswordSubcomponentImpl(changePasswordActivity);
        }
    }

    /**
     * Order status component; stateless, but its presenter also receives the Application held by
     * the outer class.
     */
    private final class OrderStatusComponentImpl implements com.welvilor.foxtrot.di.OrderStatusSubcomponent {
        private OrderStatusComponentImpl(OrderStatusActivity instance) {
        }

        /**
         * Same base order as the other activity components, then the status presenter via
         * injectNavigator.
         */
        private OrderStatusActivity injectOrderStatusActivity(OrderStatusActivity orderStatusActivity) {
            BaseFieldSetters.setNavigator(orderStatusActivity, provideUtilHelper());
            BaseFieldSetters.setErrorHandler(orderStatusActivity, getAppPreferences());
            BaseFieldSetters.setViewModelFactory(orderStatusActivity, (ViewModelProvider.Factory) viewModelFactory.get());
            OrderStatusActivityInjector.injectNavigator(orderStatusActivity, createOrderStatusPresenter());
            return orderStatusActivity;
        }

        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }

        /**
         * A new view model per injection from the ApiService and UserPreferences the providers
         * currently return.
         */
        private OrderStatusViewModel createOrderStatusViewModel() {
            return new OrderStatusViewModel(apiServiceProvider.get(), preferencesProvider.get());
        }

        /**
         * Read through AppComponent2.this because the Application is a field of the outer
         * component, set once in its constructor.
         */
        private OrderStatusPresenterNew createOrderStatusPresenter() {
            return new OrderStatusPresenterNew(createOrderStatusViewModel(), AppComponent2.this.application);
        }

        @Override
        public void inject(OrderStatusActivity orderStatusActivity) {
            injectOrderStatusActivity(orderStatusActivity);
        }
    }

    /**
     * Null check, then a new OrderStatusComponentImpl; a null activity throws NullPointerException
     * here instead of reaching inject.
     */
    private final class OrderStatusComponentBuilder implements com.welvilor.foxtrot.di.OrderStatusSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.OrderStatusSubcomponent create(OrderStatusActivity orderStatusActivity) {
            Preconditions.checkNotNull(orderStatusActivity);
            return new OrderStatusComponentImpl(orderStatusActivity);
        }
    }
}
