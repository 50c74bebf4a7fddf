/*
 * Builds the dagger.android injectors for the app's activities and fragments and fills each
 * screen's fields when it is injected. For each screen, a Builder's create null-checks the screen
 * and returns a subcomponent object whose inject method writes dependencies into the screen
 * through static setter helpers. All nested classes share the outer component's Provider fields
 * (context, API service, preferences, view model factory) and the stored Application, and they
 * read these with get() at injection time rather than at construction. The login and home
 * subcomponents also build a DispatchingAndroidInjector from a class-keyed map of builder
 * providers, so screens hosted inside them can be injected in turn. The Provider fields must be
 * assigned before any inject call, because inject and the map construction read them directly.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;
import android.content.Context;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.data.ApiService;
import com.welvilor.foxtrot.data.UserPreferences;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;
import com.welvilor.foxtrot.ui.home.AccountFragmentInjector;
import com.welvilor.foxtrot.ui.home.AddressPickerFragmentInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector;
import com.welvilor.foxtrot.ui.home.CafeMenuFragmentInjector;
import com.welvilor.foxtrot.ui.home.CategoriesFragmentInjector;
import com.welvilor.foxtrot.ui.home.CheckoutFragmentInjector;
import com.welvilor.foxtrot.ui.home.DealsFragmentInjector;
import com.welvilor.foxtrot.ui.home.DeliveryTimeFragmentInjector;
import com.welvilor.foxtrot.ui.home.FavoritesFragmentInjector;
import com.welvilor.foxtrot.ui.home.HelpFragmentInjector;
import com.welvilor.foxtrot.ui.home.HomeActivity;
import com.welvilor.foxtrot.ui.home.HomeActivityRepository;
import com.welvilor.foxtrot.ui.home.HomeViewModel;
import com.welvilor.foxtrot.ui.home.MenuFragmentInjector;
import com.welvilor.foxtrot.ui.home.NotesFragmentInjector;
import com.welvilor.foxtrot.ui.home.NotificationsFragmentInjector;
import com.welvilor.foxtrot.ui.home.OrdersFragmentInjector;
import com.welvilor.foxtrot.di.PaymentFragmentInjector;
import com.welvilor.foxtrot.ui.home.PerksFragmentInjector;
import com.welvilor.foxtrot.ui.home.ProductListFragmentInjector;
import com.welvilor.foxtrot.ui.home.PromotionsFragmentInjector;
import com.welvilor.foxtrot.ui.home.RecentOrdersFragmentInjector;
import com.welvilor.foxtrot.ui.home.ReferralFragmentInjector;
import com.welvilor.foxtrot.ui.home.SearchFragmentInjector;
import com.welvilor.foxtrot.ui.home.SettingsFragmentInjector;
import com.welvilor.foxtrot.ui.home.StoreInfoFragmentInjector;
import com.welvilor.foxtrot.ui.home.TipFragmentInjector;
import com.welvilor.foxtrot.ui.home.fragment.ShopFragment;
import com.welvilor.foxtrot.ui.home.shop.SearchShopActivity;
import com.welvilor.foxtrot.ui.onboarding.landing.LandingActivity;
import com.welvilor.foxtrot.ui.onboarding.login.LoginActivityInjector;
import com.welvilor.foxtrot.ui.onboarding.login.LoginRepository;
import com.welvilor.foxtrot.ui.onboarding.login.LoginViewModel;
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity;
import com.welvilor.foxtrot.ui.onboarding.resetpassword.ResetPasswordActivity;
import com.welvilor.foxtrot.ui.onboarding.resetpassword.ResetPasswordActivityInjector;
import com.welvilor.foxtrot.ui.onboarding.signup.AllSetActivity;
import com.welvilor.foxtrot.ui.onboarding.signup.EnterAddressFragment;
import com.welvilor.foxtrot.ui.onboarding.signup.SignUpRepository;
import com.welvilor.foxtrot.ui.onboarding.signup.SignUpViewModel;
import com.welvilor.foxtrot.ui.onboarding.signup.SignupViewInjector;
import com.welvilor.foxtrot.ui.onboarding.signup.SignupViewSubcomponent;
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
import com.welvilor.foxtrot.ui.profile.ProfileMembersInjector;
import com.welvilor.foxtrot.ui.profile.ProfileRepository;
import com.welvilor.foxtrot.ui.profile.ProfileViewModel;
import com.welvilor.foxtrot.ui.referrals.ReferralsActivity;
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity;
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

// App-level component: the injector factories for the activities and fragments,
// and the nested subcomponent implementations that wire them.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each Builder provider below is placed under its screen's class key in the login
     * subcomponent's injector map. The map copies whatever reference the field holds when the map
     * is built, so these fields must be set before a login screen is injected.
     */
    private Provider<FeedbackSubcomponent.Builder> feedbackActivityProvider;
    private Provider<SupportChatSubcomponent.Builder> supportChatActivityFactory;
    private Provider<SupportFaqSubcomponent.Builder> supportFaqActivityFactory;
    /**
     * Read on every navigator creation: each subcomponent builds a new ActivityNavigator from
     * contextProvider.get() for each inject call.
     */
    private Provider<Context> contextProvider;
    /**
     * The API service and preferences providers are read together whenever a repository is built
     * (profile, login, sign-up, home), so every repository is made from the values these providers
     * return at that moment.
     */
    private Provider<ApiService> apiServiceProvider;
    private Provider<UserPreferences> preferencesProvider;
    /**
     * Every base-class injection calls get() on this provider. Whether screens share one factory
     * instance depends on the provider assigned here, not on the injecting code.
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
     * The only dependency held directly rather than through a Provider. The sign-up view model
     * receives it on each construction.
     */
    private final Application application;

    /**
     * The constructor stores only the application. None of the Provider fields are assigned here,
     * so they stay null until assigned elsewhere before use.
     */
    private DaggerAppComponent(Application application) {
        this.application = application;
    }

    /**
     * Factory for the address list screen. create rejects a null screen and otherwise returns a
     * new AddressListInjector for it.
     */
    private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder  {

        @Override
        public AddressListSubcomponent create(AddressActivityList instance) {
            // Preconditions.checkNotNull throws a NullPointerException on null, so a missing
            // screen fails when the subcomponent is created instead of later during inject.
            Preconditions.checkNotNull(instance);
            return new AddressListInjector(instance);
        }
    }

    /**
     * Same null-check-then-construct pattern as the other builders, producing a
     * ChangePasswordSubcomponentImpl for the given activity.
     */
    private final class ChangePasswordSubcomponentBuilder implements ChangePasswordSubcomponent.Builder {

        @Override
        public ChangePasswordSubcomponent create(ChangePasswordActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ChangePasswordSubcomponentImpl(instance);
        }
    }

    /**
     * Injects only the three base-class fields of AllSetActivity. It keeps no state of its own, so
     * each inject call builds a fresh navigator and reads the shared providers again.
     */
    private final class AllSetSubcomponentImpl implements AllSetSubcomponent {

        @Override
        public void inject(AllSetActivity instance) {
            // The helper's return value is discarded. Only the side effects on the activity's
            // fields matter here.
            injectAllSetActivity(instance);
        }

        /**
         * The order is navigator, then error handler, then view model factory. Each setter only
         * writes a field, so none depends on an earlier one having run.
         */
        private AllSetActivity injectAllSetActivity(AllSetActivity instance) {
            // A new navigator per injection, bound to the Context that contextProvider returns at
            // this moment.
            BaseFieldSetters.setNavigator(instance, createUtilComponent());
            // The error-handler slot is filled with the value returned by getAppPreferences().
            BaseFieldSetters.setErrorHandler(instance, getAppPreferences());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }

        /**
         * The activity argument is accepted but not stored. Injection works only on the instance
         * passed to inject.
         */
        private AllSetSubcomponentImpl(AllSetActivity activity) {
        }

        /**
         * Builds a new ActivityNavigator from the shared context provider. Each subcomponent has
         * its own copy of this helper, and all of them behave the same.
         */
        private ActivityNavigator createUtilComponent() {
            return new ActivityNavigator(contextProvider.get());
        }
    }

    private final class AllSetSubcomponentFactory implements AllSetSubcomponent.Builder {

        @Override
        public AllSetSubcomponent create(AllSetActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AllSetSubcomponentImpl(instance);
        }
    }

    /**
     * Injects the three base fields of ProfileActivity plus a profile view model. The view model
     * is built through a chain: createProfilePresenter calls createProfileViewModelFactory, which
     * builds a repository from the API service and preferences providers.
     */
    private final class ProfileSubcomponentImpl implements ProfileSubcomponent {

        @Override
        public void inject(ProfileActivity instance) {
            injectProfileActivity(instance);
        }

        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            BaseFieldSetters.setNavigator(instance, createUtilComponent());
            BaseFieldSetters.setErrorHandler(instance, getAppPreferences());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            // The ProfileViewModel built here is new for each inject call, as is its
            // ProfileRepository. Two injections of the same activity therefore get separate view
            // model and repository instances.
            ProfileMembersInjector.injectViewModelFactory(instance, createProfilePresenter());
            return instance;
        }

        /**
         * The activity is not kept. The subcomponent holds no fields, so it has no state between
         * calls.
         */
        private ProfileSubcomponentImpl(ProfileActivity activity) {
        }

        private ActivityNavigator createUtilComponent() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * The repository is constructed from the API service and preferences values current at
         * call time. A change in either provider affects only later injections.
         */
        private ProfileRepository createProfileViewModelFactory() {
            return new ProfileRepository(apiServiceProvider.get(), preferencesProvider.get());
        }

        /**
         * Combines the value from getAppPreferences() with a freshly built repository. Both
         * arguments are evaluated on every call.
         */
        private ProfileViewModel createProfilePresenter() {
            return new ProfileViewModel(getAppPreferences(), createProfileViewModelFactory());
        }
    }

    private final class ProfileSubcomponentFactory implements ProfileSubcomponent.Builder {

        @Override
        public ProfileSubcomponent create(ProfileActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ProfileSubcomponentImpl(instance);
        }
    }

    /**
     * Injects ResetPasswordActivity's base fields, then passes a login view model through
     * ResetPasswordActivityInjector.injectNavigator.
     */
    private final class ResetPasswordSubcomponentImpl implements ResetPasswordSubcomponent {

        @Override
        public void inject(ResetPasswordActivity instance) {
            injectResetPasswordActivity(instance);
        }

        private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
            BaseFieldSetters.setNavigator(instance, createUtilComponent());
            BaseFieldSetters.setErrorHandler(instance, getAppPreferences());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            // The argument is a new LoginViewModel, built by createLoginViewModel from a new
            // LoginRepository, even though the setter is named for a navigator.
            ResetPasswordActivityInjector.injectNavigator(instance, createLoginViewModel());
            return instance;
        }

        private ResetPasswordSubcomponentImpl(ResetPasswordActivity activity) {
        }

        /**
         * Builds the repository from the shared API service and preferences providers. The same
         * construction appears in the one-go login subcomponent.
         */
        private LoginRepository createLoginPresenter() {
            return new LoginRepository(apiServiceProvider.get(), preferencesProvider.get());
        }

        /**
         * Wraps a new repository, so each injected reset-password screen gets its own view model
         * and repository pair.
         */
        private LoginViewModel createLoginViewModel() {
            return new LoginViewModel(createLoginPresenter());
        }

        private ActivityNavigator createUtilComponent() {
            return new ActivityNavigator(contextProvider.get());
        }
    }

    private final class ResetPasswordSubcomponentFactory implements ResetPasswordSubcomponent.Builder {

        @Override
        public ResetPasswordSubcomponent create(ResetPasswordActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ResetPasswordSubcomponentImpl(instance);
        }
    }

    /**
     * Injects OneGoLoginActivity and lets its two sign-up fragments be injected later. The
     * constructor prepares two builder providers for the fragments, and inject hands the activity
     * a DispatchingAndroidInjector whose map pairs every screen class with its builder provider.
     */
    private final class OneGoLoginSubcomponentImpl implements OneGoLoginSubcomponent {
        /**
         * Builder provider for EnterAddressFragment, assigned in initializeProviders and stored in
         * the injector map under that fragment's class.
         */
        private Provider<SignupViewSubcomponent.Builder> signupViewSubcomponentBuilderProvider;
        /**
         * Builder provider for AddressOutsideFragment, also assigned in initializeProviders and
         * mapped under that fragment's class.
         */
        private Provider<com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent.Builder> signupSubcomponentBuilderProvider;

        @Override
        public void inject(OneGoLoginActivity instance) {
            injectOneGoLoginActivity(instance);
        }

        /**
         * Sets the base fields first, then the login view model, the sign-up view model and the
         * dispatching injector. Each is built new on this call.
         */
        private OneGoLoginActivity injectOneGoLoginActivity(OneGoLoginActivity instance) {
            BaseFieldSetters.setNavigator(instance, createUtilComponent());
            BaseFieldSetters.setErrorHandler(instance, getAppPreferences());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            // Receives a new LoginViewModel backed by a new LoginRepository.
            LoginActivityInjector.injectNavigator(instance, createLoginViewModel());
            // This SignUpViewModel is separate from the one later given to EnterAddressFragment,
            // because createSignUpViewModel constructs a new instance on every call.
            LoginActivityInjector.injectViewModel(instance, createSignUpViewModel());
            // The injector map is built at this moment, so it captures the outer Provider fields
            // as they are now. A field assigned after this call does not reach this activity's
            // injector.
            LoginActivityInjector.injectAndroidInjector(instance, createDispatchingInjector());
            return instance;
        }

        /**
         * initializeProviders must run here, before any inject. Otherwise the two fragment entries
         * in the injector map would be built from null fields.
         */
        private OneGoLoginSubcomponentImpl(OneGoLoginActivity activity) {
            initializeProviders(activity);
        }

        /**
         * The second argument to newInstance is the string-keyed factory map of dagger.android.
         * Because it is empty, only the class-keyed entries from createActivityInjectorMap can
         * resolve an injection.
         */
        private DispatchingAndroidInjector<Object> createDispatchingInjector() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(createActivityInjectorMap(), Collections.emptyMap());
        }

        /**
         * The activity parameter is unused. Both providers depend only on this subcomponent's
         * enclosing instances.
         */
        private void initializeProviders(OneGoLoginActivity activity) {
            this.signupViewSubcomponentBuilderProvider = new Provider<SignupViewSubcomponent.Builder>() {
                @Override
                public SignupViewSubcomponent.Builder get() {
                    // Each get() returns a new, stateless factory. Asking twice yields two objects
                    // that behave identically.
                    return new SignUpActivitySubcomponentFactory();
                }
            };
            this.signupSubcomponentBuilderProvider = new Provider<com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent.Builder get() {
                    // Same as above for AddressOutsideFragment: a new stateless factory per get().
                    return new SignUpFragmentSubcomponentFactory();
                }
            };
        }

        /**
         * Each inject call gets a new navigator built from the shared context provider.
         */
        private ActivityNavigator createUtilComponent() {
            return new ActivityNavigator(contextProvider.get());
        }

        private LoginRepository createLoginPresenter() {
            return new LoginRepository(apiServiceProvider.get(), preferencesProvider.get());
        }

        private LoginViewModel createLoginViewModel() {
            return new LoginViewModel(createLoginPresenter());
        }

        /**
         * The initial capacity of 30 equals the entry count: 28 activity classes plus the 2
         * sign-up fragments. The raw (Provider) casts let each specific Builder provider be stored
         * under the wildcard AndroidInjector.Factory provider type, which the compiler cannot
         * check. A screen whose class has no key here cannot be injected through this dispatcher.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectorMap() {
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(30)
                    .put(
                            SplashActivity.class,
                            (Provider) splashActivityFactory)
                    .put(
                            HomeActivity.class, (Provider) homeActivityFactory)
                    .put(
                            LandingActivity.class, (Provider) landingActivityProvider)
                    .put(
                            OneGoLoginActivity.class, (Provider) oneGoLoginActivityProvider)
                    .put(
                            ResetPasswordActivity.class, (Provider) resetPasswordActivityProvider)
                    .put(
                            ProfileActivity.class,
                            (Provider) profileActivityProvider)
                    .put(
                            AllSetActivity.class, (Provider) allSetActivityProvider)
                    .put(
                            ChangePasswordActivity.class, (Provider) changePasswordActivityProvider)
                    .put(
                            SearchShopActivity.class, (Provider) searchShopActivityProvider)
                    .put(
                            AddressActivityList.class, (Provider) addressActivityListFactory)
                    .put(
                            EditAddressActivity.class, (Provider) editAddressActivityProvider)
                    .put(
                            DisplayProductActivity.class,
                            (Provider) displayProductActivityProvider)
                    .put(
                            BasketActivity.class, (Provider) basketActivityProvider)
                    .put(
                            CafePickupActivity.class, (Provider) cafePickupActivityFactory)
                    .put(
                            AgeRestrictionActivity.class, (Provider) ageRestrictionActivityFactory)
                    .put(
                            ConciergeActivity.class, (Provider) conciergeActivityProvider)
                    .put(
                            BillingActivity.class, (Provider) billingActivityFactory)
                    .put(
                            ReferralsActivity.class, (Provider) referralsActivityFactory)
                    .put(
                            ReferralsHistoryActivity.class,
                            (Provider) referralsHistoryActivityFactory)
                    .put(
                            OrderStatusActivity.class, (Provider) orderStatusActivityFactory)
                    .put(
                            OrderHistoryActivity.class, (Provider) orderHistoryActivityFactory)
                    .put(
                            OrderDetailsActivity.class, (Provider) orderDetailsActivityProvider)
                    .put(
                            OrderProgressActivity.class,
                            (Provider) orderProgressActivityFactory)
                    .put(
                            ProductInfoActivity.class, (Provider) productInfoActivityProvider)
                    .put(
                            PerksIntroductionActivity.class,
                            (Provider) perksIntroductionActivityFactory)
                    .put(
                            FeedbackActivity.class, (Provider) feedbackActivityProvider)
                    .put(
                            SupportChatActivity.class, (Provider) supportChatActivityFactory)
                    .put(
                            SupportFAQActivity.class, (Provider) supportFaqActivityFactory)
                    .put(
                            EnterAddressFragment.class, (Provider) signupViewSubcomponentBuilderProvider)
                    .put(
                            com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment.class, (Provider) signupSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Built on each call from the current API service and preferences values.
         */
        private SignUpRepository createSignUpPresenter() {
            return new SignUpRepository(apiServiceProvider.get(), preferencesProvider.get());
        }

        /**
         * Pairs a new repository with the stored Application. Both the activity and
         * EnterAddressFragment call this, and each gets its own instance.
         */
        private SignUpViewModel createSignUpViewModel() {
            return new SignUpViewModel(createSignUpPresenter(), application);
        }

        /**
         * Creates the subcomponent for AddressOutsideFragment, after rejecting a null fragment
         * with a NullPointerException.
         */
        private final class SignUpFragmentSubcomponentFactory
                implements com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent.Builder {
            @Override
            public com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent create(com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SignUpFragmentSubcomponent(instance);
            }
        }

        /**
         * Holds no state. The constructor ignores the fragment, and inject works only on the
         * instance it is given.
         */
        private final class SignUpFragmentSubcomponent
                implements com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent {
            private SignUpFragmentSubcomponent(com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment fragment) {
            }

            @Override
            public void inject(com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment instance) {
                injectAddressOutsideFragment(instance);
            }

            /**
             * Fills only the three fields set through ExtraFieldSetters, in the order view model
             * factory, error handler, navigator. This is the reverse of the activity injections,
             * which is harmless because each setter writes an independent field. Unlike
             * EnterAddressFragment, this fragment gets no sign-up view model.
             */
            private com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment
            injectAddressOutsideFragment(com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, getAppPreferences());
                ExtraFieldSetters.setNavigator(instance, createUtilComponent());
                return instance;
            }
        }

        /**
         * Creates the subcomponent for EnterAddressFragment, after rejecting a null fragment with
         * a NullPointerException.
         */
        private final class SignUpActivitySubcomponentFactory
                implements SignupViewSubcomponent.Builder {
            @Override
            public SignupViewSubcomponent create(EnterAddressFragment instance) {
                Preconditions.checkNotNull(instance);
                return new SignUpActivitySubcomponent(instance);
            }
        }

        /**
         * Stateless like its sibling. Every inject call builds all dependencies anew.
         */
        private final class SignUpActivitySubcomponent
                implements SignupViewSubcomponent {
            private SignUpActivitySubcomponent(EnterAddressFragment fragment) {
            }

            @Override
            public void inject(EnterAddressFragment instance) {
                injectEnterAddressFragment(instance);
            }

            /**
             * Sets the same three fields as the AddressOutsideFragment path, then adds a sign-up
             * view model through SignupViewInjector.
             */
            private EnterAddressFragment injectEnterAddressFragment(EnterAddressFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, getAppPreferences());
                ExtraFieldSetters.setNavigator(instance, createUtilComponent());
                // A new SignUpViewModel with its own repository. It is not the instance given to
                // the hosting OneGoLoginActivity, so the two do not share state through this
                // object.
                SignupViewInjector.setViewModel(instance, createSignUpViewModel());
                return instance;
            }
        }
    }

    /**
     * Builder for the one-go login subcomponent. Constructing the result also runs
     * initializeProviders for the two fragment builders.
     */
    private final class OneGoLoginSubcomponentFactory implements OneGoLoginSubcomponent.Builder {

        @Override
        public OneGoLoginSubcomponent create(OneGoLoginActivity instance) {
            Preconditions.checkNotNull(instance);
            return new OneGoLoginSubcomponentImpl(instance);
        }
    }

    /**
     * Injects LandingActivity's three base fields and nothing else. It has no state, so every
     * inject call creates a new navigator.
     */
    private final class LandingComponentImpl implements LandingSubcomponent {

        @Override
        public void inject(LandingActivity instance) {
            injectLandingActivity(instance);
        }
        private LandingComponentImpl(LandingActivity activity) {
        }

        private LandingActivity injectLandingActivity(LandingActivity instance) {
            // createLoader returns a new ActivityNavigator from the context provider, the same
            // construction other subcomponents name createUtilComponent.
            BaseFieldSetters.setNavigator(instance, createLoader());
            BaseFieldSetters.setErrorHandler(instance, getAppPreferences());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }

        private ActivityNavigator createLoader() {
            return new ActivityNavigator(contextProvider.get());
        }
    }

    /**
     * Rejects a null activity, then returns a new LandingComponentImpl.
     */
    private final class LandingBuilder implements LandingSubcomponent.Builder {

        @Override
        public LandingSubcomponent create(LandingActivity instance) {
            Preconditions.checkNotNull(instance);
            return new LandingComponentImpl(instance);
        }
    }

    /**
     * Subcomponent for HomeActivity. It keeps one builder provider per hosted fragment screen, and
     * the constructor fills them through initializeFactories. It can build a
     * DispatchingAndroidInjector over those builders and a home view model backed by a repository.
     */
    private final class HomeActivitySubcomponentImpl implements HomeSubcomponent {
        /**
         * Twenty-five fragment builder providers, from here to
         * recentOrdersFragmentInjectorFactory, each meant to be mapped to its fragment class by
         * createInjectorMap.
         */
        private Provider<CategoriesFragmentInjector.Builder> categoriesFragmentInjectorFactory;
        private Provider<ProductListFragmentInjector.Builder> productListFragmentInjectorFactory;
        private Provider<SearchFragmentInjector.Builder> searchFragmentInjectorFactory;
        private Provider<BasketFragmentInjector.Builder> basketFragmentInjectorFactory;
        private Provider<CheckoutFragmentInjector.Builder> checkoutFragmentInjectorFactory;
        private Provider<OrdersFragmentInjector.Builder> ordersFragmentInjectorFactory;
        private Provider<com.welvilor.foxtrot.ui.home.ShopFragmentInjector.Builder> shopFragmentInjectorFactory;
        private Provider<AccountFragmentInjector.Builder> accountFragmentInjectorFactory;
        private Provider<PerksFragmentInjector.Builder> perksFragmentInjectorFactory;
        private Provider<PromotionsFragmentInjector.Builder> promotionsFragmentInjectorFactory;
        private Provider<FavoritesFragmentInjector.Builder> favoritesFragmentInjectorFactory;
        private Provider<DealsFragmentInjector.Builder> dealsFragmentInjectorFactory;
        private Provider<MenuFragmentInjector.Builder> menuFragmentInjectorFactory;
        private Provider<DeliveryTimeFragmentInjector.Builder> deliveryTimeFragmentInjectorFactory;
        private Provider<AddressPickerFragmentInjector.Builder> addressPickerFragmentInjectorFactory;
        private Provider<PaymentFragmentInjector.Builder> paymentFragmentInjectorFactory;
        private Provider<TipFragmentInjector.Builder> tipFragmentInjectorFactory;
        private Provider<NotesFragmentInjector.Builder> notesFragmentInjectorFactory;
        private Provider<CafeMenuFragmentInjector.Builder> cafeMenuFragmentInjectorFactory;
        private Provider<StoreInfoFragmentInjector.Builder> storeInfoFragmentInjectorFactory;
        private Provider<NotificationsFragmentInjector.Builder> notificationsFragmentInjectorFactory;
        private Provider<SettingsFragmentInjector.Builder> settingsFragmentInjectorFactory;
        private Provider<HelpFragmentInjector.Builder> helpFragmentInjectorFactory;
        private Provider<ReferralFragmentInjector.Builder> referralFragmentInjectorFactory;
        private Provider<RecentOrdersFragmentInjector.Builder> recentOrdersFragmentInjectorFactory;

        private HomeActivitySubcomponentImpl(HomeActivity activity) {
            // Runs before any other method of this subcomponent, so the fragment builder providers
            // are in place before a dispatching injector is built.
            initializeFactories(activity);
        }

        /**
         * As in the login subcomponent, the string-keyed map is empty, so only the class-keyed map
         * from createInjectorMap resolves fragment injections. A new injector and map are built
         * per call.
         */
        private DispatchingAndroidInjector<Object> createDispatchingInjector() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(createInjectorMap(), Collections.emptyMap());
        }

        /**
         * The repository is built from the API service and preferences values current at call
         * time.
         */
        private HomeActivityRepository createHomeViewModelFactory() {
            return new HomeActivityRepository(apiServiceProvider.get(), preferencesProvider.get());
        }

        /**
         * Each call wraps a new repository, so separate calls never share a HomeViewModel or its
         * repository.
         */
        private HomeViewModel createHomePresenter() {
            return new HomeViewModel(createHomeViewModelFactory());
        }

        /**
         * Builder for the ShopFragment subcomponent. create null-checks the fragment, throwing a
         * NullPointerException on null, and returns a new HomeDetailSubcomponentImpl for it.
         */
        private final class HomeDetailSubcomponentBuilder
                implements com.welvilor.foxtrot.ui.home.ShopFragmentInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.home.ShopFragmentInjector create(ShopFragment instance) {
                Preconditions.checkNotNull(instance);
                return new HomeDetailSubcomponentImpl(instance);
            }
        }

    }

}
