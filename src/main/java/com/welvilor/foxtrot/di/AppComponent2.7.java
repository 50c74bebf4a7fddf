/*
 * Builds Dagger-style member injectors for the app's activities and the basket screen's fragments.
 * A caller passes a screen to a Builder's create method. The Builder rejects null and returns a
 * small component, whose inject method writes dependencies into that screen through static setter
 * helpers. Every fragment component sets the same three shared values (view-model factory, error
 * handler, navigator), and some also add a view model built on the spot from a new repository. The
 * basket component joins the activity builder providers with its own fragment builder providers
 * into one map keyed by screen class.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.AddressRepository;
import com.welvilor.foxtrot.ui.address.AddressViewModel;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.basket.AddNewCardFragmentComponent;
import com.welvilor.foxtrot.ui.basket.AddPromoCodeFragmentComponent;
import com.welvilor.foxtrot.ui.basket.AddressDataFragmentComponent;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.basket.BasketActivityInjector;
import com.welvilor.foxtrot.ui.basket.BuyOneFragmentComponent;
import com.welvilor.foxtrot.ui.basket.CartFragmentComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutFragmentComponent;
import com.welvilor.foxtrot.ui.basket.CompleteAccountFragmentComponent;
import com.welvilor.foxtrot.ui.basket.DeliveryInstructionFragmentComponent;
import com.welvilor.foxtrot.ui.basket.DiscountDescriptionFragmentComponent;
import com.welvilor.foxtrot.ui.basket.GetOneFragmentComponent;
import com.welvilor.foxtrot.ui.basket.GiftingOptionsFragmentComponent;
import com.welvilor.foxtrot.ui.basket.OfferProductFragmentComponent;
import com.welvilor.foxtrot.ui.basket.OffersHowItWorksFragmentComponent;
import com.welvilor.foxtrot.ui.basket.PaymentCardListFragmentComponent;
import com.welvilor.foxtrot.ui.basket.PerksIntroFragmentComponent;
import com.welvilor.foxtrot.ui.basket.ProductInfoFragmentComponent;
import com.welvilor.foxtrot.ui.basket.RedeemGiftCardFragmentComponent;
import com.welvilor.foxtrot.ui.basket.cart.AddressDataFragment;
import com.welvilor.foxtrot.ui.basket.cart.AddressDataFragmentInjector;
import com.welvilor.foxtrot.ui.basket.cart.CartFragment;
import com.welvilor.foxtrot.ui.basket.cart.CartRepository;
import com.welvilor.foxtrot.ui.basket.cart.CartViewModel;
import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment;
import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragmentInjector;
import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionFragment;
import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment;
import com.welvilor.foxtrot.ui.basket.checkout.DeliveryInstructionFragment;
import com.welvilor.foxtrot.ui.basket.gifting.GiftingOptionsFragment;
import com.welvilor.foxtrot.ui.basket.promo.AddPromoCodeFragment;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragmentInjector;
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragmentInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;
import com.welvilor.foxtrot.ui.home.HomeActivity;
import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment;
import com.welvilor.foxtrot.ui.home.perks.PerksRepository;
import com.welvilor.foxtrot.ui.home.perks.PerksViewModel;
import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;
import com.welvilor.foxtrot.ui.home.perks.offers.OfferProductFragmentInjector;
import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;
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
import com.welvilor.foxtrot.ui.product.ProductInfoFragment;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;
import com.welvilor.foxtrot.ui.profile.ProfileActivity;
import com.welvilor.foxtrot.ui.referrals.ReferralsActivity;
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity;
import com.welvilor.foxtrot.ui.splash.SplashActivity;
import com.welvilor.foxtrot.ui.support.SupportChatActivity;
import com.welvilor.foxtrot.ui.support.SupportFAQActivity;
import com.welvilor.foxtrot.util.ActivityNavigator;
import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

// Generated dependency-injection component: holds the injector providers for the activities
// and, for the basket screen, the injectors of its fragments.
public final class AppComponent2 implements AppComponent {
  /**
   * One provider per activity subcomponent builder. getMap reads these fields as they are when it
   * is called, so they must be assigned before a map is built, or the map will hold null
   * providers.
   */
  private Provider<FeedbackSubcomponent.Builder> feedbackActivityProvider;

  private Provider<SupportChatSubcomponent.Builder> supportChatActivityFactory;

  private Provider<SupportFaqSubcomponent.Builder> supportFaqActivityFactory;

  /**
   * Shared by every injection below: each inject method calls get() on it and casts the result to
   * ViewModelProvider.Factory, so whatever it supplies must implement that interface or injection
   * fails with a ClassCastException.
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
   * Passed as the third constructor argument when an AddressViewModel is built for the address
   * data fragment.
   */
  private Application application;

  /**
   * Turns an AddressActivityList instance into its subcomponent, failing fast with a
   * NullPointerException from checkNotNull instead of building a component around a null list.
   */
  private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder {
    @Override
    public AddressListSubcomponent create(AddressActivityList list) {
      Preconditions.checkNotNull(list);
      return new AddressListSubcomponentImpl(list);
    }
  }

  /**
   * Same pattern as the address list builder: validate the activity, then wrap it in a new
   * component for each call, so no component instance is reused between activities.
   */
  private final class ChangePasswordSubcomponentBuilder implements ChangePasswordSubcomponent.Builder {
    @Override
    public ChangePasswordSubcomponent create(ChangePasswordActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChangePasswordSubcomponentImpl(activity);
    }
  }

  /**
   * Component for BasketActivity. It injects the activity itself and owns the builder providers
   * for the fragments it hosts; its inner fragment components call createContextUtil and
   * createErrorHandler through this instance.
   */
  private final class BasketComponentImpl implements BasketSubcomponent {
    /**
     * Each field below supplies one fragment component builder and is read by getMap as the value
     * for that fragment's class. A field left unassigned becomes a null map value.
     */
    private Provider<CartFragmentComponent.Builder> cartFragmentBuilderProvider;

    private Provider<ProductInfoFragmentComponent.Builder> productInfoFragmentBuilderProvider;

    private Provider<CheckoutFragmentComponent.Builder> checkoutFragmentBuilderProvider;

    private Provider<GiftingOptionsFragmentComponent.Builder> giftingOptionsFragmentBuilderProvider;

    private Provider<AddPromoCodeFragmentComponent.Builder> addPromoCodeFragmentBuilderProvider;

    private Provider<DeliveryInstructionFragmentComponent.Builder> deliveryInstructionFragmentBuilderProvider;

    private Provider<RedeemGiftCardFragmentComponent.Builder> redeemGiftCardFragmentBuilderProvider;

    private Provider<AddNewCardFragmentComponent.Builder> addNewCardFragmentBuilderProvider;

    private Provider<PaymentCardListFragmentComponent.Builder> paymentCardListFragmentBuilderProvider;

    private Provider<CompleteAccountFragmentComponent.Builder> completeAccountFragmentBuilderProvider;

    private Provider<AddressDataFragmentComponent.Builder> addressDataFragmentBuilderProvider;

    private Provider<PerksIntroFragmentComponent.Builder> perksIntroFragmentBuilderProvider;

    private Provider<OfferProductFragmentComponent.Builder> offerProductFragmentBuilderProvider;

    private Provider<OffersHowItWorksFragmentComponent.Builder> offersHowItWorksFragmentBuilderProvider;

    private Provider<BuyOneFragmentComponent.Builder> buyOneFragmentBuilderProvider;

    private Provider<GetOneFragmentComponent.Builder> getOneFragmentBuilderProvider;

    private Provider<DiscountDescriptionFragmentComponent.Builder> discountDescriptionFragmentBuilderProvider;

    /**
     * Checks the CartFragment and returns a fresh CartFragmentComponentImpl for each call.
     */
    private final class CartFragmentComponentBuilder implements CartFragmentComponent.Builder {
      @Override
      public CartFragmentComponent create(CartFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CartFragmentComponentImpl(fragment);
      }
    }

    /**
     * Fills the activity's base fields and then hands it a dispatching injector. The activity is
     * returned so the call can be chained, although inject ignores the return value.
     */
    private BasketActivity injectBasketActivity(BasketActivity activity) {
      // Each call builds a new ActivityNavigator from the current contextProvider value, so the
      // activity gets its own navigator rather than one shared with its fragments.
      BaseFieldSetters.setNavigator(activity, createContextUtil());
      BaseFieldSetters.setErrorHandler(activity, createErrorHandler());
      // Called at injection time, so the activity receives whatever the provider yields at that
      // moment, not a value captured when the component was created.
      BaseFieldSetters.setViewModelFactory(activity, (ViewModelProvider.Factory) viewModelFactory.get());
      // Done after the base fields are set. It passes a dispatching injector that the activity
      // keeps through BasketActivityInjector.
      BasketActivityInjector.inject(activity, createDispatchingAndroidInjector());
      return activity;
    }

    // Injector factories for every activity and for the basket screen's fragments.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMap() {
      // The size is a capacity hint that matches the entries below: 28 activity classes plus 17
      // fragment classes give 45. Adding a screen means adding both a put call and, ideally,
      // raising this count.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(45);
      // Keys are the concrete screen classes and values are builder providers typed as injector
      // factories, so a lookup by an object's runtime class finds the factory that can inject it.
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
      // The fragment entries use this basket component's own provider fields, while the activity
      // entries above use the enclosing component's fields. The map therefore mixes both scopes.
      mapBuilder.put(CartFragment.class, cartFragmentBuilderProvider);
      mapBuilder.put(ProductInfoFragment.class, productInfoFragmentBuilderProvider);
      mapBuilder.put(CheckoutFragment.class, checkoutFragmentBuilderProvider);
      mapBuilder.put(GiftingOptionsFragment.class, giftingOptionsFragmentBuilderProvider);
      mapBuilder.put(AddPromoCodeFragment.class, addPromoCodeFragmentBuilderProvider);
      mapBuilder.put(DeliveryInstructionFragment.class, deliveryInstructionFragmentBuilderProvider);
      mapBuilder.put(RedeemGiftCardFragment.class, redeemGiftCardFragmentBuilderProvider);
      mapBuilder.put(AddNewCardFragment.class, addNewCardFragmentBuilderProvider);
      mapBuilder.put(PaymentCardListFragment.class, paymentCardListFragmentBuilderProvider);
      mapBuilder.put(CompleteAccountFragment.class, completeAccountFragmentBuilderProvider);
      mapBuilder.put(AddressDataFragment.class, addressDataFragmentBuilderProvider);
      mapBuilder.put(PerksIntroFragment.class, perksIntroFragmentBuilderProvider);
      mapBuilder.put(OfferProductFragment.class, offerProductFragmentBuilderProvider);
      mapBuilder.put(OffersHowItWorksFragment.class, offersHowItWorksFragmentBuilderProvider);
      mapBuilder.put(BuyOneFragment.class, buyOneFragmentBuilderProvider);
      mapBuilder.put(GetOneFragment.class, getOneFragmentBuilderProvider);
      mapBuilder.put(DiscountDescriptionFragment.class, discountDescriptionFragmentBuilderProvider);
      // The map is built anew on every call, so it reflects the provider fields as they are at
      // that moment.
      return mapBuilder.build();
    }

    /**
     * Creates a new navigator for every caller. Each fragment injection calls this again, so
     * fragments and the activity never share a navigator instance.
     */
    private ActivityNavigator createContextUtil() {
      return new ActivityNavigator(contextProvider.get());
    }

    /**
     * Entry point used by the injection framework. It delegates to the private helper and drops
     * the returned activity.
     */
    @Override
    public void inject(BasketActivity activity) {
      injectBasketActivity(activity);
    }

    /**
     * The constructor ignores its fragment argument, so this component holds no state. Injection
     * depends only on the argument passed to inject.
     */
    private final class DiscountDescriptionFragmentComponentImpl implements DiscountDescriptionFragmentComponent {
      private DiscountDescriptionFragmentComponentImpl(DiscountDescriptionFragment fragment) {}

      /**
       * Sets only the three common fields that every fragment here receives, in order: view-model
       * factory, error handler, navigator. It adds no screen-specific view model.
       */
      private DiscountDescriptionFragment injectDiscountDescriptionFragment(DiscountDescriptionFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        // createContextUtil belongs to the enclosing basket component, so this fragment's
        // navigator is built from the same contextProvider as the activity's, but it is a separate
        // instance.
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(DiscountDescriptionFragment fragment) {
        injectDiscountDescriptionFragment(fragment);
      }
    }

    /**
     * Rejects a null fragment before building its component, so a null never reaches inject.
     */
    private final class DiscountDescriptionFragmentComponentBuilder implements DiscountDescriptionFragmentComponent.Builder {
      @Override
      public DiscountDescriptionFragmentComponent create(DiscountDescriptionFragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException on null and otherwise returns its
        // argument. Here the return value is discarded and the call is used only as a guard.
        Preconditions.checkNotNull(fragment);
        return new DiscountDescriptionFragmentComponentImpl(fragment);
      }
    }

    /**
     * Stateless component, like the others in this class: the constructor argument is not stored.
     */
    private final class GetOneFragmentComponentImpl implements GetOneFragmentComponent {
      private GetOneFragmentComponentImpl(GetOneFragment fragment) {}

      /**
       * Receives only the shared factory, error handler and navigator. Any view model the fragment
       * needs must come from that factory.
       */
      private GetOneFragment injectGetOneFragment(GetOneFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(GetOneFragment fragment) {
        injectGetOneFragment(fragment);
      }
    }

    /**
     * One new GetOneFragmentComponentImpl per call. Because the component keeps no state, creating
     * many is harmless.
     */
    private final class GetOneFragmentComponentBuilder implements GetOneFragmentComponent.Builder {
      @Override
      public GetOneFragmentComponent create(GetOneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GetOneFragmentComponentImpl(fragment);
      }
    }

    /**
     * Same shape as the get-one component: no stored fragment and only the three common fields
     * injected.
     */
    private final class BuyOneFragmentComponentImpl implements BuyOneFragmentComponent {
      private BuyOneFragmentComponentImpl(BuyOneFragment fragment) {}

      /**
       * Each call fetches the view-model factory again and builds a new error handler and
       * navigator, so two injections of different fragments do not share those objects unless the
       * providers return shared ones.
       */
      private BuyOneFragment injectBuyOneFragment(BuyOneFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(BuyOneFragment fragment) {
        injectBuyOneFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment and then builds the matching stateless component.
     */
    private final class BuyOneFragmentComponentBuilder implements BuyOneFragmentComponent.Builder {
      @Override
      public BuyOneFragmentComponent create(BuyOneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BuyOneFragmentComponentImpl(fragment);
      }
    }

    /**
     * Component for the offers how-it-works fragment. It does nothing beyond the shared
     * three-field injection.
     */
    private final class OffersHowItWorksFragmentComponentImpl implements OffersHowItWorksFragmentComponent {
      private OffersHowItWorksFragmentComponentImpl(OffersHowItWorksFragment fragment) {}

      /**
       * The order matches every other fragment injector here: factory first, then error handler,
       * then navigator.
       */
      private OffersHowItWorksFragment injectOffersHowItWorksFragment(OffersHowItWorksFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(OffersHowItWorksFragment fragment) {
        injectOffersHowItWorksFragment(fragment);
      }
    }

    /**
     * Each create call returns a new component. The fragment is used only for the null check.
     */
    private final class OffersHowItWorksFragmentComponentBuilder implements OffersHowItWorksFragmentComponent.Builder {
      @Override
      public OffersHowItWorksFragmentComponent create(OffersHowItWorksFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OffersHowItWorksFragmentComponentImpl(fragment);
      }
    }

    /**
     * The only basket fragment component here that adds a perks view model on top of the common
     * fields.
     */
    private final class OfferProductFragmentComponentImpl implements OfferProductFragmentComponent {
      private OfferProductFragmentComponentImpl(OfferProductFragment fragment) {}

      /**
       * After the common fields, it builds a new PerksViewModel and hands it to the fragment
       * through OfferProductFragmentInjector. That view model is created directly, not through the
       * view-model factory.
       */
      private OfferProductFragment injectOfferProductFragment(OfferProductFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        // Runs last, so the fragment already holds its factory, error handler and navigator when
        // the perks view model is attached.
        OfferProductFragmentInjector.inject(fragment, createPerksViewModel());
        return fragment;
      }

      /**
       * Builds a new PerksViewModel on each call, backed by a new repository, so separate fragment
       * injections never share perks state through this path.
       */
      private PerksViewModel createPerksViewModel() {
        return new PerksViewModel(createPerksRepository());
      }

      /**
       * Reads appExecutorsProvider and foxtrotApiProvider at call time. The repository receives
       * the executors first and the API second, matching its constructor order.
       */
      private PerksRepository createPerksRepository() {
        return new PerksRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
      }

      @Override
      public void inject(OfferProductFragment fragment) {
        injectOfferProductFragment(fragment);
      }
    }

    /**
     * Guards against a null fragment before wrapping it in its component.
     */
    private final class OfferProductFragmentComponentBuilder implements OfferProductFragmentComponent.Builder {
      @Override
      public OfferProductFragmentComponent create(OfferProductFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OfferProductFragmentComponentImpl(fragment);
      }
    }

    /**
     * Stateless component for the perks intro fragment that sets only the three shared fields.
     */
    private final class PerksIntroFragmentComponentImpl implements PerksIntroFragmentComponent {
      private PerksIntroFragmentComponentImpl(PerksIntroFragment fragment) {}

      /**
       * Adds no perks view model, unlike the offer product injector, so this fragment relies on
       * the shared factory for any view model.
       */
      private PerksIntroFragment injectPerksIntroFragment(PerksIntroFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(PerksIntroFragment fragment) {
        injectPerksIntroFragment(fragment);
      }
    }

    /**
     * Same builder pattern: null check, then a new component that ignores the fragment.
     */
    private final class PerksIntroFragmentComponentBuilder implements PerksIntroFragmentComponent.Builder {
      @Override
      public PerksIntroFragmentComponent create(PerksIntroFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PerksIntroFragmentComponentImpl(fragment);
      }
    }

    /**
     * Builds an address view model for the address data fragment in addition to the shared fields.
     */
    private final class AddressDataFragmentComponentImpl implements AddressDataFragmentComponent {
      private AddressDataFragmentComponentImpl(AddressDataFragment fragment) {}

      /**
       * Each call creates a new repository from the current executors and API providers.
       */
      private AddressRepository createAddressRepository() {
        return new AddressRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
      }

      /**
       * The view model gets a new error handler, a new repository and the stored application. Its
       * error handler is a separate call from the one set on the fragment, so the two are not
       * required to be the same object.
       */
      private AddressViewModel createAddressViewModel() {
        return new AddressViewModel(createErrorHandler(), createAddressRepository(), application);
      }

      /**
       * The shared fields are set first and the address view model last, through
       * AddressDataFragmentInjector.
       */
      private AddressDataFragment injectAddressDataFragment(AddressDataFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        // createAddressViewModel runs here, once per injection, so a re-injected fragment receives
        // a new AddressViewModel with a new repository.
        AddressDataFragmentInjector.inject(fragment, createAddressViewModel());
        return fragment;
      }

      @Override
      public void inject(AddressDataFragment fragment) {
        injectAddressDataFragment(fragment);
      }
    }

    /**
     * Rejects null and returns a new address data component.
     */
    private final class AddressDataFragmentComponentBuilder implements AddressDataFragmentComponent.Builder {
      @Override
      public AddressDataFragmentComponent create(AddressDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AddressDataFragmentComponentImpl(fragment);
      }
    }

    /**
     * Attaches a cart view model to the complete-account fragment on top of the shared fields.
     */
    private final class CompleteAccountFragmentComponentImpl implements CompleteAccountFragmentComponent {
      private CompleteAccountFragmentComponentImpl(CompleteAccountFragment fragment) {}

      /**
       * New CartRepository per call, built from the executors provider and the API provider in
       * that order.
       */
      private CartRepository createCartRepository() {
        return new CartRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
      }

      /**
       * Wraps a new repository, so each injection gets its own cart view model that is not shared
       * with other screens through this component.
       */
      private CartViewModel createCartViewModel() {
        return new CartViewModel(createCartRepository());
      }

      /**
       * Common fields first, then the cart view model through CompleteAccountFragmentInjector.
       */
      private CompleteAccountFragment injectCompleteAccountFragment(CompleteAccountFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        // The cart view model is built at this point, once per injection of this fragment.
        CompleteAccountFragmentInjector.inject(fragment, createCartViewModel());
        return fragment;
      }

      @Override
      public void inject(CompleteAccountFragment fragment) {
        injectCompleteAccountFragment(fragment);
      }
    }

    /**
     * Null check, then a new stateless component.
     */
    private final class CompleteAccountFragmentComponentBuilder implements CompleteAccountFragmentComponent.Builder {
      @Override
      public CompleteAccountFragmentComponent create(CompleteAccountFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CompleteAccountFragmentComponentImpl(fragment);
      }
    }

    /**
     * Attaches a billing view model from createBillingViewModel in addition to the common fields.
     */
    private final class PaymentCardListFragmentComponentImpl implements PaymentCardListFragmentComponent {
      private PaymentCardListFragmentComponentImpl(PaymentCardListFragment fragment) {}

      /**
       * Same order as the other view-model-bearing injectors: the three shared fields first, then
       * the screen-specific view model.
       */
      private PaymentCardListFragment injectPaymentCardListFragment(PaymentCardListFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        // createBillingViewModel is called once per injection, and its result goes to the fragment
        // through PaymentCardListFragmentInjector.
        PaymentCardListFragmentInjector.inject(fragment, createBillingViewModel());
        return fragment;
      }

      @Override
      public void inject(PaymentCardListFragment fragment) {
        injectPaymentCardListFragment(fragment);
      }
    }

    /**
     * Validates the fragment, then builds its component.
     */
    private final class PaymentCardListFragmentComponentBuilder implements PaymentCardListFragmentComponent.Builder {
      @Override
      public PaymentCardListFragmentComponent create(PaymentCardListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentCardListFragmentComponentImpl(fragment);
      }
    }

    /**
     * Shares createBillingViewModel with the payment card list component, but each injection calls
     * it separately.
     */
    private final class AddNewCardFragmentComponentImpl implements AddNewCardFragmentComponent {
      private AddNewCardFragmentComponentImpl(AddNewCardFragment fragment) {}

      /**
       * Three shared fields, then a billing view model through AddNewCardFragmentInjector.
       */
      private AddNewCardFragment injectAddNewCardFragment(AddNewCardFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, (ViewModelProvider.Factory) viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createErrorHandler());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        // The add-card screen uses the same billing view-model factory method as the card list.
        // Whether the two end up sharing a view model depends on what createBillingViewModel
        // returns.
        AddNewCardFragmentInjector.inject(fragment, createBillingViewModel());
        return fragment;
      }

      /**
       * Framework entry point for the add-card fragment. It delegates and discards the returned
       * fragment.
       */
      @Override
      public void inject(AddNewCardFragment fragment) {
        injectAddNewCardFragment(fragment);
      }
    }
  }
}
