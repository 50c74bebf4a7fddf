/*
 * Builds per-screen injectors for the app's activities and fragments. Each builder class
 * null-checks the screen it is given and returns a small injector object whose inject method fills
 * that screen's fields. The outer class holds one Provider per activity builder, plus shared
 * providers for the context, the API-related objects and the view model factory; inner classes
 * reach them through AppComponent2.this. The cafe pickup subcomponent fills its own fragment
 * builder providers in initialize. Each time its activity is injected, it merges them with the
 * outer activity providers into one class-keyed map behind a DispatchingAndroidInjector. The
 * navigators, repositories and view models built in this class are made anew on every injection.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;
import android.content.Context;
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
import com.welvilor.foxtrot.ui.order_status.PerksIntroductionActivity;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsActivity;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryActivity;
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity;
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivity;
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivity;
import com.welvilor.foxtrot.ui.product.DisplayProductActivity;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;
import com.welvilor.foxtrot.ui.profile.ProfileActivity;
import com.welvilor.foxtrot.ui.referrals.ReferralsActivity;
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity;
import com.welvilor.foxtrot.ui.splash.SplashActivity;
import com.welvilor.foxtrot.ui.support.SupportChatActivity;
import com.welvilor.foxtrot.ui.support.SupportFAQActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

// Dagger component that wires the app's activities and the cafe pickup screens to their injectors.
public final class AppComponent2 implements AppComponent {
    /**
     * Builder provider for FeedbackActivity. Like the other activity-level providers here, it is
     * read each time createInjectorFactoryMap runs, so the cafe pickup dispatch map holds whatever
     * provider this field has at that moment.
     */
    private Provider<com.welvilor.foxtrot.di.FeedbackSubcomponent.Builder> feedbackActivityProvider;
    /**
     * Supplies the Context that each ActivityNavigator is built from; get is called once for every
     * navigator created.
     */
    private Provider<Context> contextProvider;
    /**
     * Passed as the first constructor argument of both AddressRepository and CartRepository.
     */
    private Provider<com.welvilor.foxtrot.api.AppExecutors> apiServiceProvider;
    /**
     * Passed as the second constructor argument of the same two repositories.
     */
    private Provider<com.welvilor.foxtrot.api.FoxtrotApi> preferencesProvider;
    /**
     * Shared view model factory. Its get is called on every activity and fragment injection below,
     * so all screens receive whatever this provider returns.
     */
    private Provider<com.welvilor.foxtrot.di.ViewModelFactory> viewModelFactory;
    /**
     * Activity builder providers that createInjectorFactoryMap keys by the matching activity
     * class; for example, splashActivityFactory serves SplashActivity and homeActivityFactory
     * serves HomeActivity.
     */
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
    private Provider<com.welvilor.foxtrot.di.ConciergeSubcomponent.Builder> conciergeActivityProvider;
    private Provider<com.welvilor.foxtrot.di.OrderDetailsSubcomponent.Builder> orderDetailsActivityProvider;
    private Provider<com.welvilor.foxtrot.di.ProductInfoSubcomponent.Builder> productInfoActivityProvider;
    /**
     * Passed as the third argument to AddressViewModel when a CafePickupActivity is injected.
     */
    private Application application;


    /**
     * Preconditions.checkNotNull throws NullPointerException for a null activity, so no
     * AddressListInjector is ever built around null.
     */
    private final class AddressListSubcomponentBuilder implements com.welvilor.foxtrot.di.AddressListSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.AddressListSubcomponent create(AddressActivityList list) {
            Preconditions.checkNotNull(list);
            return new AddressListInjector(list);
        }
    }

    /**
     * Follows the same pattern for the change password screen: a null check first, then a new
     * ChangePasswordSubcomponentImpl on each call, so no injector instance is reused across
     * activities.
     */
    private final class ChangePasswordSubcomponentBuilder implements com.welvilor.foxtrot.di.ChangePasswordSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.ChangePasswordSubcomponent create(ChangePasswordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChangePasswordSubcomponentImpl(activity);
        }
    }

    /**
     * Injector for AgeRestrictionActivity. The activity passed to the constructor is not stored;
     * inject receives the target again.
     */
    private final class AgeRestrictionSubcomponentImpl implements com.welvilor.foxtrot.di.AgeRestrictionSubcomponent {
        private AgeRestrictionSubcomponentImpl(AgeRestrictionActivity activity) {}

        /**
         * Fills the three base fields first (navigator, error handler, view model factory), then
         * the screen's own view model and Android injector. Every value is fetched from the outer
         * component at call time, and the same activity is returned.
         */
        private AgeRestrictionActivity injectAgeRestrictionActivity(AgeRestrictionActivity activity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(activity, createContextHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(activity, AppComponent2.this.createUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(activity, AppComponent2.this.viewModelFactory.get());
            com.welvilor.foxtrot.ui.product.AgeRestrictionActivityInjector.injectViewModel(activity, AppComponent2.this.createProductViewModelProvider());
            // The Android injector comes from the outer component's androidInjector(), not from a
            // per-activity map such as the one the cafe pickup subcomponent builds.
            com.welvilor.foxtrot.ui.product.AgeRestrictionActivityInjector.injectAndroidInjector(activity, AppComponent2.this.androidInjector());
            return activity;
        }

        /**
         * Builds a new ActivityNavigator from the context provider on each call. Nothing is
         * cached, so each injection gets its own navigator.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator createContextHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        @Override
        public void inject(AgeRestrictionActivity activity) {
            injectAgeRestrictionActivity(activity);
        }
    }

    /**
     * Builder for AgeRestrictionActivity with the same null check; each call returns a fresh
     * AgeRestrictionSubcomponentImpl.
     */
    private final class AgeRestrictionSubcomponentBuilder implements com.welvilor.foxtrot.di.AgeRestrictionSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.AgeRestrictionSubcomponent create(AgeRestrictionActivity activity) {
            Preconditions.checkNotNull(activity);
            return new AgeRestrictionSubcomponentImpl(activity);
        }
    }

    /**
     * Injector for CafePickupActivity that also owns the builders for the fragments and dialogs
     * shown inside it. Its constructor fills the fragment builder providers, and each activity
     * injection hands the activity a DispatchingAndroidInjector backed by those providers plus the
     * outer activity providers.
     */
    private final class CafePickupSubcomponentImpl implements com.welvilor.foxtrot.di.CafePickupSubcomponent {

        /**
         * Builder for AddPromoCodeFragment2, reached through basketSheetBuilderProvider; it
         * null-checks the fragment and returns a BasketItemViewModelInjectorImpl.
         */
        private final class ProductSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector create(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2 fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketItemViewModelInjectorImpl(fragment);
            }
        }

        /**
         * Builder for AddNewCardFragment, reached through billingFragmentBuilderProvider; it
         * returns a BillingInjectorImpl.
         */
        private final class BillingActivitySubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector create(com.welvilor.foxtrot.ui.billing.AddNewCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BillingInjectorImpl(fragment);
            }
        }

        /**
         * Builder for PaymentCardListFragment, reached through orderDetailsBuilderProvider; it
         * returns a BillingPaymentInjectorImpl.
         */
        private final class BillingFragmentSubcomponentBuilder2 implements com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector create(com.welvilor.foxtrot.ui.billing.PaymentCardListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BillingPaymentInjectorImpl(fragment);
            }
        }

        /**
         * Fragment builder providers. Each is assigned once in initialize and mapped to exactly
         * one fragment or dialog class in createInjectorFactoryMap.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.ProductPageInjector.Builder> productPageBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.StoreInjector.Builder> storeBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupPageInjector.Builder> pickupPageBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupBannerInjector.Builder> pickupBannerBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupHeaderInjector.Builder> pickupHeaderBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupFooterInjector.Builder> pickupFooterBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketItemDetailInjector.Builder> basketItemDetailBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector.Builder> orderDetailsBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector.Builder> billingFragmentBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector.Builder> basketSheetBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector.Builder> basketItemBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector.Builder> basketSummaryBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector.Builder> basketFragmentBuilderProvider;
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector.Builder> billingDialogBuilderProvider;

        /**
         * initialize runs in the constructor so the fragment builder providers are set before
         * inject can build the dispatch map. If it ran later, those map values would still be null
         * when the map is read.
         */
        private CafePickupSubcomponentImpl(CafePickupActivity activity) {
            initialize(activity);
        }

        /**
         * Creates a new AddressRepository on each call, built from the current values of the outer
         * apiServiceProvider and preferencesProvider.
         */
        private com.welvilor.foxtrot.ui.address.AddressRepository createAddressHelper() {
            return new com.welvilor.foxtrot.ui.address.AddressRepository(AppComponent2.this.apiServiceProvider.get(),
                    AppComponent2.this.preferencesProvider.get());
        }

        /**
         * Combines the outer createUtilHelper result, a fresh AddressRepository and the
         * application into a new AddressViewModel. It is called once per CafePickupActivity
         * injection.
         */
        private com.welvilor.foxtrot.ui.address.AddressViewModel createAddressViewModel() {
            return new com.welvilor.foxtrot.ui.address.AddressViewModel(AppComponent2.this.createUtilHelper(), createAddressHelper(), AppComponent2.this.application);
        }

        /**
         * Wraps the class-keyed map in a DispatchingAndroidInjector. The second argument, Dagger's
         * map keyed by class-name strings, is empty, so lookups depend only on the class map. A
         * new map and injector are made on every call.
         */
        private DispatchingAndroidInjector<Object> createInjectorFactory() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorFactoryMap(), Collections.emptyMap());
        }

        /**
         * Each provider returns a new stateless builder on every get, so builders are never shared
         * between fragments. The anonymous providers and the builders they create are inner
         * classes bound to this subcomponent instance.
         */
        private void initialize(CafePickupActivity activity) {
            productPageBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.ProductPageInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.ProductPageInjector.Builder get() {
                    return new ProductPageInjectorBuilder();
                }
            };
            storeBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.StoreInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.StoreInjector.Builder get() {
                    return new StoreInjectorBuilder();
                }
            };
            pickupPageBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupPageInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.PickupPageInjector.Builder get() {
                    return new PickupPageInjectorBuilder();
                }
            };
            pickupBannerBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupBannerInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.PickupBannerInjector.Builder get() {
                    return new PickupBannerInjectorBuilder();
                }
            };
            pickupHeaderBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupHeaderInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.PickupHeaderInjector.Builder get() {
                    return new PickupHeaderInjectorBuilder();
                }
            };
            pickupFooterBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupFooterInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.PickupFooterInjector.Builder get() {
                    return new PickupFooterInjectorBuilder();
                }
            };
            basketItemDetailBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketItemDetailInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BasketItemDetailInjector.Builder get() {
                    return new BasketItemDetailInjectorBuilder();
                }
            };
            // Match each provider to its builder by interface type rather than by name:
            // orderDetailsBuilderProvider returns BillingFragmentSubcomponentBuilder2, and the map
            // keys it by PaymentCardListFragment.
            orderDetailsBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector.Builder get() {
                    return new BillingFragmentSubcomponentBuilder2();
                }
            };
            billingFragmentBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector.Builder get() {
                    return new BillingActivitySubcomponentBuilder();
                }
            };
            basketSheetBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector.Builder get() {
                    return new ProductSubcomponentBuilder();
                }
            };
            // basketItemBuilderProvider returns BasketItemDetailSubcomponentBuilder, which creates
            // injectors for CompleteAccountFragment.
            basketItemBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector.Builder get() {
                    return new BasketItemDetailSubcomponentBuilder();
                }
            };
            // basketSummaryBuilderProvider returns BasketSubcomponentBuilder, which creates
            // injectors for NestedFragmentDialog.
            basketSummaryBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector.Builder get() {
                    return new BasketSubcomponentBuilder();
                }
            };
            // basketFragmentBuilderProvider returns BasketItemSubcomponentBuilder, which creates
            // injectors for AddPromoCodeFragment.
            basketFragmentBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector.Builder get() {
                    return new BasketItemSubcomponentBuilder();
                }
            };
            // billingDialogBuilderProvider serves BillingBottomSheet through
            // BillingFragmentSubcomponentBuilder, which is declared further down in this class.
            billingDialogBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector.Builder get() {
                    return new BillingFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Sets the base fields the same way the other activities do, then gives the activity its
         * own dispatching injector and a new AddressViewModel. The dispatch map therefore exists
         * only once this method has run.
         */
        private CafePickupActivity injectCafePickupActivity(CafePickupActivity activity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(activity, createActivityNavigator());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(activity, AppComponent2.this.createUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(activity, AppComponent2.this.viewModelFactory.get());
            // Fragments attached to this activity are injected through this injector, so a
            // fragment class not present in createInjectorFactoryMap has no factory to find here.
            com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivityInjector.injectAndroidInjector(activity, createInjectorFactory());
            com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivityInjector.injectAddressHelper(activity, createAddressViewModel());
            return activity;
        }

        // Injector factories keyed by the activity or fragment class they inject.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorFactoryMap() {
            // The capacity of 42 equals the number of put calls below: 28 activity entries from
            // the outer component, followed by 14 fragment and dialog entries from this
            // subcomponent.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(42);
            mapBuilder.put(SplashActivity.class, AppComponent2.this.splashActivityFactory);
            mapBuilder.put(HomeActivity.class, AppComponent2.this.homeActivityFactory);
            mapBuilder.put(LandingActivity.class, AppComponent2.this.landingActivityProvider);
            mapBuilder.put(OneGoLoginActivity.class, AppComponent2.this.oneGoLoginActivityProvider);
            mapBuilder.put(ResetPasswordActivity.class, AppComponent2.this.resetPasswordActivityProvider);
            mapBuilder.put(ProfileActivity.class, AppComponent2.this.profileActivityProvider);
            mapBuilder.put(AllSetActivity.class, AppComponent2.this.allSetActivityProvider);
            mapBuilder.put(ChangePasswordActivity.class, AppComponent2.this.changePasswordActivityProvider);
            mapBuilder.put(SearchShopActivity.class, AppComponent2.this.searchShopActivityProvider);
            mapBuilder.put(AddressActivityList.class, AppComponent2.this.addressActivityListFactory);
            mapBuilder.put(EditAddressActivity.class, AppComponent2.this.editAddressActivityProvider);
            mapBuilder.put(DisplayProductActivity.class, AppComponent2.this.displayProductActivityProvider);
            mapBuilder.put(BasketActivity.class, AppComponent2.this.basketActivityProvider);
            mapBuilder.put(CafePickupActivity.class, AppComponent2.this.cafePickupActivityFactory);
            mapBuilder.put(AgeRestrictionActivity.class, AppComponent2.this.ageRestrictionActivityFactory);
            mapBuilder.put(ConciergeActivity.class, AppComponent2.this.conciergeActivityProvider);
            mapBuilder.put(BillingActivity.class, AppComponent2.this.billingActivityFactory);
            mapBuilder.put(ReferralsActivity.class, AppComponent2.this.referralsActivityFactory);
            mapBuilder.put(ReferralsHistoryActivity.class, AppComponent2.this.referralsHistoryActivityFactory);
            mapBuilder.put(OrderStatusActivity.class, AppComponent2.this.orderStatusActivityFactory);
            mapBuilder.put(OrderHistoryActivity.class, AppComponent2.this.orderHistoryActivityFactory);
            mapBuilder.put(OrderDetailsActivity.class, AppComponent2.this.orderDetailsActivityProvider);
            mapBuilder.put(OrderProgressActivity.class, AppComponent2.this.orderProgressActivityFactory);
            mapBuilder.put(ProductInfoActivity.class, AppComponent2.this.productInfoActivityProvider);
            mapBuilder.put(PerksIntroductionActivity.class, AppComponent2.this.perksIntroductionActivityFactory);
            mapBuilder.put(FeedbackActivity.class, AppComponent2.this.feedbackActivityProvider);
            mapBuilder.put(SupportChatActivity.class, AppComponent2.this.supportChatActivityFactory);
            mapBuilder.put(SupportFAQActivity.class, AppComponent2.this.supportFaqActivityFactory);
            // From here on, the keys are fragment and dialog classes and the values are this
            // subcomponent's providers. For example, a CafePickupCategoriesFragment is injected
            // through storeBuilderProvider, whose builder is StoreInjectorBuilder.
            mapBuilder.put(com.welvilor.foxtrot.ui.product.ProductInfoFragment.class, productPageBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.CafePickupCategoriesFragment.class, storeBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.CafePickupAislesFragment.class, pickupPageBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.CafePickupShopFragment.class, pickupBannerBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.PastOrdersFragment.class, pickupHeaderBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.CafePickupProductFragment.class, pickupFooterBuilderProvider);
            // DiscountDescriptionSheet goes to basketItemDetailBuilderProvider, which returns
            // BasketItemDetailInjectorBuilder. This is distinct from basketItemBuilderProvider,
            // which serves CompleteAccountFragment a few entries below.
            mapBuilder.put(com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionSheet.class, basketItemDetailBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.billing.PaymentCardListFragment.class, orderDetailsBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.billing.AddNewCardFragment.class, billingFragmentBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2.class, basketSheetBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment.class, basketItemBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.basket.NestedFragmentDialog.class, basketSummaryBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment.class, basketFragmentBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.billing.BillingBottomSheet.class, billingDialogBuilderProvider);
            return mapBuilder.build();
        }

        /**
         * Works like createContextHelper in the age restriction injector: a new navigator from the
         * current context on each call. The nested fragment injectors reach it through
         * CafePickupSubcomponentImpl.this.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator createActivityNavigator() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        /**
         * Entry point for the cafe pickup activity. Everything else in this class is reached
         * either from here or from the dispatch map this call installs.
         */
        @Override
        public void inject(CafePickupActivity activity) {
            injectCafePickupActivity(activity);
        }

        /**
         * Injector for BillingBottomSheet. The sheet passed to the constructor is not kept; inject
         * receives it again.
         */
        private final class BillingFragmentSubcomponent implements com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector {
            private BillingFragmentSubcomponent(com.welvilor.foxtrot.ui.billing.BillingBottomSheet fragment) {}

            /**
             * Sets the three base fields through BindingFieldSetters: the shared view model
             * factory, an error handler from the outer component, and a navigator from the
             * enclosing cafe pickup subcomponent.
             */
            private com.welvilor.foxtrot.ui.billing.BillingBottomSheet injectMembers(com.welvilor.foxtrot.ui.billing.BillingBottomSheet fragment) {
                com.welvilor.foxtrot.base.BindingFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactory.get());
                com.welvilor.foxtrot.base.BindingFieldSetters.setErrorHandler(fragment, AppComponent2.this.createUtilHelper());
                com.welvilor.foxtrot.base.BindingFieldSetters.setNavigator(fragment, CafePickupSubcomponentImpl.this.createActivityNavigator());
                return fragment;
            }

            @Override
            public void inject(com.welvilor.foxtrot.ui.billing.BillingBottomSheet fragment) {
                injectMembers(fragment);
            }
        }

        /**
         * Null-checks before building, so a null sheet throws NullPointerException instead of
         * producing an injector.
         */
        private final class BillingFragmentSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector create(com.welvilor.foxtrot.ui.billing.BillingBottomSheet fragment) {
                Preconditions.checkNotNull(fragment);
                return new BillingFragmentSubcomponent(fragment);
            }
        }

        /**
         * Injector for AddPromoCodeFragment, which is separate from AddPromoCodeFragment2 and its
         * own builder above. It fills the same three base fields as the bottom sheet injector.
         */
        private final class BasketItemSubcomponent implements com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector {
            private BasketItemSubcomponent(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment fragment) {}

            private com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment injectMembers(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment fragment) {
                com.welvilor.foxtrot.base.BindingFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactory.get());
                com.welvilor.foxtrot.base.BindingFieldSetters.setErrorHandler(fragment, AppComponent2.this.createUtilHelper());
                com.welvilor.foxtrot.base.BindingFieldSetters.setNavigator(fragment, CafePickupSubcomponentImpl.this.createActivityNavigator());
                return fragment;
            }

            @Override
            public void inject(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment fragment) {
                injectMembers(fragment);
            }
        }

        private final class BasketItemSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector create(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketItemSubcomponent(fragment);
            }
        }

        /**
         * Injector for NestedFragmentDialog, reached through basketSummaryBuilderProvider; it sets
         * the same three base fields via BindingFieldSetters.
         */
        private final class BasketInjectorImpl implements com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector {
            private BasketInjectorImpl(com.welvilor.foxtrot.ui.basket.NestedFragmentDialog dialog) {}

            private com.welvilor.foxtrot.ui.basket.NestedFragmentDialog injectMembers(com.welvilor.foxtrot.ui.basket.NestedFragmentDialog dialog) {
                com.welvilor.foxtrot.base.BindingFieldSetters.setViewModelFactory(dialog, AppComponent2.this.viewModelFactory.get());
                com.welvilor.foxtrot.base.BindingFieldSetters.setErrorHandler(dialog, AppComponent2.this.createUtilHelper());
                com.welvilor.foxtrot.base.BindingFieldSetters.setNavigator(dialog, CafePickupSubcomponentImpl.this.createActivityNavigator());
                return dialog;
            }

            @Override
            public void inject(com.welvilor.foxtrot.ui.basket.NestedFragmentDialog dialog) {
                injectMembers(dialog);
            }
        }

        private final class BasketSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector create(com.welvilor.foxtrot.ui.basket.NestedFragmentDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new BasketInjectorImpl(dialog);
            }
        }

        /**
         * Injector for CompleteAccountFragment. Unlike its siblings, it sets base fields through
         * ExtraFieldSetters and also injects a cart view model.
         */
        private final class BasketItemDetailSubcomponent implements com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector {
            private BasketItemDetailSubcomponent(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment fragment) {}

            /**
             * Creates a new CartRepository on each call from the same two outer providers that
             * AddressRepository uses.
             */
            private com.welvilor.foxtrot.ui.basket.cart.CartRepository createBasketItemDetailRepo() {
                return new com.welvilor.foxtrot.ui.basket.cart.CartRepository(AppComponent2.this.apiServiceProvider.get(),
                        AppComponent2.this.preferencesProvider.get());
            }

            /**
             * Each call builds a new repository and view model pair, so two injections of the
             * fragment never receive the same CartViewModel instance.
             */
            private com.welvilor.foxtrot.ui.basket.cart.CartViewModel createBasketItemDetailHelper() {
                return new com.welvilor.foxtrot.ui.basket.cart.CartViewModel(createBasketItemDetailRepo());
            }

            private com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment injectBasketItemDetailActivity(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment fragment) {
                com.welvilor.foxtrot.base.ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactory.get());
                com.welvilor.foxtrot.base.ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.createUtilHelper());
                com.welvilor.foxtrot.base.ExtraFieldSetters.setNavigator(fragment, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // The cart view model is the last field set, and it is the only member here built
                // from the repository chain in createBasketItemDetailRepo.
                com.welvilor.foxtrot.ui.basket.cart.CheckoutTotalInjector.inject(fragment, createBasketItemDetailHelper());
                return fragment;
            }

            @Override
            public void inject(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment fragment) {
                injectBasketItemDetailActivity(fragment);
            }
        }

        private final class BasketItemDetailSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector create(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketItemDetailSubcomponent(fragment);
            }
        }
    }

    /**
     * Outer-level builder for BillingActivity with the same null check as the other builders; each
     * call returns a new BillingSubcomponentImpl.
     */
    private final class BillingSubcomponentBuilder implements com.welvilor.foxtrot.di.BillingSubcomponent.Builder {
        @Override
        public com.welvilor.foxtrot.di.BillingSubcomponent create(BillingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new BillingSubcomponentImpl(activity);
        }
    }
}
