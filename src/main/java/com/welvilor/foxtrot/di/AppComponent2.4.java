/*
 * Builds the objects that fill in the app's screens. Each Builder rejects a null activity or
 * fragment and returns a per-screen Impl. That Impl's inject method writes a navigator, an error
 * handler and the view-model factory into the instance, then adds screen-specific values.
 * BillingActivity and ReferralsHistoryActivity also receive a DispatchingAndroidInjector, whose
 * class-keyed map holds the app's activity builder providers plus two fragment entries, so their
 * fragments are injected through the same Builder-then-inject path. Navigators, repositories and
 * view models are created anew on every call rather than cached, and the component's provider
 * fields are read only when an injection or a dispatching map is built.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;
import android.content.Context;
import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.billing.BillingActivityInjector;
import com.welvilor.foxtrot.ui.billing.BillingInjector;
import com.welvilor.foxtrot.ui.billing.BillingPresenterInjector;
import com.welvilor.foxtrot.ui.billing.BillingRepository;
import com.welvilor.foxtrot.ui.billing.BillingSummaryComponent;
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;
import com.welvilor.foxtrot.ui.billing.PaymentComponent;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivityInjector;
import com.welvilor.foxtrot.ui.concierge.ConciergeRepository;
import com.welvilor.foxtrot.ui.concierge.ConciergeViewModel;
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
import com.welvilor.foxtrot.ui.referrals.ReferralsMembersInjector;
import com.welvilor.foxtrot.ui.referrals.ReferralsRepository;
import com.welvilor.foxtrot.ui.referrals.ReferralsViewModel;
import com.welvilor.foxtrot.ui.referrals.history.HistoryRepository;
import com.welvilor.foxtrot.ui.referrals.history.HistoryViewModel;
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity;
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryMembersInjector;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryDetailMembersInjector;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryDetailSubcomponent;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryFragmentMembersInjector;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryFragmentSubcomponent;
import com.welvilor.foxtrot.ui.referrals.history.contract.PendingFragment;
import com.welvilor.foxtrot.ui.referrals.history.contract.ReceivedFragment;
import com.welvilor.foxtrot.ui.splash.SplashActivity;
import com.welvilor.foxtrot.ui.support.SupportChatActivity;
import com.welvilor.foxtrot.ui.support.SupportFAQActivity;
import com.welvilor.foxtrot.util.ActivityNavigator;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dagger component implementation: builders and member injectors for the app's activities and fragments.
public final class AppComponent2 implements AppComponent {
    /**
     * Like the other activity builder providers below, this is read only when a dispatching map is
     * built; each map keys the activity class to this provider, and the dispatcher calls get() on
     * it to obtain a Builder for each injection.
     */
    private Provider<FeedbackSubcomponent.Builder> feedbackActivityProvider;
    private Provider<SupportChatSubcomponent.Builder> supportChatActivityFactory;
    private Provider<SupportFaqSubcomponent.Builder> supportFaqActivityFactory;
    /**
     * Every ActivityNavigator made by the subcomponents calls get() here at creation, so each
     * injection asks this provider for a context again.
     */
    private Provider<Context> contextProvider;
    /**
     * Together with appExecutorsProvider this supplies both constructor arguments of every
     * repository built here (ConciergeRepository, ReferralsRepository, HistoryRepository), with
     * one get() on each per repository.
     */
    private Provider<FoxtrotApi> apiServiceProvider;
    private Provider<AppExecutors> appExecutorsProvider;
    private Provider<BillingRepository> billingRepositoryProvider;
    /**
     * get() is called on every activity and fragment injection, so whether screens share one
     * factory object depends on this provider, not on the injectors.
     */
    private Provider<ViewModelFactory> viewModelFactory;
    private Provider<SplashSubcomponent.Builder> splashActivityFactory;
    private Provider<HomeSubcomponent.Builder> homeActivityFactory;
    private Provider<LandingSubcomponent.Builder> landingActivityProvider;
    private Provider<OneGoLoginSubcomponent.Builder> oneGoLoginActivityProvider;
    private Provider<ResetPasswordSubcomponent.Builder> resetPasswordActivityProvider;
    private Provider<ProfileSubcomponent.Builder> profileActivityProvider;
    private Provider<AllSetSubcomponent.Builder> allSetActivityProvider;
    private Provider<ChangePasswordSubcomponent.Builder> changePasswordActivityProvider;
    private Provider<SearchShopSubcomponent.Builder> searchShopActivityProvider;
    private Provider<AddressListSubcomponent.Builder> addressActivityListFactory;
    private Provider<EditAddressSubcomponent.Builder> editAddressActivityProvider;
    private Provider<DisplayProductSubcomponent.Builder> displayProductActivityProvider;
    private Provider<BasketSubcomponent.Builder> basketActivityProvider;
    private Provider<CafePickupSubcomponent.Builder> cafePickupActivityFactory;
    private Provider<AgeRestrictionSubcomponent.Builder> ageRestrictionActivityFactory;
    private Provider<ConciergeSubcomponent.Builder> conciergeActivityProvider;
    private Provider<BillingSubcomponent.Builder> billingActivityFactory;
    private Provider<ReferralsSubcomponent.Builder> referralsActivityFactory;
    private Provider<ReferralsHistorySubcomponent.Builder> referralsHistoryActivityFactory;
    private Provider<OrderStatusSubcomponent.Builder> orderStatusActivityFactory;
    private Provider<OrderHistorySubcomponent.Builder> orderHistoryActivityFactory;
    private Provider<OrderDetailsSubcomponent.Builder> orderDetailsActivityProvider;
    private Provider<OrderProgressSubcomponent.Builder> orderProgressActivityFactory;
    private Provider<ProductInfoSubcomponent.Builder> productInfoActivityProvider;
    private Provider<PerksIntroductionSubcomponent.Builder> perksIntroductionActivityFactory;
    /**
     * The constructor sets only this field; the provider fields are dereferenced later, inside
     * injection and map-building methods, so they must hold providers before the first inject call
     * reaches them.
     */
    private final Application application;

    AppComponent2(Application application) {
        this.application = application;
    }

    /**
     * create throws NullPointerException through Preconditions.checkNotNull for a null activity,
     * before any Impl exists, and each call returns a new Impl.
     */
    private final class ReferralsHistorySubcomponentBuilder implements ReferralsHistorySubcomponent.Builder {
        @Override
        public ReferralsHistorySubcomponent create(ReferralsHistoryActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ReferralsHistorySubcomponentImpl(instance);
        }
    }

    /**
     * Same pattern as the other builders: null check first, then a new ReferralsSubcomponentImpl
     * per call.
     */
    private final class ReferralsSubcomponentBuilder implements ReferralsSubcomponent.Builder {
        @Override
        public ReferralsSubcomponent create(ReferralsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ReferralsSubcomponentImpl(instance);
        }
    }

    /**
     * Yields the Impl that also owns the fragment builders for the billing screen.
     */
    private final class BillingSubcomponentBuilder implements BillingSubcomponent.Builder {
        @Override
        public BillingSubcomponent create(BillingActivity instance) {
            Preconditions.checkNotNull(instance);
            return new BillingSubcomponentImpl(instance);
        }
    }

    private final class ConciergeSubcomponentBuilder implements ConciergeSubcomponent.Builder {
        @Override
        public ConciergeSubcomponent create(ConciergeActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ConciergeSubcomponentImpl(instance);
        }
    }

    /**
     * Returns an AddressListSubcomponentImpl; its behaviour is defined outside this file.
     */
    private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder {
        @Override
        public AddressListSubcomponent create(AddressActivityList instance) {
            Preconditions.checkNotNull(instance);
            return new AddressListSubcomponentImpl(instance);
        }
    }

    private final class ChangePasswordSubcomponentBuilder implements ChangePasswordSubcomponent.Builder {
        @Override
        public ChangePasswordSubcomponent create(ChangePasswordActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ChangePasswordSubcomponentImpl(instance);
        }
    }

    /**
     * Injects BillingActivity and owns the builder providers for PaymentCardListFragment and
     * AddNewCardFragment. Inner injectors call back into this Impl for createContextHelper and
     * into the component for viewModelFactory.
     */
    private final class BillingSubcomponentImpl implements BillingSubcomponent {
        /**
         * Provider registered for PaymentCardListFragment; each get() returns a new
         * PaymentFragmentInjectorBuilder.
         */
        private Provider<BillingSummaryComponent.Builder> fragmentBuilderProvider;

        /**
         * Provider registered for AddNewCardFragment; each get() returns a new
         * BillingFragmentInjectorBuilder.
         */
        private Provider<PaymentComponent.Builder> billingbuilderProvider;

        /**
         * initialize must run here, before inject, because mapOfClassOfAndProviderOfFactoryOf
         * reads the two provider fields and would otherwise see them unset.
         */
        private BillingSubcomponentImpl(BillingActivity arg0) {
            initialize(arg0);
        }

        /**
         * A new dispatcher is built on each call from the class-keyed map below and an empty
         * string-keyed map. In dagger.android, injecting an object whose class is not a key throws
         * IllegalArgumentException, so every fragment this activity injects needs an entry there.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        // Injector factories for all activities plus this screen's fragments.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
            // The size hint 30 equals the number of put calls that follow (28 activities plus 2
            // fragments); it only presizes the map, so a mismatch changes capacity, not contents.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(30);
            mapBuilder.put(SplashActivity.class, splashActivityFactory);
            mapBuilder.put(HomeActivity.class, homeActivityFactory);
            mapBuilder.put(LandingActivity.class, landingActivityProvider);
            mapBuilder.put(OneGoLoginActivity.class, oneGoLoginActivityProvider);
            mapBuilder.put(ResetPasswordActivity.class, resetPasswordActivityProvider);
            mapBuilder.put(ProfileActivity.class, profileActivityProvider);
            mapBuilder.put(AllSetActivity.class, allSetActivityProvider);
            mapBuilder.put(ChangePasswordActivity.class, changePasswordActivityProvider);
            mapBuilder.put(SearchShopActivity.class, searchShopActivityProvider);
            mapBuilder.put(AddressActivityList.class, addressActivityListFactory);
            mapBuilder.put(EditAddressActivity.class, editAddressActivityProvider);
            mapBuilder.put(DisplayProductActivity.class, displayProductActivityProvider);
            mapBuilder.put(BasketActivity.class, basketActivityProvider);
            mapBuilder.put(CafePickupActivity.class, cafePickupActivityFactory);
            mapBuilder.put(AgeRestrictionActivity.class, ageRestrictionActivityFactory);
            mapBuilder.put(ConciergeActivity.class, conciergeActivityProvider);
            mapBuilder.put(BillingActivity.class, billingActivityFactory);
            mapBuilder.put(ReferralsActivity.class, referralsActivityFactory);
            mapBuilder.put(ReferralsHistoryActivity.class, referralsHistoryActivityFactory);
            mapBuilder.put(OrderStatusActivity.class, orderStatusActivityFactory);
            mapBuilder.put(OrderHistoryActivity.class, orderHistoryActivityFactory);
            mapBuilder.put(OrderDetailsActivity.class, orderDetailsActivityProvider);
            mapBuilder.put(OrderProgressActivity.class, orderProgressActivityFactory);
            mapBuilder.put(ProductInfoActivity.class, productInfoActivityProvider);
            mapBuilder.put(PerksIntroductionActivity.class, perksIntroductionActivityFactory);
            mapBuilder.put(FeedbackActivity.class, feedbackActivityProvider);
            mapBuilder.put(SupportChatActivity.class, supportChatActivityFactory);
            mapBuilder.put(SupportFAQActivity.class, supportFaqActivityFactory);
            // Lookups use the instance's exact class, so a subclass of PaymentCardListFragment
            // would not match this key.
            mapBuilder.put(PaymentCardListFragment.class, fragmentBuilderProvider);
            mapBuilder.put(AddNewCardFragment.class, billingbuilderProvider);
            return mapBuilder.build();
        }

        /**
         * The anonymous providers ignore arg0 and only create builders of this Impl's inner
         * classes; they are assigned once and reused by every map this Impl builds.
         */
        private void initialize(final BillingActivity arg0) {
            this.fragmentBuilderProvider = new Provider<BillingSummaryComponent.Builder>() {
                @Override
                public BillingSummaryComponent.Builder get() {
                    return new PaymentFragmentInjectorBuilder();
                }
            };
            this.billingbuilderProvider = new Provider<PaymentComponent.Builder>() {
                @Override
                public PaymentComponent.Builder get() {
                    return new BillingFragmentInjectorBuilder();
                }
            };
        }

        /**
         * Each call makes a separate ActivityNavigator from the current context, so the activity
         * and each of its fragments get distinct navigator objects.
         */
        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * Sets the three base fields through BaseFieldSetters, then the dispatcher through
         * BillingActivityInjector. The dispatcher captures the provider objects the component
         * fields hold at this moment, so later reassignment of a field would not reach it.
         */
        private BillingActivity injectBillingActivity(BillingActivity instance) {
            BaseFieldSetters.setNavigator(instance, createContextHelper());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            BillingActivityInjector.inject(instance, dispatchingAndroidInjector());
            return instance;
        }

        @Override
        public void inject(BillingActivity arg0) {
            injectBillingActivity(arg0);
        }

        /**
         * Injects PaymentCardListFragment; the constructor keeps nothing, so every value comes
         * from the enclosing Impl and component when inject runs.
         */
        private final class PaymentFragmentInjector implements BillingSummaryComponent {
            private PaymentFragmentInjector(PaymentCardListFragment arg0) {

            }

            /**
             * Sets the same three fields as the activity, but through ExtraFieldSetters and in
             * reverse order (view-model factory first, navigator last). It then passes the
             * createBillingViewModelProvider result to BillingPresenterInjector.
             */
            private PaymentCardListFragment injectPaymentFragment(PaymentCardListFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, createContextHelper());
                BillingPresenterInjector.inject(instance, createBillingViewModelProvider());
                return instance;
            }

            @Override
            public void inject(PaymentCardListFragment instance) {
                injectPaymentFragment(instance);
            }
        }

        /**
         * This is the Builder that fragmentBuilderProvider hands to the dispatcher; it rejects a
         * null fragment and returns a new injector for each one.
         */
        private final class PaymentFragmentInjectorBuilder implements BillingSummaryComponent.Builder {
            @Override
            public BillingSummaryComponent create(PaymentCardListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new PaymentFragmentInjector(instance);
            }
        }

        /**
         * Counterpart for AddNewCardFragment, reached through billingbuilderProvider in the
         * billing map.
         */
        private final class BillingFragmentInjector implements PaymentComponent {
            private BillingFragmentInjector(AddNewCardFragment arg0) {
            }

            /**
             * Mirrors injectPaymentFragment, except that the createBillingViewModelProvider result
             * goes to BillingInjector.
             */
            private AddNewCardFragment injectBillingFragment(AddNewCardFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, createContextHelper());
                BillingInjector.inject(instance, createBillingViewModelProvider());
                return instance;
            }

            @Override
            public void inject(AddNewCardFragment instance) {
                injectBillingFragment(instance);
            }
        }

        /**
         * Created by billingbuilderProvider.get(); create rejects a null fragment before building
         * the injector.
         */
        private final class BillingFragmentInjectorBuilder implements PaymentComponent.Builder {
            @Override
            public PaymentComponent create(AddNewCardFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BillingFragmentInjector(instance);
            }
        }
    }

    /**
     * Concierge builds no fragment map, so its inject only fills fields; the constructor ignores
     * the activity.
     */
    private final class ConciergeSubcomponentImpl implements ConciergeSubcomponent {
        private ConciergeSubcomponentImpl(ConciergeActivity arg0) {

        }

        /**
         * Each call creates a new repository from one api instance and one executors instance
         * taken from the component providers.
         */
        private ConciergeRepository createConciergeRepository() {
            return new ConciergeRepository(apiServiceProvider.get(), appExecutorsProvider.get());
        }

        /**
         * Builds the screen's view model directly from createUtilHelper and a fresh repository,
         * without going through viewModelFactory.
         */
        private ConciergeViewModel createConciergePresenter() {
            return new ConciergeViewModel(createUtilHelper(), createConciergeRepository());
        }

        /**
         * After the three base fields, ConciergeActivityInjector.injectAndroidInjector receives
         * the ConciergeViewModel from createConciergePresenter, not a dispatching injector.
         */
        private ConciergeActivity injectConciergeActivity(ConciergeActivity instance) {
            BaseFieldSetters.setNavigator(instance, createContextHelper());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            ConciergeActivityInjector.injectAndroidInjector(instance, createConciergePresenter());
            return instance;
        }

        /**
         * Each Impl has its own copy of this helper, so inner classes call the copy of their
         * enclosing Impl.
         */
        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(contextProvider.get());
        }

        @Override
        public void inject(ConciergeActivity instance) {
            injectConciergeActivity(instance);
        }
    }

    /**
     * Injects ReferralsActivity; it defines no fragment builders of its own.
     */
    private final class ReferralsSubcomponentImpl implements ReferralsSubcomponent {
        private ReferralsSubcomponentImpl(ReferralsActivity arg0) {

        }

        private ReferralsActivity injectReferralsActivity(ReferralsActivity instance) {
            BaseFieldSetters.setNavigator(instance, createContextHelper());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            // The view-model factory field was already set from the component above; this call
            // then receives a fresh ReferralsViewModel, and the next takes the result of
            // androidInjector().
            ReferralsMembersInjector.injectViewModelFactory(instance, createReferralsPresenter());
            ReferralsMembersInjector.injectAndroidInjector(instance, androidInjector());
            return instance;
        }

        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(contextProvider.get());
        }

        private ReferralsRepository createReferralsRepository() {
            return new ReferralsRepository(apiServiceProvider.get(), appExecutorsProvider.get());
        }

        /**
         * Builds a new chain on each call: a ReferralsViewModel over createUtilHelper and a new
         * ReferralsRepository, which gets the api and executors.
         */
        private ReferralsViewModel createReferralsPresenter() {
            return new ReferralsViewModel(createUtilHelper(), createReferralsRepository());
        }

        @Override
        public void inject(ReferralsActivity instance) {
            injectReferralsActivity(instance);
        }
    }

    /**
     * Follows BillingSubcomponentImpl's structure for ReferralsHistoryActivity, with
     * PendingFragment and ReceivedFragment as its two fragments.
     */
    private final class ReferralsHistorySubcomponentImpl implements ReferralsHistorySubcomponent {
        /**
         * Registered for PendingFragment; each get() returns a new
         * ReferralsHistoryListInjectorBuilder.
         */
        private Provider<HistoryFragmentSubcomponent.Builder> historyListBuilderProvider;

        /**
         * Registered for ReceivedFragment; each get() returns a new
         * ReferralsHistoryItemInjectorBuilder.
         */
        private Provider<HistoryDetailSubcomponent.Builder> historyItemBuilderProvider;

        /**
         * initialize runs before inject so both fragment providers are set when the dispatching
         * map reads them.
         */
        private ReferralsHistorySubcomponentImpl(ReferralsHistoryActivity arg0) {
            initialize(arg0);
        }

        /**
         * Rebuilt on each call, like the billing dispatcher; fragments missing from the map below
         * cannot be injected through it.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        // Injector factories for all activities plus this screen's fragments.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
            // 30 again matches the puts below: the same 28 activities plus the two history
            // fragments.
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(30);
            mapBuilder.put(SplashActivity.class, splashActivityFactory);
            mapBuilder.put(HomeActivity.class, homeActivityFactory);
            mapBuilder.put(LandingActivity.class, landingActivityProvider);
            mapBuilder.put(OneGoLoginActivity.class, oneGoLoginActivityProvider);
            mapBuilder.put(ResetPasswordActivity.class, resetPasswordActivityProvider);
            mapBuilder.put(ProfileActivity.class, profileActivityProvider);
            mapBuilder.put(AllSetActivity.class, allSetActivityProvider);
            mapBuilder.put(ChangePasswordActivity.class, changePasswordActivityProvider);
            mapBuilder.put(SearchShopActivity.class, searchShopActivityProvider);
            mapBuilder.put(AddressActivityList.class, addressActivityListFactory);
            mapBuilder.put(EditAddressActivity.class, editAddressActivityProvider);
            mapBuilder.put(DisplayProductActivity.class, displayProductActivityProvider);
            mapBuilder.put(BasketActivity.class, basketActivityProvider);
            mapBuilder.put(CafePickupActivity.class, cafePickupActivityFactory);
            mapBuilder.put(AgeRestrictionActivity.class, ageRestrictionActivityFactory);
            mapBuilder.put(ConciergeActivity.class, conciergeActivityProvider);
            mapBuilder.put(BillingActivity.class, billingActivityFactory);
            mapBuilder.put(ReferralsActivity.class, referralsActivityFactory);
            mapBuilder.put(ReferralsHistoryActivity.class, referralsHistoryActivityFactory);
            mapBuilder.put(OrderStatusActivity.class, orderStatusActivityFactory);
            mapBuilder.put(OrderHistoryActivity.class, orderHistoryActivityFactory);
            mapBuilder.put(OrderDetailsActivity.class, orderDetailsActivityProvider);
            mapBuilder.put(OrderProgressActivity.class, orderProgressActivityFactory);
            mapBuilder.put(ProductInfoActivity.class, productInfoActivityProvider);
            mapBuilder.put(PerksIntroductionActivity.class, perksIntroductionActivityFactory);
            mapBuilder.put(FeedbackActivity.class, feedbackActivityProvider);
            mapBuilder.put(SupportChatActivity.class, supportChatActivityFactory);
            mapBuilder.put(SupportFAQActivity.class, supportFaqActivityFactory);
            // Because mapBuilder is raw, the compiler does not check that a provider's builder
            // matches its key class; a mismatched pair would only fail when that fragment is
            // injected.
            mapBuilder.put(PendingFragment.class, historyListBuilderProvider);
            mapBuilder.put(ReceivedFragment.class, historyItemBuilderProvider);
            return mapBuilder.build();
        }

        /**
         * As in billing, arg0 is not used; the providers only create builders of this Impl's inner
         * classes.
         */
        private void initialize(final ReferralsHistoryActivity arg0) {
            this.historyListBuilderProvider = new Provider<HistoryFragmentSubcomponent.Builder>() {
                @Override
                public HistoryFragmentSubcomponent.Builder get() {
                    return new ReferralsHistoryListInjectorBuilder();
                }
            };
            this.historyItemBuilderProvider = new Provider<HistoryDetailSubcomponent.Builder>() {
                @Override
                public HistoryDetailSubcomponent.Builder get() {
                    return new ReferralsHistoryItemInjectorBuilder();
                }
            };
        }

        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(contextProvider.get());
        }

        @Override
        public void inject(ReferralsHistoryActivity arg0) {
            injectReferralsHistoryActivity(arg0);
        }

        /**
         * Each call creates a repository with freshly fetched api and executors instances.
         */
        private HistoryRepository createHistoryRepository() {
            return new HistoryRepository(apiServiceProvider.get(), appExecutorsProvider.get());
        }

        /**
         * Each call creates a new HistoryViewModel and HistoryRepository, so the activity,
         * PendingFragment and ReceivedFragment each hold a distinct view model and share no state
         * through it.
         */
        private HistoryViewModel createHistoryPresenter() {
            return new HistoryViewModel(createUtilHelper(), createHistoryRepository());
        }

        /**
         * Sets the base fields first, then the HistoryViewModel through injectViewModelFactory,
         * and the dispatcher last, built at this point from the current provider fields.
         */
        private ReferralsHistoryActivity injectReferralsHistoryActivity(ReferralsHistoryActivity instance) {
            BaseFieldSetters.setNavigator(instance, createContextHelper());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            ReferralsHistoryMembersInjector.injectViewModelFactory(instance, createHistoryPresenter());
            ReferralsHistoryMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            return instance;
        }

        /**
         * Injects PendingFragment; the constructor discards the fragment, so inject does all the
         * work.
         */
        private final class ReferralsHistoryListInjector implements HistoryFragmentSubcomponent {
            private ReferralsHistoryListInjector(PendingFragment arg0) {
            }

            /**
             * Uses the ExtraFieldSetters order (factory, error handler, navigator), then gives the
             * fragment its own new HistoryViewModel through HistoryFragmentMembersInjector.
             */
            private PendingFragment injectHistoryList(PendingFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, createContextHelper());
                HistoryFragmentMembersInjector.injectHistoryFragment(instance, createHistoryPresenter());
                return instance;
            }

            @Override
            public void inject(PendingFragment instance) {
                injectHistoryList(instance);
            }
        }

        /**
         * Injects ReceivedFragment; like the list injector it keeps no state.
         */
        private final class ReferralsHistoryItemInjector implements HistoryDetailSubcomponent {
            private ReferralsHistoryItemInjector(ReceivedFragment arg0) {
            }

            /**
             * Same steps as injectHistoryList, except that HistoryDetailMembersInjector receives
             * the new HistoryViewModel.
             */
            private ReceivedFragment injectHistoryItem(ReceivedFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, createContextHelper());
                HistoryDetailMembersInjector.injectHistoryDetail(instance, createHistoryPresenter());
                return instance;
            }

            @Override
            public void inject(ReceivedFragment instance) {
                injectHistoryItem(instance);
            }
        }

        /**
         * Returned by historyListBuilderProvider; a null PendingFragment fails the precondition
         * before an injector is made.
         */
        private final class ReferralsHistoryListInjectorBuilder implements HistoryFragmentSubcomponent.Builder {
            @Override
            public HistoryFragmentSubcomponent create(PendingFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ReferralsHistoryListInjector(instance);
            }
        }

        /**
         * Returned by historyItemBuilderProvider; each non-null ReceivedFragment gets a new
         * ReferralsHistoryItemInjector.
         */
        private final class ReferralsHistoryItemInjectorBuilder implements HistoryDetailSubcomponent.Builder {
            @Override
            public HistoryDetailSubcomponent create(ReceivedFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ReferralsHistoryItemInjector(instance);
            }
        }
    }
}
