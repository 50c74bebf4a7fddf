/*
 * Wires screens to their dependencies: each Builder takes an activity or fragment, checks it is
 * not null and returns an injector whose inject() fills that screen's fields. Injection sets a
 * navigator, an error handler and a view-model factory through BaseFieldSetters for activities or
 * ExtraFieldSetters for fragments, then hands most screens a view model built on a repository over
 * apiServiceProvider and apiProvider. The outer provider fields are the only state the injectors
 * share, so they must hold providers before any inject() call runs. Repositories, view models and
 * navigators are built anew on each injection, so two screens never receive the same instance from
 * these methods.
 */
package com.welvilor.foxtrot.di;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.data.ApiClient;
import com.welvilor.foxtrot.data.ApiService;
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;
import com.welvilor.foxtrot.gift.redeem.RedeemGiftCardInjector;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.AddressActivityListInjector;
import com.welvilor.foxtrot.ui.address.AddressRepository;
import com.welvilor.foxtrot.ui.address.AddressViewModel;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.address.EditAddressActivityInjector;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.basket.BasketComponent;
import com.welvilor.foxtrot.ui.basket.BasketFragmentComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutFooterComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutSummaryComponent;
import com.welvilor.foxtrot.ui.basket.HomeCardComponent;
import com.welvilor.foxtrot.ui.basket.LinesComponent;
import com.welvilor.foxtrot.ui.basket.LinesDetailComponent;
import com.welvilor.foxtrot.ui.basket.PickupComponent;
import com.welvilor.foxtrot.ui.basket.ProductComponent;
import com.welvilor.foxtrot.ui.basket.SlotsComponent;
import com.welvilor.foxtrot.ui.basket.cart.CartFragment;
import com.welvilor.foxtrot.ui.basket.cart.CartRepository;
import com.welvilor.foxtrot.ui.basket.cart.CartViewModel;
import com.welvilor.foxtrot.ui.basket.cart.CheckoutInterface3;
import com.welvilor.foxtrot.ui.basket.checkout.CheckOutRepository;
import com.welvilor.foxtrot.ui.basket.checkout.CheckOutViewModel;
import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment;
import com.welvilor.foxtrot.ui.basket.checkout.DeliveryInstructionFragment;
import com.welvilor.foxtrot.ui.basket.checkout.LinesDetailInjector;
import com.welvilor.foxtrot.ui.basket.checkout.LinesInjector;
import com.welvilor.foxtrot.ui.basket.gifting.GiftingOptionsFragment;
import com.welvilor.foxtrot.ui.basket.gifting.SlotsInjector;
import com.welvilor.foxtrot.ui.basket.pickup.PickupFragment;
import com.welvilor.foxtrot.ui.basket.pickup.PickupFragmentInjector;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;
import com.welvilor.foxtrot.ui.billing.BillingInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;
import com.welvilor.foxtrot.ui.product.DisplayProductActivity;
import com.welvilor.foxtrot.ui.product.ProductDetailsInjector;
import com.welvilor.foxtrot.ui.product.ProductInfoFragment;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;
import com.welvilor.foxtrot.util.ActivityNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements AppComponent by nesting one Builder and one injector per screen, so every injector
 * can reach the outer providers and helper methods directly.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Network dependencies read by every repository built below; each repository constructor takes
     * one object from apiServiceProvider and one from apiProvider, in that order.
     */
    private Provider<ApiService> apiServiceProvider;
    private Provider<ApiClient> apiProvider;
    /**
     * Read once per injected screen, in every inject path shown, to supply the view-model factory.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Supplies the Context each ActivityNavigator is built from; it is read again on every
     * createNavigator() call.
     */
    private Provider<Context> contextProvider;
    /**
     * Provider fields for activity subcomponent builders; their type, not their name, tells which
     * builder each yields, e.g. landingActivityProvider yields LandingSubcomponent.Builder.
     */
    private Provider<SplashSubcomponent.Builder> splashActivityFactory;
    private Provider<HomeSubcomponent.Builder> homeActivityFactory;
    private Provider<LandingSubcomponent.Builder> landingActivityProvider;
    private Provider<ResetPasswordSubcomponent.Builder> resetPasswordActivityProvider;
    private Provider<AllSetSubcomponent.Builder> allSetActivityProvider;
    private Provider<ConciergeSubcomponent.Builder> conciergeActivityProvider;
    private Provider<ReferralsHistorySubcomponent.Builder> referralsHistoryActivityFactory;

    /**
     * Factory for CafePickupSubcomponent that rejects a null activity before creating the
     * subcomponent.
     */
    private final class CafePickupBuilder implements CafePickupSubcomponent.Builder {
        @Override
        public CafePickupSubcomponent create(CafePickupActivity activity) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a null
            // activity fails here rather than at injection time.
            Preconditions.checkNotNull(activity);
            return new CafePickupSubcomponentImpl(activity);
        }
    }

    /**
     * Factory for ChangePasswordSubcomponent with the same null check on its activity.
     */
    private final class ChangePasswordSubcomponentBuilder implements ChangePasswordSubcomponent.Builder {
        @Override
        public ChangePasswordSubcomponent create(ChangePasswordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChangePasswordSubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for a BasketActivity whose nested Builder and injector pairs serve the
     * fragments shown inside the basket flow. The activity passed to the constructor is not kept,
     * so nothing below depends on which basket instance created it.
     */
    private final class BasketComponentImpl implements BasketSubcomponent {

        /**
         * Each field's type, not its name, tells which fragment builder it holds: for instance
         * billingBuilderProvider yields BasketComponent.Builder, which BillingBuilder implements
         * for AddNewCardFragment.
         */
        private Provider<CheckoutSummaryComponent.Builder> addressSelectBuilderProvider;
        private Provider<ProductComponent.Builder> productDisplayBuilderProvider;
        private Provider<LinesComponent.Builder> cartBuilderProvider;
        private Provider<SlotsComponent.Builder> productBuilderProvider;
        private Provider<LinesDetailComponent.Builder> basketCartBuilderProvider;
        private Provider<BasketComponent.Builder> billingBuilderProvider;
        private Provider<HomeCardComponent.Builder> homeBuilderProvider;
        private Provider<BasketFragmentComponent.Builder> basketFragmentBuilderProvider;

        private BasketComponentImpl(BasketActivity basketActivity) {
        }

        /**
         * Builds a fresh ActivityNavigator from the current Context on every call, so each
         * fragment gets its own navigator.
         */
        private ActivityNavigator createNavigator() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * Injector for GetOneFragment that sets only the three base fields and hands over no
         * screen-specific view model.
         */
        private final class HomeCardInjector implements HomeCardComponent {
            private HomeCardInjector(GetOneFragment b_) {
            }

            /**
             * Sets the factory first, then the error handler, then the navigator; every fragment
             * injector in this class keeps that order.
             */
            private GetOneFragment injectHome(GetOneFragment b_) {
                // The provided factory is passed as an androidx ViewModelProvider.Factory, the
                // type the setter accepts.
                ExtraFieldSetters.setViewModelFactory(b_, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(b_, createHelper());
                ExtraFieldSetters.setNavigator(b_, createNavigator());
                return b_;
            }

            @Override
            public void inject(GetOneFragment b_) {
                injectHome(b_);
            }
        }

        /**
         * Injector for AddNewCardFragment; besides the base fields it passes the result of
         * billingViewModel() to BillingInjector.
         */
        private final class BillingActivityInjector implements BasketComponent {
            private BillingActivityInjector(AddNewCardFragment a3) {
            }

            private AddNewCardFragment injectBilling(AddNewCardFragment a3) {
                ExtraFieldSetters.setViewModelFactory(a3, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(a3, createHelper());
                ExtraFieldSetters.setNavigator(a3, createNavigator());
                // Runs after the base fields are set, so by the time this call returns every field
                // of the fragment is filled.
                BillingInjector.inject(a3, billingViewModel());
                return a3;
            }

            @Override
            public void inject(AddNewCardFragment a3) {
                injectBilling(a3);
            }
        }

        /**
         * Builder used for AddNewCardFragment; it rejects null and returns a
         * BillingActivityInjector.
         */
        private final class BillingBuilder implements BasketComponent.Builder {
            @Override
            public BasketComponent create(AddNewCardFragment a3) {
                Preconditions.checkNotNull(a3);
                return new BillingActivityInjector(a3);
            }
        }

        /**
         * Injector for RedeemGiftCardFragment that builds a CheckOutViewModel on its own
         * CheckOutRepository.
         */
        private final class BasketInjector implements CheckoutFooterComponent {
            private BasketInjector(RedeemGiftCardFragment h_) {
            }

            /**
             * A new repository is created on every call; nothing is cached, so each injection has
             * its own repository.
             */
            private CheckOutRepository checkOutRepository() {
                return new CheckOutRepository(apiServiceProvider.get(), apiProvider.get());
            }

            private CheckOutViewModel checkOutViewModel() {
                return new CheckOutViewModel(checkOutRepository());
            }

            private RedeemGiftCardFragment injectCheckout(RedeemGiftCardFragment h_) {
                ExtraFieldSetters.setViewModelFactory(h_, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(h_, createHelper());
                ExtraFieldSetters.setNavigator(h_, createNavigator());
                // Trace: inject(h_) sets the three base fields, then calls
                // RedeemGiftCardInjector.inject with new CheckOutViewModel(new
                // CheckOutRepository(apiServiceProvider.get(), apiProvider.get())).
                RedeemGiftCardInjector.inject(h_, checkOutViewModel());
                return h_;
            }

            @Override
            public void inject(RedeemGiftCardFragment h_) {
                injectCheckout(h_);
            }
        }

        /**
         * Builder for RedeemGiftCardFragment; the null check runs before the injector is created.
         */
        private final class BasketInjectorBuilder implements CheckoutFooterComponent.Builder {
            @Override
            public CheckoutFooterComponent create(RedeemGiftCardFragment h_) {
                Preconditions.checkNotNull(h_);
                return new BasketInjector(h_);
            }
        }

        /**
         * Injector for DeliveryInstructionFragment; it builds the same checkout view-model chain
         * as BasketInjector but passes it to LinesDetailInjector.
         */
        private final class WishlistInjector implements LinesDetailComponent {
            private WishlistInjector(DeliveryInstructionFragment e_) {
            }

            private CheckOutRepository checkOutRepository() {
                return new CheckOutRepository(apiServiceProvider.get(), apiProvider.get());
            }

            private CheckOutViewModel checkOutViewModel() {
                return new CheckOutViewModel(checkOutRepository());
            }

            private DeliveryInstructionFragment injectWishlist(DeliveryInstructionFragment e_) {
                ExtraFieldSetters.setViewModelFactory(e_, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(e_, createHelper());
                ExtraFieldSetters.setNavigator(e_, createNavigator());
                // Receives a freshly built CheckOutViewModel, so this fragment never shares one
                // with a CheckoutFragment or a RedeemGiftCardFragment.
                LinesDetailInjector.inject(e_, checkOutViewModel());
                return e_;
            }

            @Override
            public void inject(DeliveryInstructionFragment e_) {
                injectWishlist(e_);
            }
        }

        /**
         * Builder for DeliveryInstructionFragment, returning a WishlistInjector after the null
         * check.
         */
        private final class BasketCartBuilder implements LinesDetailComponent.Builder {
            @Override
            public LinesDetailComponent create(DeliveryInstructionFragment e_) {
                Preconditions.checkNotNull(e_);
                return new WishlistInjector(e_);
            }
        }

        /**
         * Injector for PickupFragment, the one basket fragment here that receives two view models.
         */
        private final class PickupInjector implements PickupComponent {
            private PickupInjector(PickupFragment b_) {
            }

            private CartRepository cartRepository() {
                return new CartRepository(apiServiceProvider.get(), apiProvider.get());
            }

            private CartViewModel cartViewModel() {
                return new CartViewModel(cartRepository());
            }

            private PickupFragment injectPickup(PickupFragment b_) {
                ExtraFieldSetters.setViewModelFactory(b_, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(b_, createHelper());
                ExtraFieldSetters.setNavigator(b_, createNavigator());
                // The cart view model comes from a new CartRepository; the pickup view model comes
                // from cafePickupViewModel(), which is declared outside this class.
                PickupFragmentInjector.injectCartViewModel(b_, cartViewModel());
                PickupFragmentInjector.injectPickupViewModel(b_, cafePickupViewModel());
                return b_;
            }

            @Override
            public void inject(PickupFragment b_) {
                injectPickup(b_);
            }
        }

        /**
         * Builder for PickupFragment that checks for null, then returns a PickupInjector.
         */
        private final class PickupBuilder implements PickupComponent.Builder {
            @Override
            public PickupComponent create(PickupFragment b_) {
                Preconditions.checkNotNull(b_);
                return new PickupInjector(b_);
            }
        }

        /**
         * Injector for GiftingOptionsFragment; it hands SlotsInjector a CartViewModel on a fresh
         * CartRepository.
         */
        private final class ProductInjector implements SlotsComponent {
            private ProductInjector(GiftingOptionsFragment b_) {
            }

            private CartRepository cartRepository() {
                return new CartRepository(apiServiceProvider.get(), apiProvider.get());
            }

            private CartViewModel cartViewModel() {
                return new CartViewModel(cartRepository());
            }

            private GiftingOptionsFragment injectProduct(GiftingOptionsFragment b_) {
                ExtraFieldSetters.setViewModelFactory(b_, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(b_, createHelper());
                ExtraFieldSetters.setNavigator(b_, createNavigator());
                SlotsInjector.inject(b_, cartViewModel());
                return b_;
            }

            @Override
            public void inject(GiftingOptionsFragment b_) {
                injectProduct(b_);
            }
        }

        /**
         * Builder for GiftingOptionsFragment, implementing SlotsComponent.Builder.
         */
        private final class ProductBuilder implements SlotsComponent.Builder {
            @Override
            public SlotsComponent create(GiftingOptionsFragment b_) {
                Preconditions.checkNotNull(b_);
                return new ProductInjector(b_);
            }
        }

        /**
         * Injector for CheckoutFragment. Calling inject twice builds two separate
         * CheckOutViewModel and CheckOutRepository pairs, since both helpers construct new objects
         * on each call.
         */
        private final class CartInjector implements LinesComponent {
            private CartInjector(CheckoutFragment a3) {
            }

            private CheckOutRepository checkOutRepository() {
                return new CheckOutRepository(apiServiceProvider.get(), apiProvider.get());
            }

            private CheckOutViewModel checkOutViewModel() {
                return new CheckOutViewModel(checkOutRepository());
            }

            private CheckoutFragment injectCart(CheckoutFragment a3) {
                ExtraFieldSetters.setViewModelFactory(a3, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(a3, createHelper());
                ExtraFieldSetters.setNavigator(a3, createNavigator());
                // Trace: this receives new CheckOutViewModel(new
                // CheckOutRepository(apiServiceProvider.get(), apiProvider.get())) after the
                // factory, error handler and navigator are set.
                LinesInjector.inject(a3, checkOutViewModel());
                return a3;
            }

            @Override
            public void inject(CheckoutFragment a3) {
                injectCart(a3);
            }
        }

        /**
         * Builder for CheckoutFragment that checks for null, then returns a CartInjector.
         */
        private final class CartBuilder implements LinesComponent.Builder {
            @Override
            public LinesComponent create(CheckoutFragment a3) {
                Preconditions.checkNotNull(a3);
                return new CartInjector(a3);
            }
        }

        /**
         * Injector for ProductInfoFragment; its view model comes from productViewModel(), which is
         * declared outside this class.
         */
        private final class ProductDisplayInjector implements ProductComponent {
            private ProductDisplayInjector(ProductInfoFragment f_) {
            }

            private ProductInfoFragment injectProductDisplay(ProductInfoFragment f_) {
                ExtraFieldSetters.setViewModelFactory(f_, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(f_, createHelper());
                ExtraFieldSetters.setNavigator(f_, createNavigator());
                ProductDetailsInjector.inject(f_, productViewModel());
                return f_;
            }

            @Override
            public void inject(ProductInfoFragment f_) {
                injectProductDisplay(f_);
            }
        }

        /**
         * Builder for ProductInfoFragment, implementing ProductComponent.Builder.
         */
        private final class ProductDisplayBuilder implements ProductComponent.Builder {
            @Override
            public ProductComponent create(ProductInfoFragment f_) {
                Preconditions.checkNotNull(f_);
                return new ProductDisplayInjector(f_);
            }
        }

        /**
         * Injector for CartFragment, which gets both a cart view model and an address view model,
         * each on its own repository.
         */
        private final class AddressSelectInjector implements CheckoutSummaryComponent {
            private AddressSelectInjector(CartFragment c_) {
            }

            private AddressRepository createAddressService() {
                return new AddressRepository(apiServiceProvider.get(), apiProvider.get());
            }

            private AddressViewModel addressViewModel() {
                // Takes createHelper(), a new AddressRepository and application; createHelper() is
                // therefore called once here and once more for the fragment's error handler.
                return new AddressViewModel(createHelper(), createAddressService(), application);
            }

            private CartRepository cartRepository() {
                return new CartRepository(apiServiceProvider.get(), apiProvider.get());
            }

            private CartViewModel cartViewModel() {
                return new CartViewModel(cartRepository());
            }

            private CartFragment injectAddressSelect(CartFragment c_) {
                ExtraFieldSetters.setViewModelFactory(c_, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
                ExtraFieldSetters.setErrorHandler(c_, createHelper());
                ExtraFieldSetters.setNavigator(c_, createNavigator());
                // The listener is injected before the address view model; both calls follow the
                // base fields, so the fragment's factory, error handler and navigator are already
                // set.
                CheckoutInterface3.injectListener(c_, cartViewModel());
                CheckoutInterface3.injectAddress(c_, addressViewModel());
                return c_;
            }

            @Override
            public void inject(CartFragment c_) {
                injectAddressSelect(c_);
            }
        }

        /**
         * Builder for CartFragment, implementing CheckoutSummaryComponent.Builder.
         */
        private final class AddressSelectBuilder implements CheckoutSummaryComponent.Builder {
            @Override
            public CheckoutSummaryComponent create(CartFragment c_) {
                Preconditions.checkNotNull(c_);
                return new AddressSelectInjector(c_);
            }
        }
    }

    /**
     * Entry point for the basket flow: it checks the activity for null, then creates the
     * BasketComponentImpl whose nested builders serve the basket fragments.
     */
    private final class BasketBuilder implements BasketSubcomponent.Builder {
        @Override
        public BasketSubcomponent create(BasketActivity basketActivity) {
            Preconditions.checkNotNull(basketActivity);
            return new BasketComponentImpl(basketActivity);
        }
    }

    /**
     * Injector for DisplayProductActivity that sets only the three base fields through
     * BaseFieldSetters.
     */
    private final class DisplayProductInjector implements DisplayProductSubcomponent {
        private DisplayProductInjector(DisplayProductActivity activity) {
        }

        /**
         * Activity injectors set the navigator first, then the error handler, then the factory,
         * the reverse of the order the fragment injectors use.
         */
        private DisplayProductActivity injectDisplayProduct(DisplayProductActivity activity) {
            BaseFieldSetters.setNavigator(activity, createNavigator());
            BaseFieldSetters.setErrorHandler(activity, createHelper());
            BaseFieldSetters.setViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Same construction as BasketComponentImpl.createNavigator(), repeated here because this
         * class is not nested in it.
         */
        private ActivityNavigator createNavigator() {
            return new ActivityNavigator(contextProvider.get());
        }

        @Override
        public void inject(DisplayProductActivity activity) {
            injectDisplayProduct(activity);
        }
    }

    /**
     * Builder for DisplayProductActivity, with a null check before the injector is created.
     */
    private final class DisplayProductBuilder implements DisplayProductSubcomponent.Builder {
        @Override
        public DisplayProductSubcomponent create(DisplayProductActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DisplayProductInjector(activity);
        }
    }

    /**
     * Injector for EditAddressActivity; it hands over an AddressViewModel built on a new
     * AddressRepository.
     */
    private final class EditAddressInjector implements EditAddressSubcomponent {
        private EditAddressInjector(EditAddressActivity activity) {
        }

        private AddressRepository addressService() {
            return new AddressRepository(apiServiceProvider.get(), apiProvider.get());
        }

        private AddressViewModel addressViewModel() {
            return new AddressViewModel(createHelper(), addressService(), application);
        }

        private EditAddressActivity injectEditAddress(EditAddressActivity activity) {
            BaseFieldSetters.setNavigator(activity, createNavigator());
            BaseFieldSetters.setErrorHandler(activity, createHelper());
            BaseFieldSetters.setViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            // Runs last, after the navigator, error handler and factory have all been set on the
            // activity.
            EditAddressActivityInjector.inject(activity, addressViewModel());
            return activity;
        }

        private ActivityNavigator createNavigator() {
            return new ActivityNavigator(contextProvider.get());
        }

        @Override
        public void inject(EditAddressActivity activity) {
            injectEditAddress(activity);
        }
    }

    /**
     * Builder for EditAddressActivity, implementing EditAddressSubcomponent.Builder.
     */
    private final class EditAddressBuilder implements EditAddressSubcomponent.Builder {
        @Override
        public EditAddressSubcomponent create(EditAddressActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EditAddressInjector(activity);
        }
    }

    /**
     * Injector for AddressActivityList; it builds the same address view-model chain as
     * EditAddressInjector but passes it to AddressActivityListInjector.
     */
    private final class AddressListInjector implements AddressListSubcomponent {
        private AddressListInjector(AddressActivityList list) {
        }

        private AddressRepository addressService() {
            return new AddressRepository(apiServiceProvider.get(), apiProvider.get());
        }

        private AddressViewModel addressViewModel() {
            return new AddressViewModel(createHelper(), addressService(), application);
        }

        private AddressActivityList injectAddressList(AddressActivityList list) {
            BaseFieldSetters.setNavigator(list, createNavigator());
            BaseFieldSetters.setErrorHandler(list, createHelper());
            BaseFieldSetters.setViewModelFactory(list, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
            // Each injection passes a new AddressViewModel, so the list activity and the edit
            // activity never share one through these methods.
            AddressActivityListInjector.inject(list, addressViewModel());
            return list;
        }

        private ActivityNavigator createNavigator() {
            return new ActivityNavigator(contextProvider.get());
        }

        @Override
        public void inject(AddressActivityList list) {
            injectAddressList(list);
        }
    }

    /**
     * Builder for AddressActivityList that checks for null, then returns an AddressListInjector.
     */
    private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder {
        @Override
        public AddressListSubcomponent create(AddressActivityList list) {
            Preconditions.checkNotNull(list);
            return new AddressListInjector(list);
        }
    }
}
