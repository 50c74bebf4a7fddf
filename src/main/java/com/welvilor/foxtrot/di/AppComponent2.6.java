/*
 * Wires the cafe pickup, basket and billing screens to their dependencies. Nested builder classes
 * turn a screen instance into an injector, and that injector's inject call fills the screen's
 * fields. A builder first rejects a null screen through Preconditions.checkNotNull and then
 * constructs the matching injector. The injector ignores its constructor argument and works on
 * whatever object is later passed to inject. Injection reads shared values from the outer
 * component's provider fields and helper methods, and takes the navigator from the enclosing cafe
 * pickup subcomponent, so those must be ready before any inject call. The basket subcomponent
 * instead fills seventeen provider fields, each returning a new builder on every get call.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;
import com.welvilor.foxtrot.base.BindingFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.basket.BasketComponent;
import com.welvilor.foxtrot.ui.basket.BillingComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutFooterComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutSummaryComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutTotalComponent;
import com.welvilor.foxtrot.ui.basket.HomeBannerComponent;
import com.welvilor.foxtrot.ui.basket.HomeCardComponent;
import com.welvilor.foxtrot.ui.basket.HomeComponent;
import com.welvilor.foxtrot.ui.basket.HomeFooterComponent;
import com.welvilor.foxtrot.ui.basket.HomeItemComponent;
import com.welvilor.foxtrot.ui.basket.InjectorComponent;
import com.welvilor.foxtrot.ui.basket.LinesComponent;
import com.welvilor.foxtrot.ui.basket.LinesDetailComponent;
import com.welvilor.foxtrot.ui.basket.NestedFragmentDialog;
import com.welvilor.foxtrot.ui.basket.PickupComponent;
import com.welvilor.foxtrot.ui.basket.ProductComponent;
import com.welvilor.foxtrot.ui.basket.SlotsComponent;
import com.welvilor.foxtrot.ui.basket.cart.CartRepository;
import com.welvilor.foxtrot.ui.basket.cart.CartViewModel;
import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment;
import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionSheet;
import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2;
import com.welvilor.foxtrot.ui.basket.pickup.PickupInjector;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;
import com.welvilor.foxtrot.ui.billing.BillingBottomSheet;
import com.welvilor.foxtrot.ui.billing.BillingInjector;
import com.welvilor.foxtrot.ui.billing.BillingPresenterInjector;
import com.welvilor.foxtrot.ui.billing.BillingRepository;
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.BillingPaymentInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupAislesFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupListFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupProductFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupShopFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupStateInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.CompleteAccountInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.DiscountDescriptionInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.NestedDialogInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.PastOrdersFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupBannerInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupBannerStateInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupFooterInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupHeaderInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupPageInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupStateHolderInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupStateInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.ProductPageInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.StoreInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.ViewStateInjector;
import com.welvilor.foxtrot.ui.product.ProductDetailsInjector;
import com.welvilor.foxtrot.ui.product.ProductInfoFragment;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;

import java.util.Collections;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

// Dagger component: builders and member injectors for the cafe pickup, basket and billing screens.
public final class AppComponent2 implements AppComponent {
    /**
     * Only the AddPromoCodeFragment2 cart repository reads this in this file, calling get() once
     * per injection to take an AppExecutors for the CartRepository constructor.
     */
    private Provider<AppExecutors> apiServiceProvider;
    /**
     * Supplies the FoxtrotApi passed as the second CartRepository argument. Like the field above,
     * it is dereferenced at injection time, so it must be assigned before that inject call, or a
     * NullPointerException follows.
     */
    private Provider<FoxtrotApi> preferencesProvider;
    private Provider<BillingRepository> billingHelper;
    /**
     * Every member injector here calls get() on this at the moment of injection and passes the
     * result to the screen's setViewModelFactory. Whether screens share one factory therefore
     * depends on what this provider returns, not on anything in this class.
     */
    private Provider<ViewModelFactory> viewModelFactory;
    /**
     * Each of these fields holds a Provider whose get() yields a builder for one activity's
     * subcomponent. By the pattern of the builders below, a builder then takes the activity
     * instance in create.
     */
    private Provider<SplashSubcomponent.Builder> splashActivityFactory;
    private Provider<HomeSubcomponent.Builder> homeActivityFactory;
    private Provider<LandingSubcomponent.Builder> landingActivityProvider;
    private Provider<ResetPasswordSubcomponent.Builder> resetPasswordActivityProvider;
    private Provider<ProfileSubcomponent.Builder> profileActivityProvider;
    private Provider<SearchShopSubcomponent.Builder> searchShopActivityProvider;
    private Provider<ConciergeSubcomponent.Builder> conciergeActivityProvider;
    private Provider<ReferralsHistorySubcomponent.Builder> referralsHistoryActivityFactory;
    private Provider<OrderHistorySubcomponent.Builder> orderHistoryActivityFactory;
    private Provider<OrderDetailsSubcomponent.Builder> orderDetailsActivityProvider;
    private Provider<ProductInfoSubcomponent.Builder> productInfoActivityProvider;
    private Provider<PerksIntroductionSubcomponent.Builder> perksIntroductionActivityFactory;

    /**
     * Maps an AddressActivityList to its subcomponent. The null check runs before construction, so
     * a null activity fails with a NullPointerException from Dagger's Preconditions and no
     * subcomponent is made.
     */
    private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder {
        @Override
        public AddressListSubcomponent create(AddressActivityList instance) {
            Preconditions.checkNotNull(instance);
            return new AddressListSubcomponentImpl(instance);
        }
    }

    /**
     * Same shape for ChangePasswordActivity: validate, then wrap the activity in a new
     * ChangePasswordSubcomponentImpl. Two create calls give two separate subcomponents.
     */
    private final class ChangePasswordSubcomponentBuilder implements ChangePasswordSubcomponent.Builder {
        @Override
        public ChangePasswordSubcomponent create(ChangePasswordActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ChangePasswordSubcomponentImpl(instance);
        }
    }

    /**
     * Scope for one CafePickupActivity. Its nested builders each pair one fragment or sheet type
     * with one injector. The injectors take the view model factory and error helper from the outer
     * AppComponent2, and the navigator from this subcomponent's createActivityNavigator.
     */
    private final class CafePickupSubcomponentImpl implements CafePickupSubcomponent {
        /**
         * Builder providers by injector kind. The builder classes below show which screen each
         * kind accepts: for example, a ProductPageInjector.Builder takes a ProductInfoFragment, a
         * StoreInjector.Builder a CafePickupListFragment, and a BasketSheetInjector.Builder an
         * AddPromoCodeFragment2.
         */
        private Provider<ProductPageInjector.Builder> productPageBuilderProvider;
        private Provider<StoreInjector.Builder> storeBuilderProvider;
        private Provider<PickupPageInjector.Builder> pickupPageBuilderProvider;
        private Provider<PickupBannerInjector.Builder> pickupBannerBuilderProvider;
        private Provider<PickupFooterInjector.Builder> pickupFooterBuilderProvider;
        private Provider<BasketSheetInjector.Builder> basketSheetBuilderProvider;

        /**
         * The bottom sheet is handed to BillingFragmentSubcomponent rather than to a member
         * injector defined in this class. As with every builder here, null is rejected first.
         */
        private final class BillingDialogInjectorBuilder implements BillingDialogInjector.Builder {
            @Override
            public BillingDialogInjector create(BillingBottomSheet instance) {
                Preconditions.checkNotNull(instance);
                return new BillingFragmentSubcomponent(instance);
            }
        }

        /**
         * Covers NestedFragmentDialog with the base fields only: factory, error helper and
         * navigator, set through BindingFieldSetters rather than ExtraFieldSetters, with no
         * screen-specific value.
         */
        private final class NestedDialogInjectorImpl implements NestedDialogInjector {
            /**
             * The dialog passed in is not kept; the object to fill arrives again through inject.
             */
            private NestedDialogInjectorImpl(NestedFragmentDialog instance) {}

            /**
             * Each value is obtained at the moment of injection, so injecting the same dialog
             * twice calls viewModelFactory.get(), createUtilHelper() and createActivityNavigator()
             * twice and overwrites the earlier fields.
             */
            private NestedFragmentDialog injectMembers(NestedFragmentDialog instance) {
                BindingFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                BindingFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                // Qualified with CafePickupSubcomponentImpl.this because the navigator comes from
                // the enclosing activity subcomponent, while the two lines above reach the outer
                // AppComponent2.
                BindingFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                return instance;
            }

            /**
             * Entry point for callers. The instance returned by injectMembers is dropped because
             * its fields are already set in place.
             */
            @Override
            public void inject(NestedFragmentDialog arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Returns a CompleteAccountInjectorImpl for a non-null CompleteAccountFragment. Like the
         * other builders, it creates a new injector per create call.
         */
        private final class CompleteAccountInjectorBuilder implements CompleteAccountInjector.Builder {
            @Override
            public CompleteAccountInjector create(CompleteAccountFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CompleteAccountInjectorImpl(instance);
            }
        }

        /**
         * Injector for AddPromoCodeFragment2, reached through the BasketSheetInjector type.
         * Besides the three base fields, it gives the fragment a listener built from a cart view
         * model and a store taken from the cafe pickup view model provider.
         */
        private final class BasketItemViewModelInjectorImpl implements BasketSheetInjector {
            private BasketItemViewModelInjectorImpl(AddPromoCodeFragment2 instance) {}

            /**
             * Builds a new CartRepository on each call from the AppExecutors and FoxtrotApi
             * providers, in that argument order.
             */
            private CartRepository createRepository() {
                return new CartRepository(AppComponent2.this.apiServiceProvider.get(), AppComponent2.this.preferencesProvider.get());
            }

            /**
             * Also new on each call, so each injected fragment gets its own CartViewModel holding
             * its own CartRepository. Nothing here keeps them across injections.
             */
            private CartViewModel createViewModel() {
                return new CartViewModel(createRepository());
            }

            private AddPromoCodeFragment2 injectMembers(AddPromoCodeFragment2 instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // The cart view model becomes the listener. Its repository is created within this
                // same statement, after the three base setters have run.
                PickupInjector.injectListener(instance, createViewModel());
                // The store comes from createCafePickupViewModelProvider(), the same source the
                // cafe pickup fragment injectors below use for their state holders. It is called
                // once per injection.
                PickupInjector.injectStore(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(AddPromoCodeFragment2 arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Creates the BasketSheetInjector for an AddPromoCodeFragment2, backed by
         * BasketItemViewModelInjectorImpl above.
         */
        private final class ProductSubcomponentBuilder implements BasketSheetInjector.Builder {
            @Override
            public BasketSheetInjector create(AddPromoCodeFragment2 instance) {
                Preconditions.checkNotNull(instance);
                return new BasketItemViewModelInjectorImpl(instance);
            }
        }

        /**
         * Injector for AddNewCardFragment: the base fields go in through ExtraFieldSetters, then
         * the billing view model provider goes in through BillingInjector.inject.
         */
        private final class BillingInjectorImpl implements BillingFragmentInjector {
            private BillingInjectorImpl(AddNewCardFragment instance) {}

            private AddNewCardFragment injectMembers(AddNewCardFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // createBillingViewModelProvider() runs once per injection.
                // PaymentCardListFragment below takes a value from the same source through
                // BillingPresenterInjector instead.
                BillingInjector.inject(instance, AppComponent2.this.createBillingViewModelProvider());
                return instance;
            }

            @Override
            public void inject(AddNewCardFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Returns a BillingFragmentInjector for a non-null AddNewCardFragment, with a new
         * BillingInjectorImpl each time.
         */
        private final class BillingActivitySubcomponentBuilder implements BillingFragmentInjector.Builder {
            @Override
            public BillingFragmentInjector create(AddNewCardFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BillingInjectorImpl(instance);
            }
        }

        /**
         * Same steps as the AddNewCardFragment injector, for PaymentCardListFragment, with
         * BillingPresenterInjector.inject as the last setter.
         */
        private final class BillingPaymentInjectorImpl implements BillingPaymentInjector {
            private BillingPaymentInjectorImpl(PaymentCardListFragment instance) {}

            private PaymentCardListFragment injectMembers(PaymentCardListFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                BillingPresenterInjector.inject(instance, AppComponent2.this.createBillingViewModelProvider());
                return instance;
            }

            @Override
            public void inject(PaymentCardListFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Returns a BillingPaymentInjector for a non-null PaymentCardListFragment.
         */
        private final class BillingFragmentSubcomponentBuilder2 implements BillingPaymentInjector.Builder {
            @Override
            public BillingPaymentInjector create(PaymentCardListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BillingPaymentInjectorImpl(instance);
            }
        }

        /**
         * DiscountDescriptionSheet, like NestedFragmentDialog, gets only the three base fields
         * through BindingFieldSetters.
         */
        private final class DiscountDescriptionInjectorImpl implements DiscountDescriptionInjector {
            private DiscountDescriptionInjectorImpl(DiscountDescriptionSheet instance) {}

            private DiscountDescriptionSheet injectMembers(DiscountDescriptionSheet instance) {
                BindingFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                BindingFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                BindingFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                return instance;
            }

            @Override
            public void inject(DiscountDescriptionSheet arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Returns a new DiscountDescriptionInjectorImpl per create call after the null check.
         */
        private final class DiscountDescriptionInjectorBuilder implements DiscountDescriptionInjector.Builder {
            @Override
            public DiscountDescriptionInjector create(DiscountDescriptionSheet instance) {
                Preconditions.checkNotNull(instance);
                return new DiscountDescriptionInjectorImpl(instance);
            }
        }

        /**
         * For CafePickupProductFragment, reached through the PickupFooterInjector type. Its state
         * holder is the cafe pickup view model provider, set through ViewStateInjector.
         */
        private final class CafePickupFormInjectorImpl implements PickupFooterInjector {
            private CafePickupFormInjectorImpl(CafePickupProductFragment instance) {}

            private CafePickupProductFragment injectMembers(CafePickupProductFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                ViewStateInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(CafePickupProductFragment arg0) {
                injectMembers(arg0);
            }
        }

        private final class PickupFooterInjectorBuilder implements PickupFooterInjector.Builder {
            @Override
            public PickupFooterInjector create(CafePickupProductFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupFormInjectorImpl(instance);
            }
        }

        /**
         * For PastOrdersFragment, reached through the PickupHeaderInjector type. The state holder
         * goes in through CafePickupStateInjector.
         */
        private final class CafePickupSummaryInjectorImpl implements PickupHeaderInjector {
            private CafePickupSummaryInjectorImpl(PastOrdersFragment instance) {}

            private PastOrdersFragment injectMembers(PastOrdersFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                CafePickupStateInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(PastOrdersFragment arg0) {
                injectMembers(arg0);
            }
        }

        private final class PickupHeaderInjectorBuilder implements PickupHeaderInjector.Builder {
            @Override
            public PickupHeaderInjector create(PastOrdersFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupSummaryInjectorImpl(instance);
            }
        }

        /**
         * For CafePickupShopFragment, reached through the PickupBannerInjector type. The state
         * holder goes in through PickupBannerStateInjector.
         */
        private final class CafePickupListInjectorImpl implements PickupBannerInjector {
            private CafePickupListInjectorImpl(CafePickupShopFragment instance) {}

            private CafePickupShopFragment injectMembers(CafePickupShopFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                PickupBannerStateInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(CafePickupShopFragment arg0) {
                injectMembers(arg0);
            }
        }

        private final class PickupBannerInjectorBuilder implements PickupBannerInjector.Builder {
            @Override
            public PickupBannerInjector create(CafePickupShopFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupListInjectorImpl(instance);
            }
        }

        /**
         * For CafePickupAislesFragment, reached through the PickupPageInjector type. The state
         * holder goes in through PickupStateInjector.
         */
        private final class CafePickupMapInjectorImpl implements PickupPageInjector {
            private CafePickupMapInjectorImpl(CafePickupAislesFragment instance) {}

            private CafePickupAislesFragment injectMembers(CafePickupAislesFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                PickupStateInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(CafePickupAislesFragment arg0) {
                injectMembers(arg0);
            }
        }

        private final class PickupPageInjectorBuilder implements PickupPageInjector.Builder {
            @Override
            public PickupPageInjector create(CafePickupAislesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupMapInjectorImpl(instance);
            }
        }

        /**
         * For CafePickupListFragment, reached through the StoreInjector type, with the state
         * holder set through PickupStateHolderInjector. The five cafe pickup fragment injectors
         * differ only in target type and in this last static setter; each calls
         * createCafePickupViewModelProvider() once per injection.
         */
        private final class CafePickupDetailInjectorImpl implements StoreInjector {
            private CafePickupDetailInjectorImpl(CafePickupListFragment instance) {}

            private CafePickupListFragment injectMembers(CafePickupListFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                PickupStateHolderInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(CafePickupListFragment arg0) {
                injectMembers(arg0);
            }
        }

        private final class StoreInjectorBuilder implements StoreInjector.Builder {
            @Override
            public StoreInjector create(CafePickupListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupDetailInjectorImpl(instance);
            }
        }

        /**
         * For ProductInfoFragment, reached through the ProductPageInjector type. The last step
         * passes createProductViewModelProvider() to ProductDetailsInjector.setNavigator, after
         * the base navigator has been set.
         */
        private final class ProductInjectorImpl implements ProductPageInjector {
            private ProductInjectorImpl(ProductInfoFragment instance) {}

            private ProductInfoFragment injectMembers(ProductInfoFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                ProductDetailsInjector.setNavigator(instance, AppComponent2.this.createProductViewModelProvider());
                return instance;
            }

            @Override
            public void inject(ProductInfoFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Returns a new ProductInjectorImpl for a non-null ProductInfoFragment.
         */
        private final class ProductPageInjectorBuilder implements ProductPageInjector.Builder {
            @Override
            public ProductPageInjector create(ProductInfoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProductInjectorImpl(instance);
            }
        }
    }

    /**
     * Entry into the cafe pickup scope. A null CafePickupActivity is rejected; otherwise each call
     * makes a new CafePickupSubcomponentImpl, with its own instance fields.
     */
    private final class CafePickupBuilder implements CafePickupSubcomponent.Builder {
        @Override
        public CafePickupSubcomponent create(CafePickupActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CafePickupSubcomponentImpl(instance);
        }
    }

    /**
     * Scope for one BasketActivity. Its state is the seventeen builder providers below, all filled
     * by initialize during construction.
     */
    private final class BasketComponentImpl implements BasketSubcomponent {
        /**
         * Go by each field's Provider type: for example, addressSelectBuilderProvider yields a
         * CheckoutSummaryComponent.Builder and wishlistBuilderProvider yields a
         * PickupComponent.Builder.
         */
        private Provider<CheckoutSummaryComponent.Builder> addressSelectBuilderProvider;
        private Provider<PickupComponent.Builder> wishlistBuilderProvider;
        private Provider<ProductComponent.Builder> productDisplayBuilderProvider;
        private Provider<LinesComponent.Builder> cartBuilderProvider;
        private Provider<SlotsComponent.Builder> productBuilderProvider;
        private Provider<LinesDetailComponent.Builder> basketCartBuilderProvider;
        private Provider<InjectorComponent.Builder> injectorBuilderProvider;
        private Provider<BasketComponent.Builder> billingBuilderProvider;
        private Provider<BillingComponent.Builder> billingInjectorBuilderProvider;
        private Provider<CheckoutTotalComponent.Builder> checkoutTotalBuilderProvider;
        private Provider<CheckoutComponent.Builder> addressInjectorBuilderProvider;
        private Provider<HomeComponent.Builder> homeListBuilderProvider;
        private Provider<HomeBannerComponent.Builder> homeDetailBuilderProvider;
        private Provider<HomeFooterComponent.Builder> homeItemBuilderProvider;
        private Provider<HomeItemComponent.Builder> homeHeaderBuilderProvider;
        private Provider<HomeCardComponent.Builder> homeBuilderProvider;
        private Provider<CheckoutFooterComponent.Builder> basketInjectorBuilderProvider;

        /**
         * initialize runs inside the constructor, so every provider field is assigned before the
         * constructor returns the object to its caller.
         */
        private BasketComponentImpl(final BasketActivity instance) {initialize(instance);}

        /**
         * Builds a new DispatchingAndroidInjector on each call from getInjectorMap() and an empty
         * string-keyed map. Lookups therefore rely only on the class-keyed entries that
         * getInjectorMap supplies.
         */
        private DispatchingAndroidInjector<Object> mapFactory() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorMap(), Collections.emptyMap());
        }

        /**
         * Assigns all seventeen provider fields. The assignment order differs from the declaration
         * order (wishlistBuilderProvider is set fifth), which has no effect, because each provider
         * only constructs its builder when get() is called.
         */
        private void initialize(final BasketActivity instance) {
            // The anonymous providers keep no state: every get() returns a new
            // CheckoutSummaryComponentBuilder, so two callers never share a builder.
            this.addressSelectBuilderProvider = new Provider<CheckoutSummaryComponent.Builder>() {
                @Override
                public CheckoutSummaryComponent.Builder get() {
                    return new CheckoutSummaryComponentBuilder();
                }
            };
            this.productDisplayBuilderProvider = new Provider<ProductComponent.Builder>() {
                @Override
                public ProductComponent.Builder get() {
                    return new ProductComponentBuilder();
                }
            };
            this.cartBuilderProvider = new Provider<LinesComponent.Builder>() {
                @Override
                public LinesComponent.Builder get() {
                    return new LinesComponentBuilder();
                }
            };
            this.productBuilderProvider = new Provider<SlotsComponent.Builder>() {
                @Override
                public SlotsComponent.Builder get() {
                    return new SlotsComponentBuilder();
                }
            };
            this.wishlistBuilderProvider = new Provider<PickupComponent.Builder>() {
                @Override
                public PickupComponent.Builder get() {
                    return new PickupComponentBuilder();
                }
            };
            this.basketCartBuilderProvider = new Provider<LinesDetailComponent.Builder>() {
                @Override
                public LinesDetailComponent.Builder get() {
                    return new LinesDetailComponentBuilder();
                }
            };
            this.injectorBuilderProvider = new Provider<InjectorComponent.Builder>() {
                @Override
                public InjectorComponent.Builder get() {
                    return new InjectorComponentBuilder();
                }
            };
            // billingBuilderProvider yields a BasketComponent.Builder, and
            // billingInjectorBuilderProvider below yields a BillingComponent.Builder.
            this.billingBuilderProvider = new Provider<BasketComponent.Builder>() {
                @Override
                public BasketComponent.Builder get() {
                    return new BasketComponentBuilder();
                }
            };
            this.billingInjectorBuilderProvider = new Provider<BillingComponent.Builder>() {
                @Override
                public BillingComponent.Builder get() {
                    return new BillingComponentBuilder();
                }
            };
            this.checkoutTotalBuilderProvider = new Provider<CheckoutTotalComponent.Builder>() {
                @Override
                public CheckoutTotalComponent.Builder get() {
                    return new CheckoutTotalComponentBuilder();
                }
            };
            // addressInjectorBuilderProvider yields a CheckoutComponent.Builder.
            this.addressInjectorBuilderProvider = new Provider<CheckoutComponent.Builder>() {
                @Override
                public CheckoutComponent.Builder get() {
                    return new CheckoutComponentBuilder();
                }
            };
            // The home providers yield these builders: homeListBuilderProvider a HomeComponent
            // one, homeDetailBuilderProvider a HomeBannerComponent one, homeItemBuilderProvider a
            // HomeFooterComponent one, homeHeaderBuilderProvider a HomeItemComponent one, and
            // homeBuilderProvider a HomeCardComponent one.
            this.homeListBuilderProvider = new Provider<HomeComponent.Builder>() {
                @Override
                public HomeComponent.Builder get() {
                    return new HomeComponentBuilder();
                }
            };
            this.homeDetailBuilderProvider = new Provider<HomeBannerComponent.Builder>() {
                @Override
                public HomeBannerComponent.Builder get() {
                    return new HomeBannerComponentBuilder();
                }
            };
            this.homeItemBuilderProvider = new Provider<HomeFooterComponent.Builder>() {
                @Override
                public HomeFooterComponent.Builder get() {
                    return new HomeFooterComponentBuilder();
                }
            };
            this.homeHeaderBuilderProvider = new Provider<HomeItemComponent.Builder>() {
                @Override
                public HomeItemComponent.Builder get() {
                    return new HomeItemComponentBuilder();
                }
            };
            this.homeBuilderProvider = new Provider<HomeCardComponent.Builder>() {
                @Override
                public HomeCardComponent.Builder get() {
                    return new HomeCardComponentBuilder();
                }
            };
            // Last assignment; after it all seventeen declared fields hold providers.
            // basketInjectorBuilderProvider yields a CheckoutFooterComponent.Builder.
            this.basketInjectorBuilderProvider = new Provider<CheckoutFooterComponent.Builder>() {
                @Override
                public CheckoutFooterComponent.Builder get() {
                    return new CheckoutFooterComponentBuilder();
                }
            };
        }
    }
}
