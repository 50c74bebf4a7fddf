/*
 * Builds the objects that the app's activities and home-screen fragments receive, and writes them
 * into those screens' fields. Small builder classes check that the screen is not null and return a
 * subcomponent; the subcomponent's constructor keeps nothing, so all the work happens when inject
 * is called. Each inject method writes the view model factory, error handler and navigator,
 * through BaseFieldSetters for activities or ExtraFieldSetters for fragments, and then sets a
 * screen-specific view model where the screen has one. Shop, checkout, store and event
 * repositories and view models are built fresh on every inject call from the outer API and
 * executor providers. Fragment navigators come from the enclosing home activity subcomponent, so
 * fragment subcomponents can only exist inside a HomeActivitySubcomponentImpl instance.
 */
package com.welvilor.foxtrot.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.di.injectors.DigitalGiftCardFragment;
import com.welvilor.foxtrot.giftcard.ui.DigitalGiftCardFragmentInjector;
import com.welvilor.foxtrot.di.injectors.GiftCardSelectionFragment;
import com.welvilor.foxtrot.giftcard.ui.GiftCardSelectionFragmentInjector;
import com.welvilor.foxtrot.di.injectors.PhysicalGiftCardFragment;
import com.welvilor.foxtrot.giftcard.ui.PhysicalGiftCardFragmentInjector;
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.basket.checkout.CheckOutRepository;
import com.welvilor.foxtrot.ui.basket.checkout.CheckOutViewModel;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragmentInjector;
import com.welvilor.foxtrot.ui.billing.BillingRepository;
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragmentInjector;
import com.welvilor.foxtrot.ui.home.AccountFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.AddNewCardFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.CartFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.CategoryFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.DigitalGiftCardFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.EventInfoFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.EventsFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.GiftCardSelectionFragmentSubcomponent;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.NotificationFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.OffersFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.OffersHowItWorksFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.PaymentCardListFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.PerksIntroFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.PhysicalGiftCardFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ProfileFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.RedeemGiftCardFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ShopDetailFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.StoresFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.SubCategoryFilterFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.WishlistFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.offers.OffersFragment;
import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment;
import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;
import com.welvilor.foxtrot.ui.home.shop.ShopRepository;
import com.welvilor.foxtrot.ui.home.shop.ShopViewModel;
import com.welvilor.foxtrot.ui.home.shop.detail.ShopDetailFragment;
import com.welvilor.foxtrot.ui.home.shop.detail.ShopDetailFragmentInjector;
import com.welvilor.foxtrot.ui.home.shop.detail.SubCategoryFilterFragment;
import com.welvilor.foxtrot.ui.home.shop.detail.SubCategoryFilterFragmentInjector;
import com.welvilor.foxtrot.ui.home.stores.EventInfoFragment;
import com.welvilor.foxtrot.ui.home.stores.EventsFragment;
import com.welvilor.foxtrot.ui.home.stores.EventsFragmentInjector;
import com.welvilor.foxtrot.ui.home.stores.EventsRepository;
import com.welvilor.foxtrot.ui.home.stores.EventsViewModel;
import com.welvilor.foxtrot.ui.home.stores.StoreRepository;
import com.welvilor.foxtrot.ui.home.stores.StoresFragment;
import com.welvilor.foxtrot.ui.home.stores.StoresFragmentInjector;
import com.welvilor.foxtrot.ui.home.stores.StoresViewModel;
import com.welvilor.foxtrot.ui.onboarding.landing.LandingActivity;
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivity;
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivityInjector;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;
import com.welvilor.foxtrot.util.ActivityNavigator;
import javax.inject.Provider;

/** Generated component wiring the app-wide providers into the activity and fragment subcomponents. */
public final class AppComponent2 implements AppComponent {
    /**
     * Supplies the API client to every repository built below; get() is called once per repository
     * constructed, not once per component.
     */
    private Provider<FoxtrotApi> apiServiceProvider;
    /**
     * Paired with the API provider in every repository constructor call in this class, so each
     * repository receives both from the outer component.
     */
    private Provider<AppExecutors> appExecutorsProvider;
    private Provider<BillingRepository> billingRepositoryProvider;
    /**
     * Read on every inject call for both activities and fragments; whether screens share one
     * factory instance depends on what this provider returns.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Providers of builders for the activity-level subcomponents. The expected call order is to
     * obtain a builder, pass the screen to create, and then call inject on the returned
     * subcomponent.
     */
    private Provider<ProductsSubcomponent.Builder> productsBuilderProvider;
    private Provider<HomeActivitySubcomponent.Builder> homeActivityBuilderProvider;
    private Provider<LandingSubcomponent.Builder> landingBuilderProvider;
    private Provider<GiftCardsSubcomponent.Builder> giftCardsBuilderProvider;
    private Provider<AgeFragmentSubcomponent.Builder> ageFragmentBuilderProvider;
    private Provider<ChangePasswordSubcomponent.Builder> changePasswordBuilderProvider;
    private Provider<ResetPasswordSubcomponent.Builder> resetPasswordBuilderProvider;
    private Provider<SplashSubcomponent.Builder> splashBuilderProvider;
    private Provider<SearchSubcomponent.Builder> searchBuilderProvider;

    /**
     * Fills an age restriction activity with the three base fields, plus a product view model and
     * an Android injector taken from the outer component.
     */
    private final class AgeRestrictionSubComponentImpl implements AgeRestrictionSubcomponent {
        /**
         * The activity argument is not stored; the instance to fill arrives again through inject,
         * so the same subcomponent could be given a different activity.
         */
        private AgeRestrictionSubComponentImpl(AgeRestrictionActivity activity) {}

        /**
         * Runs the setters in sequence and returns the same activity for chaining; inject discards
         * the return value.
         */
        private AgeRestrictionActivity injectAgeRestrictionActivity(AgeRestrictionActivity activity) {
            BaseFieldSetters.setNavigator(activity, createContextHelper());
            BaseFieldSetters.setErrorHandler(activity, AppComponent2.this.errorHandler());
            BaseFieldSetters.setViewModelFactory(activity, AppComponent2.this.viewModelFactoryProvider.get());
            // Besides the factory set just above, this screen also gets a view model directly from
            // the outer productViewModel().
            AgeRestrictionActivityInjector.injectViewModel(activity, AppComponent2.this.productViewModel());
            // The landing activity does not receive this injector; here it lets the age
            // restriction activity reach the outer androidInjector().
            AgeRestrictionActivityInjector.injectAndroidInjector(activity, AppComponent2.this.androidInjector());
            return activity;
        }

        /**
         * Creates a new ActivityNavigator on every inject, around the context from the outer
         * contextProvider, so two injected activities never share a navigator instance.
         */
        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        /**
         * Entry point used by callers; it only delegates, so any extra wiring for this screen
         * belongs in injectAgeRestrictionActivity.
         */
        @Override
        public void inject(AgeRestrictionActivity activity) {
            injectAgeRestrictionActivity(activity);
        }
    }

    /**
     * checkNotNull throws a NullPointerException for a null list, so a missing screen is reported
     * at create time rather than later during injection.
     */
    private final class AddressSubcomponentBuilder implements AddressSubcomponent.Builder {
        @Override
        public AddressSubcomponent create(AddressActivityList list) {
            checkNotNull(list);
            return new AddressSubComponentImpl(list);
        }
    }

    /**
     * Same null check as the other builders; the created subcomponent receives the activity only
     * to satisfy its constructor.
     */
    private final class ChangePasswordSubcomponentBuilder implements ChangePasswordSubcomponent.Builder {
        @Override
        public ChangePasswordSubcomponent create(ChangePasswordActivity activity) {
            checkNotNull(activity);
            return new ChangePasswordSubcomponentImpl(activity);
        }
    }

    /**
     * Landing gets only the three base fields. No view model or Android injector is written
     * directly into it.
     */
    private final class LandingComponentImpl implements LandingSubcomponent {
        private LandingComponentImpl(LandingActivity activity) {}

        /**
         * Sets the navigator first, then the error handler, then the factory, the same order as
         * the age restriction activity.
         */
        private LandingActivity injectLandingActivity(LandingActivity activity) {
            BaseFieldSetters.setNavigator(activity, createLoader());
            BaseFieldSetters.setErrorHandler(activity, AppComponent2.this.errorHandler());
            BaseFieldSetters.setViewModelFactory(activity, AppComponent2.this.viewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Built the same way as the age restriction navigator: a fresh ActivityNavigator per
         * inject around the outer context.
         */
        private ActivityNavigator createLoader() {
            return new ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        @Override
        public void inject(LandingActivity activity) {
            injectLandingActivity(activity);
        }
    }

    /**
     * Rejects a null activity before building, which mirrors every other builder in this class.
     */
    private final class LandingBuilder implements LandingSubcomponent.Builder {
        @Override
        public LandingSubcomponent create(LandingActivity activity) {
            checkNotNull(activity);
            return new LandingComponentImpl(activity);
        }
    }

    /**
     * Owns the fragments shown under the home activity. Each fragment subcomponent below is an
     * inner class that reads its navigator from this instance through activityNavigator() and its
     * other shared fields from AppComponent2.
     */
    private final class HomeActivitySubcomponentImpl implements HomeActivitySubcomponent {
        /**
         * Builder providers for further home fragments, held per home subcomponent instance rather
         * than on the outer component.
         */
        private Provider<AccountFragmentSubcomponent.Builder> accountFragmentBuilderProvider;
        private Provider<CartFragmentSubcomponent.Builder> cartFragmentBuilderProvider;
        private Provider<CategoryFragmentSubcomponent.Builder> categoryFragmentBuilderProvider;
        private Provider<HistoryFragmentSubcomponent.Builder> historyFragmentBuilderProvider;
        private Provider<NotificationFragmentSubcomponent.Builder> notificationFragmentBuilderProvider;
        private Provider<ProfileFragmentSubcomponent.Builder> profileFragmentBuilderProvider;
        private Provider<ShopDetailFragmentSubcomponent.Builder> shopDetailFragmentBuilderProvider;
        private Provider<SubCategoryFilterFragmentSubcomponent.Builder> subCategoryFilterFragmentBuilderProvider;
        private Provider<PaymentCardListFragmentSubcomponent.Builder> paymentCardListFragmentBuilderProvider;
        private Provider<WishlistFragmentSubcomponent.Builder> wishlistFragmentBuilderProvider;

        /**
         * Null-checks the perks intro fragment and then builds its subcomponent; the fragment
         * itself is filled only when inject is called.
         */
        private final class PerksIntroFragmentBuilder implements PerksIntroFragmentSubcomponent.Builder {
            @Override
            public PerksIntroFragmentSubcomponent create(PerksIntroFragment fragment) {
                checkNotNull(fragment);
                return new PerksIntroFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * No screen-specific view model: this fragment receives only the factory, the error
         * handler and the navigator.
         */
        private final class OffersHowItWorksFragmentSubcomponentImpl implements OffersHowItWorksFragmentSubcomponent {
            private OffersHowItWorksFragmentSubcomponentImpl(OffersHowItWorksFragment fragment) {}

            /**
             * Fragments set the factory first, then the error handler, then the navigator, which
             * is the reverse of the activity order above.
             */
            private OffersHowItWorksFragment injectOffersHowItWorksFragment(OffersHowItWorksFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                // The navigator comes from the enclosing home subcomponent, not from
                // AppComponent2, so fragments injected through one home instance use that
                // instance's activityNavigator().
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                return fragment;
            }

            @Override
            public void inject(OffersHowItWorksFragment fragment) {
                injectOffersHowItWorksFragment(fragment);
            }
        }

        /**
         * Throws on a null fragment; otherwise it returns a subcomponent that ignores the fragment
         * until inject.
         */
        private final class OffersHowItWorksFragmentBuilder implements OffersHowItWorksFragmentSubcomponent.Builder {
            @Override
            public OffersHowItWorksFragmentSubcomponent create(OffersHowItWorksFragment fragment) {
                checkNotNull(fragment);
                return new OffersHowItWorksFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Gives the digital gift card fragment a ShopViewModel backed by a new ShopRepository.
         */
        private final class DigitalGiftCardFragmentSubcomponentImpl implements DigitalGiftCardFragmentSubcomponent {
            private DigitalGiftCardFragmentSubcomponentImpl(DigitalGiftCardFragment fragment) {}

            private DigitalGiftCardFragment injectDigitalGiftCardFragment(DigitalGiftCardFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                // createShopViewModel runs on each inject, so a fragment injected again is handed
                // a new view model and repository rather than the earlier ones.
                DigitalGiftCardFragmentInjector.injectViewModel(fragment, createShopViewModel());
                return fragment;
            }

            /**
             * Calls get() on both outer providers at construction time. Whether the API client and
             * executors are shared between repositories depends on how those providers were built.
             */
            private ShopRepository createShopRepository() {
                return new ShopRepository(AppComponent2.this.apiServiceProvider.get(),
                        AppComponent2.this.appExecutorsProvider.get());
            }

            /**
             * The same repository and view model pair is built in the gift card selection,
             * subcategory filter and shop detail subcomponents. A change to how the shop view
             * model is made has to be repeated in all four places.
             */
            private ShopViewModel createShopViewModel() {
                return new ShopViewModel(createShopRepository());
            }

            @Override
            public void inject(DigitalGiftCardFragment fragment) {
                injectDigitalGiftCardFragment(fragment);
            }
        }

        /**
         * Standard builder: a null check, then a subcomponent that holds no state.
         */
        private final class DigitalGiftCardFragmentBuilder implements DigitalGiftCardFragmentSubcomponent.Builder {
            @Override
            public DigitalGiftCardFragmentSubcomponent create(DigitalGiftCardFragment fragment) {
                checkNotNull(fragment);
                return new DigitalGiftCardFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Wired exactly like the digital gift card screen, with its own fresh ShopViewModel and
         * ShopRepository per inject.
         */
        private final class GiftCardSelectionFragmentSubcomponentImpl implements GiftCardSelectionFragmentSubcomponent {
            private GiftCardSelectionFragmentSubcomponentImpl(GiftCardSelectionFragment fragment) {}

            private GiftCardSelectionFragment injectGiftCardSelectionFragment(GiftCardSelectionFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                // The view model is written after the base fields, so the factory, error handler
                // and navigator are already set when this line runs.
                GiftCardSelectionFragmentInjector.injectViewModel(fragment, createShopViewModel());
                return fragment;
            }

            private ShopRepository createShopRepository() {
                return new ShopRepository(AppComponent2.this.apiServiceProvider.get(),
                        AppComponent2.this.appExecutorsProvider.get());
            }

            private ShopViewModel createShopViewModel() {
                return new ShopViewModel(createShopRepository());
            }

            @Override
            public void inject(GiftCardSelectionFragment fragment) {
                injectGiftCardSelectionFragment(fragment);
            }
        }

        /**
         * Rejects a null fragment before building its subcomponent.
         */
        private final class GiftCardSelectionFragmentBuilder implements GiftCardSelectionFragmentSubcomponent.Builder {
            @Override
            public GiftCardSelectionFragmentSubcomponent create(GiftCardSelectionFragment fragment) {
                checkNotNull(fragment);
                return new GiftCardSelectionFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Card entry uses the billing view model from the outer component rather than one built
         * inside this class.
         */
        private final class AddNewCardFragmentSubcomponentImpl implements AddNewCardFragmentSubcomponent {
            private AddNewCardFragmentSubcomponentImpl(AddNewCardFragment fragment) {}

            private AddNewCardFragment injectAddNewCardFragment(AddNewCardFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                // The payment card list fragment also calls billingViewModel(); whether the two
                // screens share billing state depends on what that method returns.
                AddNewCardFragmentInjector.injectViewModel(fragment, AppComponent2.this.billingViewModel());
                return fragment;
            }

            @Override
            public void inject(AddNewCardFragment fragment) {
                injectAddNewCardFragment(fragment);
            }
        }

        /**
         * Null-checks the fragment, then returns an empty subcomponent whose inject does all the
         * wiring.
         */
        private final class AddNewCardFragmentBuilder implements AddNewCardFragmentSubcomponent.Builder {
            @Override
            public AddNewCardFragmentSubcomponent create(AddNewCardFragment fragment) {
                checkNotNull(fragment);
                return new AddNewCardFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Wired like the add-card screen: the three base fields plus the outer billing view model.
         */
        private final class PaymentCardListFragmentSubcomponentImpl implements PaymentCardListFragmentSubcomponent {
            private PaymentCardListFragmentSubcomponentImpl(PaymentCardListFragment fragment) {}

            private PaymentCardListFragment injectPaymentCardListFragment(PaymentCardListFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                PaymentCardListFragmentInjector.injectViewModel(fragment, AppComponent2.this.billingViewModel());
                return fragment;
            }

            @Override
            public void inject(PaymentCardListFragment fragment) {
                injectPaymentCardListFragment(fragment);
            }
        }

        /**
         * Same builder pattern; a null fragment fails here with a NullPointerException.
         */
        private final class PaymentCardListFragmentBuilder implements PaymentCardListFragmentSubcomponent.Builder {
            @Override
            public PaymentCardListFragmentSubcomponent create(PaymentCardListFragment fragment) {
                checkNotNull(fragment);
                return new PaymentCardListFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Unlike the digital gift card screen, the physical one gets a checkout view model, backed
         * by a CheckOutRepository built on the same API and executor providers.
         */
        private final class PhysicalGiftCardFragmentSubcomponentImpl implements PhysicalGiftCardFragmentSubcomponent {
            private PhysicalGiftCardFragmentSubcomponentImpl(PhysicalGiftCardFragment fragment) {}

            /**
             * Declared before the inject method but only called from it through
             * createCheckOutViewModel, so a new repository is made per inject.
             */
            private CheckOutRepository createCheckOutRepository() {
                return new CheckOutRepository(AppComponent2.this.apiServiceProvider.get(),
                        AppComponent2.this.appExecutorsProvider.get());
            }

            private CheckOutViewModel createCheckOutViewModel() {
                return new CheckOutViewModel(createCheckOutRepository());
            }

            private PhysicalGiftCardFragment injectPhysicalGiftCardFragment(PhysicalGiftCardFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                // The checkout view model is built only at this point, after the base fields are
                // set.
                PhysicalGiftCardFragmentInjector.injectViewModel(fragment, createCheckOutViewModel());
                return fragment;
            }

            @Override
            public void inject(PhysicalGiftCardFragment fragment) {
                injectPhysicalGiftCardFragment(fragment);
            }
        }

        /**
         * Throws for a null fragment; the returned subcomponent keeps no reference to it.
         */
        private final class PhysicalGiftCardFragmentBuilder implements PhysicalGiftCardFragmentSubcomponent.Builder {
            @Override
            public PhysicalGiftCardFragmentSubcomponent create(PhysicalGiftCardFragment fragment) {
                checkNotNull(fragment);
                return new PhysicalGiftCardFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Offers gets only the three base fields; no view model is set directly.
         */
        private final class OffersFragmentSubcomponentImpl implements OffersFragmentSubcomponent {
            private OffersFragmentSubcomponentImpl(OffersFragment fragment) {}

            private OffersFragment injectOffersFragment(OffersFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                return fragment;
            }

            @Override
            public void inject(OffersFragment fragment) {
                injectOffersFragment(fragment);
            }
        }

        /**
         * Standard null check, then construction of the offers subcomponent.
         */
        private final class OffersFragmentBuilder implements OffersFragmentSubcomponent.Builder {
            @Override
            public OffersFragmentSubcomponent create(OffersFragment fragment) {
                checkNotNull(fragment);
                return new OffersFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Event details need only the three base fields; the events list subcomponent below
         * additionally builds an EventsViewModel.
         */
        private final class EventInfoFragmentSubcomponentImpl implements EventInfoFragmentSubcomponent {
            private EventInfoFragmentSubcomponentImpl(EventInfoFragment fragment) {}

            private EventInfoFragment injectEventInfoFragment(EventInfoFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                return fragment;
            }

            @Override
            public void inject(EventInfoFragment fragment) {
                injectEventInfoFragment(fragment);
            }
        }

        /**
         * Null-checked builder for the event info subcomponent.
         */
        private final class EventInfoFragmentBuilder implements EventInfoFragmentSubcomponent.Builder {
            @Override
            public EventInfoFragmentSubcomponent create(EventInfoFragment fragment) {
                checkNotNull(fragment);
                return new EventInfoFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Gives the stores fragment a StoresViewModel built with the error handler and a fresh
         * StoreRepository.
         */
        private final class StoresFragmentSubcomponentImpl implements StoresFragmentSubcomponent {
            private StoresFragmentSubcomponentImpl(StoresFragment fragment) {}

            private StoresFragment injectStoresFragment(StoresFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                StoresFragmentInjector.injectViewModel(fragment, createStoresViewModel());
                return fragment;
            }

            private StoreRepository createStoreRepository() {
                return new StoreRepository(AppComponent2.this.apiServiceProvider.get(),
                        AppComponent2.this.appExecutorsProvider.get());
            }

            /**
             * errorHandler() is called here and again for the fragment's own field; the view model
             * and the fragment see the same handler only if that method returns one instance.
             */
            private StoresViewModel createStoresViewModel() {
                return new StoresViewModel(AppComponent2.this.errorHandler(), createStoreRepository());
            }

            @Override
            public void inject(StoresFragment fragment) {
                injectStoresFragment(fragment);
            }
        }

        /**
         * Rejects a null stores fragment before the subcomponent is made.
         */
        private final class StoresFragmentBuilder implements StoresFragmentSubcomponent.Builder {
            @Override
            public StoresFragmentSubcomponent create(StoresFragment fragment) {
                checkNotNull(fragment);
                return new StoresFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Mirrors the stores wiring with the events repository and view model, again passing the
         * error handler into the view model.
         */
        private final class EventsFragmentSubcomponentImpl implements EventsFragmentSubcomponent {
            private EventsFragmentSubcomponentImpl(EventsFragment fragment) {}

            private EventsRepository createEventsRepository() {
                return new EventsRepository(AppComponent2.this.apiServiceProvider.get(),
                        AppComponent2.this.appExecutorsProvider.get());
            }

            private EventsViewModel createEventsViewModel() {
                // The view model gets the error handler first and the new repository second,
                // matching the StoresViewModel constructor order.
                return new EventsViewModel(AppComponent2.this.errorHandler(), createEventsRepository());
            }

            private EventsFragment injectEventsFragment(EventsFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                // Set last, after the navigator, so a fresh EventsViewModel replaces any value
                // from an earlier inject of the same fragment.
                EventsFragmentInjector.injectViewModel(fragment, createEventsViewModel());
                return fragment;
            }

            @Override
            public void inject(EventsFragment fragment) {
                injectEventsFragment(fragment);
            }
        }

        /**
         * Null check, then a stateless events subcomponent.
         */
        private final class EventsFragmentBuilder implements EventsFragmentSubcomponent.Builder {
            @Override
            public EventsFragmentSubcomponent create(EventsFragment fragment) {
                checkNotNull(fragment);
                return new EventsFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Redeeming a gift card needs only the three base fields here; no view model is written
         * directly.
         */
        private final class RedeemGiftCardFragmentSubcomponentImpl implements RedeemGiftCardFragmentSubcomponent {
            private RedeemGiftCardFragmentSubcomponentImpl(RedeemGiftCardFragment fragment) {}

            private RedeemGiftCardFragment injectRedeemGiftCardFragment(RedeemGiftCardFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                return fragment;
            }

            @Override
            public void inject(RedeemGiftCardFragment fragment) {
                injectRedeemGiftCardFragment(fragment);
            }
        }

        /**
         * Builder for the redeem screen; create fails fast on null.
         */
        private final class RedeemGiftCardFragmentBuilder implements RedeemGiftCardFragmentSubcomponent.Builder {
            @Override
            public RedeemGiftCardFragmentSubcomponent create(RedeemGiftCardFragment fragment) {
                checkNotNull(fragment);
                return new RedeemGiftCardFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Gets its own ShopViewModel and ShopRepository per inject, built the same way as the
         * other shop-backed fragments.
         */
        private final class SubCategoryFilterFragmentSubcomponentImpl implements SubCategoryFilterFragmentSubcomponent {
            private SubCategoryFilterFragmentSubcomponentImpl(SubCategoryFilterFragment fragment) {}

            private SubCategoryFilterFragment injectSubCategoryFilterFragment(SubCategoryFilterFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                // Each subcategory filter injection makes a new view model, so it shares no view
                // model instance with the shop detail fragment.
                SubCategoryFilterFragmentInjector.injectViewModel(fragment, createShopViewModel());
                return fragment;
            }

            private ShopRepository createShopRepository() {
                return new ShopRepository(AppComponent2.this.apiServiceProvider.get(),
                        AppComponent2.this.appExecutorsProvider.get());
            }

            private ShopViewModel createShopViewModel() {
                return new ShopViewModel(createShopRepository());
            }

            @Override
            public void inject(SubCategoryFilterFragment fragment) {
                injectSubCategoryFilterFragment(fragment);
            }
        }

        /**
         * Standard null-checked builder for the subcategory filter subcomponent.
         */
        private final class SubCategoryFilterFragmentBuilder implements SubCategoryFilterFragmentSubcomponent.Builder {
            @Override
            public SubCategoryFilterFragmentSubcomponent create(SubCategoryFilterFragment fragment) {
                checkNotNull(fragment);
                return new SubCategoryFilterFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Shop detail fragment: the three base fields plus a fresh ShopViewModel built through the
         * local repository factory.
         */
        private final class ShopDetailFragmentSubcomponentImpl implements ShopDetailFragmentSubcomponent {
            private ShopDetailFragmentSubcomponentImpl(ShopDetailFragment fragment) {}

            private ShopDetailFragment injectShopDetailFragment(ShopDetailFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.errorHandler());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.activityNavigator());
                // The view model is built at this call, after the navigator from the enclosing
                // home subcomponent is already in place.
                ShopDetailFragmentInjector.injectViewModel(fragment, createShopViewModel());
                return fragment;
            }

            private ShopRepository createShopRepository() {
                return new ShopRepository(AppComponent2.this.apiServiceProvider.get(),
                        AppComponent2.this.appExecutorsProvider.get());
            }

            private ShopViewModel createShopViewModel() {
                return new ShopViewModel(createShopRepository());
            }

            /**
             * Only delegates; callers must reach this through a subcomponent created inside a
             * HomeActivitySubcomponentImpl, because the navigator comes from there.
             */
            @Override
            public void inject(ShopDetailFragment fragment) {
                injectShopDetailFragment(fragment);
            }
        }
    }
}
