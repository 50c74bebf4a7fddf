/*
 * Wires the app's object graph for Dagger's Android injection: one application-level component
 * creates shared objects (Context, executors, HTTP client, API client, view model factory) and a
 * table of per-activity injector builders, and every activity or fragment gets a small injector
 * that fills its fields when asked. Control starts at builder(), which needs an Application before
 * build(); the private constructor then runs initializeBindings, and inject(FoxtrotApp) hands the
 * app a DispatchingAndroidInjector keyed by activity class. An activity's injector sets navigator,
 * error handler and view model factory, then any screen view model, and screens that host
 * fragments get their own dispatcher whose map adds those fragment classes. Objects read through
 * DoubleCheck providers are shared by the whole component, while each repository and screen view
 * model built with new in an injector is made fresh for each injection.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.welvilor.foxtrot.AppInjector;
import com.welvilor.foxtrot.FoxtrotApp;
import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;
import com.welvilor.foxtrot.api.AppExecutorsFactory;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.billing.BillingRepositoryFactory;
import com.welvilor.foxtrot.ui.billing.BillingViewModelFactory;
import com.welvilor.foxtrot.ui.billing.BillingRepository;
import com.welvilor.foxtrot.ui.billing.BillingViewModel;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupRepository;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupViewModel;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupRepositoryFactory;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupViewModelFactory;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;
import com.welvilor.foxtrot.ui.home.HomeActivity;
import com.welvilor.foxtrot.ui.home.detail.HomeRepositoryFactory;
import com.welvilor.foxtrot.ui.home.detail.HomeRepository;
import com.welvilor.foxtrot.ui.home.detail.HomeViewModelFactory;
import com.welvilor.foxtrot.ui.home.detail.HomeViewModel;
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
import com.welvilor.foxtrot.ui.product.ProductRepositoryFactory;
import com.welvilor.foxtrot.ui.product.ProductRepository;
import com.welvilor.foxtrot.ui.product.ProductViewModel;
import com.welvilor.foxtrot.ui.product.ProductViewModelFactory;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;
import com.welvilor.foxtrot.ui.profile.ProfileActivity;
import com.welvilor.foxtrot.ui.referrals.ReferralsActivity;
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity;
import com.welvilor.foxtrot.ui.splash.SplashActivity;
import com.welvilor.foxtrot.ui.support.SupportChatActivity;
import com.welvilor.foxtrot.ui.support.SupportChatMembersInjector;
import com.welvilor.foxtrot.ui.support.SupportFAQActivity;
import com.welvilor.foxtrot.ui.support.SupportRepository;
import com.welvilor.foxtrot.ui.support.SupportViewModel;
import com.welvilor.foxtrot.util.ActivityNavigator;
import com.welvilor.foxtrot.util.AppPreferences;
import com.welvilor.foxtrot.util.AppPreferencesFactory;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.ui.home.detail.BlogDetailFragment;
import com.welvilor.foxtrot.ui.home.detail.EventDetailFragment;
import com.welvilor.foxtrot.ui.home.detail.HomeFragment;
import com.welvilor.foxtrot.ui.home.detail.HomeFragmentInjector;
import com.welvilor.foxtrot.ui.home.perks.PerksFragment;
import com.welvilor.foxtrot.ui.home.perks.PerksRepository;
import com.welvilor.foxtrot.ui.home.perks.PerksViewModel;
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;
import com.welvilor.foxtrot.ui.home.shop.ShopFragment;
import com.welvilor.foxtrot.ui.home.shop.ShopFragmentInjector;
import com.welvilor.foxtrot.ui.home.shop.ShopRepository;
import com.welvilor.foxtrot.ui.home.shop.ShopViewModel;
import com.welvilor.foxtrot.ui.home.shop.detail.ShopDetailFragment;
import com.welvilor.foxtrot.ui.home.stores.LocationFragment;
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivityInjector;
import com.welvilor.foxtrot.ui.product.ProductGroupFragment;
import com.welvilor.foxtrot.ui.product.ProductInfoFragment;
import com.welvilor.foxtrot.di.injectors.DigitalGiftCardFragment;
import com.welvilor.foxtrot.di.injectors.GiftCardSelectionFragment;
import com.welvilor.foxtrot.di.injectors.PhysicalGiftCardFragment;
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;
import com.welvilor.foxtrot.ui.home.AccountInjector;
import com.welvilor.foxtrot.ui.home.BannerInjector;
import com.welvilor.foxtrot.ui.home.CartInjector;
import com.welvilor.foxtrot.ui.home.CategoryInjector;
import com.welvilor.foxtrot.ui.home.CategoryListInjector;
import com.welvilor.foxtrot.ui.home.CheckoutInjector;
import com.welvilor.foxtrot.ui.home.HeaderSectionInjector;
import com.welvilor.foxtrot.ui.home.HistoryInjector;
import com.welvilor.foxtrot.ui.home.HomeActivityInjector;
import com.welvilor.foxtrot.ui.home.HomeScreenInjector;
import com.welvilor.foxtrot.ui.home.NotificationInjector;
import com.welvilor.foxtrot.ui.home.OrderInjector;
import com.welvilor.foxtrot.ui.home.ProductDetailInjector;
import com.welvilor.foxtrot.ui.home.ProductInjector;
import com.welvilor.foxtrot.ui.home.ProductListInjector;
import com.welvilor.foxtrot.ui.home.ProfileInjector;
import com.welvilor.foxtrot.ui.home.PromoInjector;
import com.welvilor.foxtrot.ui.home.ReceiptInjector;
import com.welvilor.foxtrot.ui.home.SearchInjector;
import com.welvilor.foxtrot.ui.home.SettingsInjector;
import com.welvilor.foxtrot.ui.home.ShopDetailInjector;
import com.welvilor.foxtrot.ui.home.ShopListInjector;
import com.welvilor.foxtrot.ui.home.ShopPageInjector;
import com.welvilor.foxtrot.ui.home.ShopSectionInjector;
import com.welvilor.foxtrot.ui.home.WishlistInjector;
import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment;
import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;
import com.welvilor.foxtrot.ui.home.shop.detail.SubCategoryFilterFragment;
import com.welvilor.foxtrot.ui.home.stores.EventInfoFragment;
import com.welvilor.foxtrot.ui.home.stores.EventsFragment;
import com.welvilor.foxtrot.ui.home.stores.StoresFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector;
import com.welvilor.foxtrot.ui.home.HomeActivityRepository;
import com.welvilor.foxtrot.ui.onboarding.login.LoginActivityInjector;
import com.welvilor.foxtrot.ui.onboarding.login.LoginRepository;
import com.welvilor.foxtrot.ui.onboarding.login.LoginViewModel;
import com.welvilor.foxtrot.ui.onboarding.resetpassword.ResetPasswordActivityInjector;
import com.welvilor.foxtrot.ui.onboarding.signup.EnterAddressFragment;
import com.welvilor.foxtrot.ui.onboarding.signup.SignUpRepository;
import com.welvilor.foxtrot.ui.onboarding.signup.SignUpViewModel;
import com.welvilor.foxtrot.ui.onboarding.signup.SignupViewInjector;
import com.welvilor.foxtrot.ui.onboarding.signup.SignupViewSubcomponent;
import com.welvilor.foxtrot.ui.profile.ProfileMembersInjector;
import com.welvilor.foxtrot.ui.profile.ProfileRepository;
import com.welvilor.foxtrot.ui.profile.ProfileViewModel;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.welvilor.foxtrot.ui.home.shop.ItemDetailSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ItemHolderSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ItemViewSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ProductDetailsSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ProductItemSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ProductScreenSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.SearchFragment;
import com.welvilor.foxtrot.ui.home.shop.ShopActivityInjector;
import com.welvilor.foxtrot.ui.home.shop.ShopAdapterInjector;
import com.welvilor.foxtrot.ui.home.shop.ShopSubcomponent;
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivityInjector;
import com.welvilor.foxtrot.ui.product.ProductDetailsInjector;
import com.welvilor.foxtrot.ui.product.ProductFragmentInjector;
import com.welvilor.foxtrot.ui.profile.ChangePasswordMembersInjector;
import com.welvilor.foxtrot.ui.address.AddressRepository;
import com.welvilor.foxtrot.ui.address.AddressViewModel;
import com.welvilor.foxtrot.ui.basket.BasketComponent;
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
import com.welvilor.foxtrot.ui.basket.checkout.CheckOutRepository;
import com.welvilor.foxtrot.ui.basket.checkout.CheckOutViewModel;
import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment;
import com.welvilor.foxtrot.ui.basket.checkout.DeliveryInstructionFragment;
import com.welvilor.foxtrot.ui.basket.checkout.LinesDetailInjector;
import com.welvilor.foxtrot.ui.basket.checkout.LinesInjector;
import com.welvilor.foxtrot.ui.basket.gifting.GiftingOptionsFragment;
import com.welvilor.foxtrot.ui.basket.gifting.SlotsInjector;
import com.welvilor.foxtrot.ui.billing.BillingInjector;
import com.welvilor.foxtrot.base.BindingFieldSetters;
import com.welvilor.foxtrot.ui.basket.BillingComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutComponent;
import com.welvilor.foxtrot.ui.basket.CheckoutTotalComponent;
import com.welvilor.foxtrot.ui.basket.HomeBannerComponent;
import com.welvilor.foxtrot.ui.basket.HomeComponent;
import com.welvilor.foxtrot.ui.basket.HomeFooterComponent;
import com.welvilor.foxtrot.ui.basket.HomeItemComponent;
import com.welvilor.foxtrot.ui.basket.InjectorComponent;
import com.welvilor.foxtrot.ui.basket.NestedFragmentDialog;
import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment;
import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionSheet;
import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2;
import com.welvilor.foxtrot.ui.billing.BillingPresenterInjector;
import com.welvilor.foxtrot.ui.billing.BillingBottomSheet;
import com.welvilor.foxtrot.ui.billing.BillingPresenterInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupAislesFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupProductFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupShopFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupStateInjector;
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
import com.welvilor.foxtrot.ui.basket.BasketActivityInjector;
import com.welvilor.foxtrot.ui.basket.cart.AddressDataFragment;
import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionFragment;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivityInjector;
import com.welvilor.foxtrot.ui.feedback.FeedbackRepository;
import com.welvilor.foxtrot.ui.feedback.FeedbackStateInjector;
import com.welvilor.foxtrot.ui.feedback.FeedbackViewModel;
import com.welvilor.foxtrot.ui.feedback.OrderDetailsFeedbackInjector;
import com.welvilor.foxtrot.ui.feedback.RateOrderFeedbackFragment;
import com.welvilor.foxtrot.ui.feedback.RateOrderFragment;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsRepository;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsViewModel;
import com.welvilor.foxtrot.ui.billing.BillingActivityInjector;
import com.welvilor.foxtrot.ui.billing.BillingSummaryComponent;
import com.welvilor.foxtrot.ui.billing.PaymentComponent;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivityInjector;
import com.welvilor.foxtrot.ui.concierge.ConciergeRepository;
import com.welvilor.foxtrot.ui.concierge.ConciergeViewModel;
import com.welvilor.foxtrot.ui.referrals.ReferralsMembersInjector;
import com.welvilor.foxtrot.ui.referrals.ReferralsRepository;
import com.welvilor.foxtrot.ui.referrals.ReferralsViewModel;
import com.welvilor.foxtrot.ui.referrals.history.HistoryRepository;
import com.welvilor.foxtrot.ui.referrals.history.HistoryViewModel;
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryMembersInjector;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryDetailMembersInjector;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryDetailSubcomponent;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryFragmentMembersInjector;
import com.welvilor.foxtrot.ui.referrals.history.contract.HistoryFragmentSubcomponent;
import com.welvilor.foxtrot.ui.referrals.history.contract.PendingFragment;
import com.welvilor.foxtrot.ui.referrals.history.contract.ReceivedFragment;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.ui.order_status.OrderStatusActivityInjector;
import com.welvilor.foxtrot.ui.order_status.OrderStatusViewModel;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsInjector;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryActivityInjector;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryViewModel;
import com.welvilor.foxtrot.ui.order_status.order_history.fragment.OrderHistoryFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.HomeItemInjector;
import com.welvilor.foxtrot.ui.order_status.OrderStatusRepository;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryRepository;
import com.welvilor.foxtrot.ui.order_status.order_history.fragment.OrderHistoryFragmentInjector;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupCategoriesFragment;
import com.welvilor.foxtrot.ui.feedback.FeedbackSummaryInjector;
import com.welvilor.foxtrot.ui.feedback.FeedbackFragmentInjector;
import com.welvilor.foxtrot.ui.feedback.FeedbackFormInjector;
import com.welvilor.foxtrot.ui.feedback.ProductFeedbackInjector;
import com.welvilor.foxtrot.ui.feedback.CommentInjector;
import com.welvilor.foxtrot.ui.feedback.AttachmentInjector;
import com.welvilor.foxtrot.ui.feedback.ReviewHeaderInjector;
import com.welvilor.foxtrot.ui.feedback.RatingInjector;
import com.welvilor.foxtrot.ui.home.perks.HomeAdapterInjector;
import com.welvilor.foxtrot.ui.home.shop.detail.ShopFilterInjector;
import com.welvilor.foxtrot.ui.home.shop.detail.ShopFilterFragmentInjector;
import com.welvilor.foxtrot.ui.home.stores.HomeTabInjector;
import com.welvilor.foxtrot.ui.home.stores.HomeBinderInjector;
import com.welvilor.foxtrot.ui.home.stores.LocationViewModel;
import com.welvilor.foxtrot.ui.home.stores.EventsRepository;
import com.welvilor.foxtrot.ui.home.stores.StoresViewModel;
import com.welvilor.foxtrot.ui.home.stores.StoreRepository;

/**
 * The only AppComponent implementation here; the constructor is private, so builder() is the only
 * way to get one. Its provider fields are filled once by initializeBindings, and every nested
 * builder and injector reads them through the implicit outer reference, so construction must
 * finish before any injector runs.
 */
public final class AppComponent2 implements AppComponent {

  /**
   * Handed out by productInfoActivityProvider, one per get; create wraps the activity in a new
   * ProductInfoComponentImpl, so no state carries over from one ProductInfoActivity to the next.
   */
  private final class ProductInfoSubcomponentBuilder
        implements ProductInfoSubcomponent.Builder {
    @Override
    public ProductInfoSubcomponent create(ProductInfoActivity productInfoActivity) {
      // A null activity throws NullPointerException here, before any injector object exists; every
      // builder in this class opens with the same guard, so a null instance never reaches an
      // inject method.
      Preconditions.checkNotNull(productInfoActivity);
      return new ProductInfoComponentImpl(productInfoActivity);
    }
  }

  /**
   * The Builder that perksIntroductionActivityFactory returns on each get; the injector it creates
   * fills only the three base fields of PerksIntroductionActivity and keeps no reference to it.
   */
  private final class PerksIntroductionActivityFactory
        implements PerksIntroductionSubcomponent.Builder {
    @Override
    public PerksIntroductionSubcomponent create(
          PerksIntroductionActivity perksIntroductionActivity) {
      Preconditions.checkNotNull(perksIntroductionActivity);
      return new PerksIntroductionComponentImpl(perksIntroductionActivity);
    }
  }

  /**
   * Builder behind feedbackActivityProvider; creating a FeedbackSubcomponentImpl immediately
   * builds its eight fragment-builder providers, so that cost is paid once per FeedbackActivity
   * instance rather than per fragment.
   */
  private final class FeedbackActivityFactory implements FeedbackSubcomponent.Builder {
    @Override
    public FeedbackSubcomponent create(FeedbackActivity feedbackActivity) {
      Preconditions.checkNotNull(feedbackActivity);
      return new FeedbackSubcomponentImpl(feedbackActivity);
    }
  }

  /**
   * Builder behind supportFaqActivityFactory; after the null check it returns the injector for
   * SupportFAQActivity.
   */
  private final class SupportFaqSubcomponentBuilder
      implements SupportFaqSubcomponent.Builder {
    @Override
    public SupportFaqSubcomponent create(SupportFAQActivity supportFAQActivity) {
      Preconditions.checkNotNull(supportFAQActivity);
      return new SupportFaqSubcomponentImpl(supportFAQActivity);
    }
  }

  /**
   * Holds nothing and sets nothing: the constructor and inject both have empty bodies, so
   * SupportFAQActivity receives no navigator, error handler or view model factory from this
   * component.
   */
  private final class SupportFaqSubcomponentImpl implements SupportFaqSubcomponent {
    private SupportFaqSubcomponentImpl(SupportFAQActivity supportFAQActivity) {

    }

    /**
     * The map entry for SupportFAQActivity still routes here; DispatchingAndroidInjector throws
     * IllegalArgumentException for a class with no factory, so with this entry injecting the
     * activity completes without touching it.
     */
    @Override
    public void inject(SupportFAQActivity supportFAQActivity) {

    }
  }

  /**
   * Builder behind supportChatActivityFactory; each create returns a new, stateless
   * SupportChatSubcomponentImpl.
   */
  private final class SupportChatSubcomponentBuilder
      implements SupportChatSubcomponent.Builder {
    @Override
    public SupportChatSubcomponent create(SupportChatActivity supportChatActivity) {
      Preconditions.checkNotNull(supportChatActivity);
      return new SupportChatSubcomponentImpl(supportChatActivity);
    }
  }

  /**
   * Stateless; each helper below builds its object on the spot, so one injection of
   * SupportChatActivity creates one new navigator, one AppPreferences, one SupportRepository and
   * one SupportViewModel.
   */
  private final class SupportChatSubcomponentImpl implements SupportChatSubcomponent {
    private SupportChatSubcomponentImpl(SupportChatActivity supportChatActivity) {

    }

    /**
     * Sets the three base fields through BaseFieldSetters, then the chat view model; it returns
     * the same instance it was given, which inject discards.
     */
    private SupportChatActivity injectSupportChatActivity(SupportChatActivity instance) {
      // createConnectivityHelper builds a new ActivityNavigator around the component-wide Context,
      // the same Context object every other navigator in this file receives.
      BaseFieldSetters.setNavigator(instance, createConnectivityHelper());
      // createUtilHelper is the outer component's method; each call yields a new AppPreferences,
      // so this error handler is not shared with any other screen.
      BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
      // viewModelFactory is cached by DoubleCheck, so every activity and fragment in the app
      // receives the very same ViewModelFactory object.
      BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
      // The SupportViewModel is built here and handed over directly rather than through
      // viewModelMap, so it needs no entry among that map's four keys.
      SupportChatMembersInjector.injectViewModelFactory(instance, createSupportChatPresenterFactory());
      return instance;
    }

    /**
     * Each call returns a new ActivityNavigator over the cached Context.
     */
    private ActivityNavigator createConnectivityHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    /**
     * Only the repository is new; the executors and API client are the cached objects from the
     * outer providers.
     */
    private SupportRepository createSupportChatPresenter() {
      return new SupportRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
    }

    /**
     * Builds the repository first and wraps it, so two calls would give two unrelated view model
     * and repository pairs.
     */
    private SupportViewModel createSupportChatPresenterFactory() {
      return new SupportViewModel(createSupportChatPresenter());
    }

    /**
     * Entry point used by the dispatcher after create; delegates so that base and screen fields
     * are set in one method.
     */
    @Override
    public void inject(SupportChatActivity instance) {
      injectSupportChatActivity(instance);
    }
  }

  /**
   * Static because it runs before any AppComponent2 exists; it gathers the one required input, the
   * Application, and hands it to the private constructor.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Null until application or setApplication is called; build checks it before use.
     */
    private Application application;

    /**
     * Builds the complete graph in one call; the returned component exposes no way to change its
     * providers afterwards.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException when no Application was supplied, so calling build before
      // application(...) fails here instead of later inside initializeBindings.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new AppContextProvider and NetworkModule are created on each build, so two builds give
      // two independent graphs, each with its own cached Context, executors, HTTP client and API
      // client.
      return new AppComponent2(new AppContextProvider(), new NetworkModule(), application);
    }

    /**
     * Interface setter; returns this builder so callers can chain straight into build().
     */
    @Override
    public AppComponent.Builder application(Application application) {
      // Delegates so that both setters share the same null check.
      setApplication(application);
      return this;
    }

    /**
     * Public setter; it and the interface method leave the builder in the same state.
     */
    public AppComponentBuilder setApplication(Application application) {
      // A null Application throws NullPointerException at set time; calling it twice keeps only
      // the later value.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Like every builder-provider field below, set once in initializeBindings and then read by every
   * injector map in this file, so all dispatchers share one provider object for a given activity
   * class.
   */
  private Provider<FeedbackSubcomponent.Builder> feedbackActivityProvider;

  private Provider<SupportChatSubcomponent.Builder> supportChatActivityFactory;

  private Provider<SupportFaqSubcomponent.Builder> supportFaqActivityFactory;

  /**
   * InstanceFactory returns the Application given to the builder on every get; ContextFactory is
   * built from this provider.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached by DoubleCheck after the first get, so every ActivityNavigator and AppPreferences built
   * in this file receives the same Context.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached; the first get creates the AppExecutors and later gets return that same object, which
   * every repository receives.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Assigned as a side step inside the FoxtrotApi provider chain; it is the input of
   * okHttpClientProvider and is not wrapped in DoubleCheck here.
   */
  private Provider<AppPreferences> sharedPreferencesProvider;

  /**
   * Cached; the OkHttp client from which the FoxtrotApi provider is built.
   */
  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  /**
   * Cached; one FoxtrotApi per component, passed to every repository built in this file.
   */
  private Provider<FoxtrotApi> foxtrotApiProvider;

  /**
   * Filled inside the homeViewModelProvider assignment; the view model provider is built from it.
   */
  private Provider<HomeRepository> homeRepositoryProvider;

  /**
   * One of the four values of viewModelMap, keyed by HomeViewModel.class; not wrapped in
   * DoubleCheck here.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  /**
   * Filled inside the productViewModelProvider assignment and passed to ProductViewModelFactory.
   */
  private Provider<ProductRepository> productRepositoryProvider;

  /**
   * Keyed by ProductViewModel.class in viewModelMap; not wrapped in DoubleCheck here.
   */
  private Provider<ProductViewModel> productViewModelProvider;

  /**
   * Filled inside the cafePickupViewModelProvider assignment.
   */
  private Provider<CafePickupRepository> cafePickupRepositoryProvider;

  /**
   * Keyed by CafePickupViewModel.class in viewModelMap; not wrapped in DoubleCheck here.
   */
  private Provider<CafePickupViewModel> cafePickupViewModelProvider;

  /**
   * Filled inside the billingViewModelProvider assignment.
   */
  private Provider<BillingRepository> billingRepositoryProvider;

  /**
   * Keyed by BillingViewModel.class in viewModelMap; not wrapped in DoubleCheck here.
   */
  private Provider<BillingViewModel> billingViewModelProvider;

  /**
   * Maps a ViewModel class to the provider that makes it; it holds exactly four keys (home,
   * product, cafe pickup and billing view models) and is built only after those four providers
   * exist.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  /**
   * Cached; its first get builds the ViewModelFactory over viewModelMap, and every base-field
   * setter in this file receives that same object.
   */
  private Provider<ViewModelFactory> viewModelFactory;

  /**
   * With the three provider fields above, these 25 make up the 28 activity entries of every
   * injector map; each provider returns a new builder on every get and holds no state of its own.
   */
  private Provider<SplashSubcomponent.Builder> splashActivityFactory;

  /**
   * Its builder leads to HomeActivitySubcomponentImpl, whose dispatcher adds 25 fragment classes,
   * the most of any screen here.
   */
  private Provider<HomeSubcomponent.Builder> homeActivityFactory;

  private Provider<LandingSubcomponent.Builder> landingActivityProvider;

  /**
   * Its builder leads to the login injector, which also builds a dispatcher for two signup
   * fragments.
   */
  private Provider<OneGoLoginSubcomponent.Builder> oneGoLoginActivityProvider;

  private Provider<ResetPasswordSubcomponent.Builder> resetPasswordActivityProvider;

  private Provider<ProfileSubcomponent.Builder> profileActivityProvider;

  private Provider<AllSetSubcomponent.Builder> allSetActivityProvider;

  private Provider<ChangePasswordSubcomponent.Builder> changePasswordActivityProvider;

  /**
   * Its builder leads to ShopSubcomponentImpl, whose dispatcher adds seven fragment classes.
   */
  private Provider<SearchShopSubcomponent.Builder> searchShopActivityProvider;

  /**
   * Its builder leads to AddressListInjector, which also sets an AddressViewModel on the list
   * activity.
   */
  private Provider<AddressListSubcomponent.Builder> addressActivityListFactory;

  private Provider<EditAddressSubcomponent.Builder> editAddressActivityProvider;

  private Provider<DisplayProductSubcomponent.Builder> displayProductActivityProvider;

  /**
   * Its builder leads to BasketComponentImpl, whose dispatcher adds 17 fragment classes.
   */
  private Provider<BasketSubcomponent.Builder> basketActivityProvider;

  /**
   * Its builder leads to CafePickupSubcomponentImpl, whose dispatcher adds 14 fragment and dialog
   * classes.
   */
  private Provider<CafePickupSubcomponent.Builder> cafePickupActivityFactory;

  private Provider<AgeRestrictionSubcomponent.Builder> ageRestrictionActivityFactory;

  private Provider<ConciergeSubcomponent.Builder> conciergeActivityProvider;

  /**
   * Its builder leads to BillingSubcomponentImpl, whose dispatcher adds the two card fragments.
   */
  private Provider<BillingSubcomponent.Builder> billingActivityFactory;

  private Provider<ReferralsSubcomponent.Builder> referralsActivityFactory;

  private Provider<ReferralsHistorySubcomponent.Builder> referralsHistoryActivityFactory;

  private Provider<OrderStatusSubcomponent.Builder>  orderStatusActivityFactory;

  /**
   * Its builder leads to OrderHistoryComponentImpl, whose dispatcher adds three fragment classes.
   */
  private Provider<OrderHistorySubcomponent.Builder> orderHistoryActivityFactory;

  private Provider<OrderDetailsSubcomponent.Builder> orderDetailsActivityProvider;

  private Provider<OrderProgressSubcomponent.Builder> orderProgressActivityFactory;

  private Provider<ProductInfoSubcomponent.Builder> productInfoActivityProvider;

  private Provider<PerksIntroductionSubcomponent.Builder> perksIntroductionActivityFactory;

  /**
   * The Application given to the builder, passed directly to view models that take it:
   * SignUpViewModel, AddressViewModel and OrderStatusViewModel.
   */
  private final Application application;

  /**
   * Private so that AppComponentBuilder.build is the only caller. It stores the application, then
   * fills every provider field; no injector may be used before this returns, since each one reads
   * those fields.
   */
  private AppComponent2(
        AppContextProvider appContextProvider,
        NetworkModule networkModule,
        Application applicationParam) {
    this.application = applicationParam;
    initializeBindings(appContextProvider, networkModule, applicationParam);
  }

  /**
   * Callers must pass an Application to the returned builder before build(), or build throws
   * IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Builds a new dispatcher on each call from mapActivityInjectors, whose keys are the 28 activity
   * classes only; FoxtrotApp, AgeRestrictionActivity and ReferralsActivity receive dispatchers
   * made here.
   */
  private DispatchingAndroidInjector<Object> androidInjector() {
    // The second argument is the string-keyed map that DispatchingAndroidInjector also consults;
    // it is empty, so every lookup goes by class.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
  }

  /**
   * Returns a new detail-package HomeRepository over the cached executors and API.
   * HomeActivitySubcomponentImpl declares a method with this name that returns a
   * HomeActivityRepository, and unqualified calls made inside that class resolve to its own
   * version.
   */
  private HomeRepository createHomeViewModelFactory() {
    return new HomeRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
  }

  /**
   * A new detail-package HomeViewModel with its own repository on every call; the HomeFragment
   * injector uses it as the fragment's store.
   */
  private HomeViewModel createHomeViewModelProvider() {
    return new HomeViewModel(createHomeViewModelFactory());
  }

  /**
   * A new ProductRepository over the cached executors and API client on each call.
   */
  private ProductRepository createProductViewModelFactory() {
    return new ProductRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
  }

  /**
   * A new ProductViewModel with its own repository per call. It is the most reused helper here:
   * ProductInfoFragment injectors on six screens, ProductGroupFragment injectors on two,
   * AgeRestrictionActivity and ProductInfoActivity all call it, and none of them share the result.
   */
  private ProductViewModel createProductViewModelProvider() {
    return new ProductViewModel(createProductViewModelFactory());
  }

  /**
   * A new CafePickupRepository over the cached executors and API client per call.
   */
  private CafePickupRepository createCafePickupRepository() {
    return new CafePickupRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
  }

  /**
   * A new CafePickupViewModel per call. The five cafe pickup fragments that take a state holder,
   * and AddPromoCodeFragment2 on two screens, each receive their own instance, so they share no
   * view model object through this code.
   */
  private CafePickupViewModel createCafePickupViewModelProvider() {
    return new CafePickupViewModel(createCafePickupRepository());
  }

  /**
   * A new BillingRepository over the cached executors and API client per call.
   */
  private BillingRepository createBillingViewModelFactory() {
    return new BillingRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
  }

  /**
   * A new BillingViewModel per call, used for PaymentCardListFragment and AddNewCardFragment on
   * the home, basket, cafe pickup and billing screens.
   */
  private BillingViewModel createBillingViewModelProvider() {
    return new BillingViewModel(createBillingViewModelFactory());
  }

  /**
   * Runs once, from the constructor. The 28 builder providers come first and read nothing. After
   * them the cached objects follow in dependency order: applicationProvider before
   * contextProvider, contextProvider before the preferences that the HTTP client needs, executors
   * and API before the repositories, the four view model providers before viewModelMap, and
   * viewModelMap before viewModelFactory. Each factory call captures the current value of the
   * fields it is passed, so moving a line above one it reads would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initializeBindings(
        AppContextProvider appContextProvider,
        NetworkModule networkModule,
        Application applicationParam) {
    // Each anonymous provider captures this component, so the builders it returns can reach its
    // fields; because nothing is read when the provider is created, these 28 assignments can stand
    // in any order among themselves.
    this.splashActivityFactory =
        new Provider<SplashSubcomponent.Builder>() {
          @Override
          public SplashSubcomponent.Builder get() {
            return new SplashSubcomponentBuilder();
          }
        };
    // Trace for HomeActivity: a dispatcher finds this provider, calls get for a new
    // HomeSubcomponentBuilder, and its create builds the home injector with all 25 fragment
    // providers before inject fills the activity.
    this.homeActivityFactory =
        new Provider<HomeSubcomponent.Builder>() {
          @Override
          public HomeSubcomponent.Builder get() {
            return new HomeSubcomponentBuilder();
          }
        };
    this.landingActivityProvider =
        new Provider<LandingSubcomponent.Builder>() {
          @Override
          public LandingSubcomponent.Builder get() {
            return new LandingBuilder();
          }
        };
    // OneGoLoginSubcomponentFactory is the Builder returned here; its injector adds a 30-entry
    // dispatcher covering two signup fragments.
    this.oneGoLoginActivityProvider =
        new Provider<OneGoLoginSubcomponent.Builder>() {
          @Override
          public OneGoLoginSubcomponent.Builder get() {
            return new OneGoLoginSubcomponentFactory();
          }
        };
    // ResetPasswordSubcomponentFactory leads to an injector that builds no fragment dispatcher of
    // its own.
    this.resetPasswordActivityProvider =
        new Provider<ResetPasswordSubcomponent.Builder>() {
          @Override
          public ResetPasswordSubcomponent.Builder get() {
            return new ResetPasswordSubcomponentFactory();
          }
        };
    // ProfileSubcomponentFactory is the outer ProfileActivity builder; the home injector has an
    // unrelated nested class named ProfileSubcomponentBuilder.
    this.profileActivityProvider =
        new Provider<ProfileSubcomponent.Builder>() {
          @Override
          public ProfileSubcomponent.Builder get() {
            return new ProfileSubcomponentFactory();
          }
        };
    this.allSetActivityProvider =
        new Provider<AllSetSubcomponent.Builder>() {
          @Override
          public AllSetSubcomponent.Builder get() {
            return new AllSetSubcomponentFactory();
          }
        };
    // The ChangePasswordSubcomponentBuilder constructor is private, but the provider can call it
    // because both live in AppComponent2.
    this.changePasswordActivityProvider =
        new Provider<ChangePasswordSubcomponent.Builder>() {
          @Override
          public ChangePasswordSubcomponent.Builder get() {
            return new ChangePasswordSubcomponentBuilder();
          }
        };
    this.searchShopActivityProvider =
        new Provider<SearchShopSubcomponent.Builder>() {
          @Override
          public SearchShopSubcomponent.Builder get() {
            return new SearchShopSubcomponentBuilder();
          }
        };
    this.addressActivityListFactory =
        new Provider<AddressListSubcomponent.Builder>() {
          @Override
          public AddressListSubcomponent.Builder get() {
            return new AddressListSubcomponentBuilder();
          }
        };
    this.editAddressActivityProvider =
        new Provider<EditAddressSubcomponent.Builder>() {
          @Override
          public EditAddressSubcomponent.Builder get() {
            return new EditAddressBuilder();
          }
        };
    this.displayProductActivityProvider =
        new Provider<DisplayProductSubcomponent.Builder>() {
          @Override
          public DisplayProductSubcomponent.Builder get() {
            return new DisplayProductBuilder();
          }
        };
    // BasketBuilder creates a new BasketComponentImpl, and with it 17 fragment providers, for
    // every BasketActivity.
    this.basketActivityProvider =
        new Provider<BasketSubcomponent.Builder>() {
          @Override
          public BasketSubcomponent.Builder get() {
            return new BasketBuilder();
          }
        };
    this.cafePickupActivityFactory =
        new Provider<CafePickupSubcomponent.Builder>() {
          @Override
          public CafePickupSubcomponent.Builder get() {
            return new CafePickupBuilder();
          }
        };
    this.ageRestrictionActivityFactory =
        new Provider<AgeRestrictionSubcomponent.Builder>() {
          @Override
          public AgeRestrictionSubcomponent.Builder get() {
            return new AgeRestrictionSubcomponentBuilder();
          }
        };
    this.conciergeActivityProvider =
        new Provider<ConciergeSubcomponent.Builder>() {
          @Override
          public ConciergeSubcomponent.Builder get() {
            return new ConciergeSubcomponentBuilder();
          }
        };
    // BillingSubcomponentBuilder leads to an injector whose dispatcher adds
    // PaymentCardListFragment and AddNewCardFragment.
    this.billingActivityFactory =
        new Provider<BillingSubcomponent.Builder>() {
          @Override
          public BillingSubcomponent.Builder get() {
            return new BillingSubcomponentBuilder();
          }
        };
    this.referralsActivityFactory =
        new Provider<ReferralsSubcomponent.Builder>() {
          @Override
          public ReferralsSubcomponent.Builder get() {
            return new ReferralsSubcomponentBuilder();
          }
        };
    // Leads to ReferralsHistorySubcomponentImpl, whose dispatcher adds PendingFragment and
    // ReceivedFragment.
    this.referralsHistoryActivityFactory =
        new Provider<ReferralsHistorySubcomponent.Builder>() {
          @Override
          public ReferralsHistorySubcomponent.Builder get() {
            return new ReferralsHistorySubcomponentBuilder();
          }
        };
    this.orderStatusActivityFactory =
        new Provider<OrderStatusSubcomponent.Builder>() {
          @Override
          public OrderStatusSubcomponent.Builder get() {
            return new OrderStatusComponentBuilder();
          }
        };
    // Leads to OrderHistoryComponentImpl, whose dispatcher adds three fragment classes.
    this.orderHistoryActivityFactory =
        new Provider<OrderHistorySubcomponent.Builder>() {
          @Override
          public OrderHistorySubcomponent.Builder get() {
            return new OrderHistoryComponentBuilder();
          }
        };

    this.orderDetailsActivityProvider =
        new Provider<OrderDetailsSubcomponent.Builder>() {
          @Override
          public OrderDetailsSubcomponent.Builder get() {
            return new OrderDetailsComponentBuilder();
          }
        };

    // The class named OrderProgressActivityFactory is the Builder returned here; same pattern as
    // the providers above, written more compactly.
    this.orderProgressActivityFactory = new Provider<OrderProgressSubcomponent.Builder>() {
      @Override
      public OrderProgressSubcomponent.Builder get() {
        return new OrderProgressActivityFactory();
      }
    };

    this.productInfoActivityProvider =
        new Provider<ProductInfoSubcomponent.Builder>() {
          @Override
          public ProductInfoSubcomponent.Builder get() {
            return new ProductInfoSubcomponentBuilder();
          }
        };

    // The class named PerksIntroductionActivityFactory is the Builder returned here.
    this.perksIntroductionActivityFactory = new Provider<PerksIntroductionSubcomponent.Builder>() {
      @Override
      public PerksIntroductionSubcomponent.Builder get() {
        return new PerksIntroductionActivityFactory();
      }
    };

    // Leads to FeedbackSubcomponentImpl, whose dispatcher adds eight fragment classes.
    this.feedbackActivityProvider =
        new Provider<FeedbackSubcomponent.Builder>() {
          @Override
          public FeedbackSubcomponent.Builder get() {
            return new FeedbackActivityFactory();
          }
        };
    this.supportChatActivityFactory =
        new Provider<SupportChatSubcomponent.Builder>() {
          @Override
          public SupportChatSubcomponent.Builder get() {
            return new SupportChatSubcomponentBuilder();
          }
        };

    // The FAQ injector sets nothing, but this provider still gives every map a factory for
    // SupportFAQActivity.
    this.supportFaqActivityFactory =
        new Provider<SupportFaqSubcomponent.Builder>() {
          @Override
          public SupportFaqSubcomponent.Builder get() {
            return new SupportFaqSubcomponentBuilder();
          }
        };

    // InstanceFactory.create throws NullPointerException on null, which the builder has already
    // ruled out; contextProvider below receives this field's value, so this assignment must stay
    // above it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck caches the Context that ContextFactory produces; ContextFactory is handed the
    // already-assigned applicationProvider, so moving this above the applicationProvider
    // assignment would pass it null.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(appContextProvider, applicationProvider));
    // The executors are created on first get and reused afterwards; the repository providers below
    // capture this field, so it must be set before them.
    this.appExecutorsProvider =
        DoubleCheck.provider(AppExecutorsFactory.getInstance());

    // The nested assignments also fill sharedPreferencesProvider and okHttpClientProvider, so
    // those fields are set as a side effect of building the FoxtrotApi provider. Only the outer
    // two are wrapped in DoubleCheck here, so one FoxtrotApi and one okhttp3.OkHttpClient instance serve the whole
    // component.
    this.foxtrotApiProvider =
        DoubleCheck.provider(
          FoxtrotApiFactory.create(
            networkModule,
            okHttpClientProvider =
              DoubleCheck.provider(
                OkHttpClientFactory.create(
                  networkModule,
                  sharedPreferencesProvider =
                    AppPreferencesFactory.create(
                      contextProvider)))));
    // The inner assignment stores the repository provider in homeRepositoryProvider while passing
    // it to HomeViewModelFactory; both need appExecutorsProvider and foxtrotApiProvider to be set
    // already.
    this.homeViewModelProvider =
        HomeViewModelFactory.create(
            homeRepositoryProvider =
                HomeRepositoryFactory.create(appExecutorsProvider, foxtrotApiProvider));
    // Same shape for products: productRepositoryProvider is set as a side effect of building
    // productViewModelProvider.
    this.productViewModelProvider =
        ProductViewModelFactory.create(
            productRepositoryProvider =
                ProductRepositoryFactory.create(appExecutorsProvider, foxtrotApiProvider));
    // Same shape for cafe pickup; the billing pair below follows the pattern.
    this.cafePickupViewModelProvider =
        CafePickupViewModelFactory.create(
            cafePickupRepositoryProvider =
                CafePickupRepositoryFactory.create(appExecutorsProvider, foxtrotApiProvider));
        // billingRepositoryProvider holds the BillingRepository provider and billingViewModelProvider the
        // BillingViewModel provider, following the same pattern as the three bindings above.
        billingViewModelProvider = BillingViewModelFactory.create(
            billingRepositoryProvider = BillingRepositoryFactory.create(appExecutorsProvider, foxtrotApiProvider));

    // Raw casts widen each view model provider to the map's Provider<ViewModel> value type.
    this.viewModelMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(ProductViewModel.class, (Provider) productViewModelProvider)
        .put(CafePickupViewModel.class, (Provider) cafePickupViewModelProvider)
        .put(BillingViewModel.class, (Provider) billingViewModelProvider)
        .build();
    // Only the factory object is cached; the instance it returns for each class comes from the
    // map's providers, none of which is wrapped in DoubleCheck here.
    this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMap));
  }

  /**
   * Called with the application object; it fills the app's two fields and returns nothing.
   */
  @Override
  public void inject(FoxtrotApp app) {
    // Delegates so the member setup stays in one method.
    injectFoxtrotApp(app);
  }

  /**
   * Both values are fresh on every call: a new activity-only dispatcher and a new AppPreferences.
   */
  private FoxtrotApp injectFoxtrotApp(FoxtrotApp instance) {
    // The event handler is the dispatcher built from mapActivityInjectors, so the app itself can
    // inject only activity classes through it.
    AppInjector.setEventHandler(instance, androidInjector());
    // The session manager is its own AppPreferences, a separate object from every screen's error
    // handler.
    AppInjector.setSessionManager(instance, createUtilHelper());
    return instance;
  }

  /**
   * Typed map from activity class to builder provider; its 28 puts match the size hint of 28. Raw
   * Provider casts let each typed builder provider sit where Provider of AndroidInjector.Factory
   * is expected. Lookup uses the instance's exact runtime class. Trace: a SplashActivity lookup
   * returns splashActivityFactory, whose get yields a new SplashSubcomponentBuilder; create and
   * inject then fill the activity's three base fields.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapActivityInjectors() {
    MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMapBuilder =
        MapBuilder.newMapBuilder(28);
    injectorMapBuilder.put(SplashActivity.class, (Provider) splashActivityFactory);
    injectorMapBuilder.put(HomeActivity.class, (Provider) homeActivityFactory);
    injectorMapBuilder.put(LandingActivity.class, (Provider) landingActivityProvider);
    injectorMapBuilder.put(OneGoLoginActivity.class, (Provider) oneGoLoginActivityProvider);
    injectorMapBuilder.put(ResetPasswordActivity.class, (Provider) resetPasswordActivityProvider);
    injectorMapBuilder.put(ProfileActivity.class, (Provider) profileActivityProvider);
    injectorMapBuilder.put(AllSetActivity.class, (Provider) allSetActivityProvider);
    injectorMapBuilder.put(ChangePasswordActivity.class, (Provider) changePasswordActivityProvider);
    injectorMapBuilder.put(SearchShopActivity.class, (Provider) searchShopActivityProvider);
    injectorMapBuilder.put(AddressActivityList.class, (Provider) addressActivityListFactory);
    injectorMapBuilder.put(EditAddressActivity.class, (Provider) editAddressActivityProvider);
    injectorMapBuilder.put(DisplayProductActivity.class, (Provider) displayProductActivityProvider);
    injectorMapBuilder.put(BasketActivity.class, (Provider) basketActivityProvider);
    injectorMapBuilder.put(CafePickupActivity.class, (Provider) cafePickupActivityFactory);
    injectorMapBuilder.put(AgeRestrictionActivity.class, (Provider) ageRestrictionActivityFactory);
    injectorMapBuilder.put(ConciergeActivity.class, (Provider) conciergeActivityProvider);
    injectorMapBuilder.put(BillingActivity.class, (Provider) billingActivityFactory);
    injectorMapBuilder.put(ReferralsActivity.class, (Provider) referralsActivityFactory);
    injectorMapBuilder.put(ReferralsHistoryActivity.class, (Provider) referralsHistoryActivityFactory);
    injectorMapBuilder.put(OrderStatusActivity.class, (Provider) orderStatusActivityFactory);
    injectorMapBuilder.put(OrderHistoryActivity.class, (Provider) orderHistoryActivityFactory);
    injectorMapBuilder.put(OrderDetailsActivity.class, (Provider) orderDetailsActivityProvider);
    injectorMapBuilder.put(OrderProgressActivity.class, (Provider) orderProgressActivityFactory);
    injectorMapBuilder.put(ProductInfoActivity.class, (Provider) productInfoActivityProvider);
    injectorMapBuilder.put(PerksIntroductionActivity.class, (Provider) perksIntroductionActivityFactory);
    injectorMapBuilder.put(FeedbackActivity.class, (Provider) feedbackActivityProvider);
    injectorMapBuilder.put(SupportChatActivity.class, (Provider) supportChatActivityFactory);
    injectorMapBuilder.put(SupportFAQActivity.class, (Provider) supportFaqActivityFactory);
    // A new map per call; its values are the shared provider fields, so rebuilding costs only the
    // map itself.
    return injectorMapBuilder.build();
  }

  /**
   * Returns a new AppPreferences over the cached Context on every call. It serves as each screen's
   * error handler, as the app's session manager and as a constructor argument of several view
   * models, so none of these share one AppPreferences object.
   */
  private AppPreferences createUtilHelper() {
    return new AppPreferences(contextProvider.get());
  }

  /**
   * Builder behind addressActivityListFactory; after the null check it returns
   * AddressListInjector, the nested class declared further down.
   */
  private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder {
    @Override
    public AddressListSubcomponent create(AddressActivityList instance) {
      Preconditions.checkNotNull(instance);
      return new AddressListInjector(instance);
    }
  }

  /**
   * Builder behind basketActivityProvider; each BasketActivity gets a new BasketComponentImpl with
   * its own 17 fragment providers.
   */
  private final class BasketBuilder implements BasketSubcomponent.Builder {
    @Override
    public BasketSubcomponent create(BasketActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BasketComponentImpl(instance);
    }
  }

  /**
   * Builder behind ageRestrictionActivityFactory; its injector adds a product view model and the
   * activity-only dispatcher.
   */
  private final class AgeRestrictionSubcomponentBuilder
        implements AgeRestrictionSubcomponent.Builder {
    @Override
    public AgeRestrictionSubcomponent create(AgeRestrictionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AgeRestrictionSubcomponentImpl(instance);
    }
  }

  /**
   * Builder behind billingActivityFactory; creating the injector also creates its two
   * card-fragment providers.
   */
  private final class BillingSubcomponentBuilder implements BillingSubcomponent.Builder {

    @Override
    public BillingSubcomponent create(BillingActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BillingSubcomponentImpl(instance);
    }
  }

  /**
   * Builder behind conciergeActivityProvider; the injector it returns is stateless.
   */
  private final class ConciergeSubcomponentBuilder implements ConciergeSubcomponent.Builder {
    @Override
    public ConciergeSubcomponent create(ConciergeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ConciergeSubcomponentImpl(instance);
    }
  }

  /**
   * Builder behind referralsActivityFactory; rejects a null activity, then returns a stateless
   * injector.
   */
  private final class ReferralsSubcomponentBuilder
        implements ReferralsSubcomponent.Builder {
    @Override
    public ReferralsSubcomponent create(ReferralsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReferralsSubcomponentImpl(instance);
    }
  }

  /**
   * Builder behind referralsHistoryActivityFactory; creating the injector also creates its two
   * fragment providers.
   */
  private final class ReferralsHistorySubcomponentBuilder
        implements ReferralsHistorySubcomponent.Builder {
    @Override
    public ReferralsHistorySubcomponent create(ReferralsHistoryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReferralsHistorySubcomponentImpl(instance);
    }
  }

  /**
   * Builder behind orderStatusActivityFactory; rejects null, then returns a stateless injector.
   */
  private final class OrderStatusComponentBuilder
        implements OrderStatusSubcomponent.Builder {

    @Override
    public OrderStatusSubcomponent create(OrderStatusActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderStatusComponentImpl(instance);
    }
  }

  /**
   * Builder behind orderHistoryActivityFactory; creating the injector also creates its three
   * fragment providers.
   */
  private final class OrderHistoryComponentBuilder implements OrderHistorySubcomponent.Builder {
    @Override
    public OrderHistorySubcomponent create(OrderHistoryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderHistoryComponentImpl(instance);
    }
  }

  /**
   * Builder behind orderDetailsActivityProvider; rejects null, then returns a stateless injector.
   */
  private final class OrderDetailsComponentBuilder implements OrderDetailsSubcomponent.Builder {

    @Override
    public OrderDetailsSubcomponent create(OrderDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderDetailsComponentImpl(instance);
    }
  }

  /**
   * The Builder returned by orderProgressActivityFactory; create wraps the activity in
   * OrderProgressComponentImpl.
   */
  private final class OrderProgressActivityFactory implements OrderProgressSubcomponent.Builder {
    @Override
    public OrderProgressSubcomponent create(OrderProgressActivity orderProgressActivity) {
      Preconditions.checkNotNull(orderProgressActivity);
      return new OrderProgressComponentImpl(orderProgressActivity);
    }
  }


  // ---- SplashSubcomponentImpl from AppComponent2.12.java

    private final class SplashSubcomponentImpl implements SplashSubcomponent {
        /**
         * Splash needs nothing beyond the base fields, so the constructor keeps no reference to
         * the activity.
         */
        private SplashSubcomponentImpl(SplashActivity activity) {
        }

        /**
         * Fills navigator, error handler and view model factory, in that order, and nothing else.
         */
        private SplashActivity injectSplashActivity(SplashActivity activity) {
            BaseFieldSetters.setNavigator(activity, createActivityNavigator());
            // AppComponent2.this makes plain that createUtilHelper belongs to the outer component;
            // the result is a new AppPreferences.
            BaseFieldSetters.setErrorHandler(activity, AppComponent2.this.createUtilHelper());
            BaseFieldSetters.setViewModelFactory(activity,
                    AppComponent2.this.viewModelFactory.get());
            return activity;
        }

        /**
         * Each call builds a new ActivityNavigator over the cached Context.
         */
        private ActivityNavigator createActivityNavigator() {
            return new ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        /**
         * Dispatcher entry point; the activity is filled in place.
         */
        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }
    }

  // ---- SplashSubcomponentBuilder from AppComponent2.12.java

    private final class SplashSubcomponentBuilder implements SplashSubcomponent.Builder {
        /**
         * Null-checks the activity, then returns a new SplashSubcomponentImpl.
         */
        @Override
        public SplashSubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashSubcomponentImpl(activity);
        }
    }

  // ---- HomeSubcomponentBuilder from AppComponent2.12.java

    private final class HomeSubcomponentBuilder implements HomeSubcomponent.Builder {
        /**
         * Builder for HomeActivity; the injector it returns runs initialize in its constructor, so
         * all 25 fragment providers exist before inject.
         */
        @Override
        public HomeSubcomponent create(HomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new HomeActivitySubcomponentImpl(activity);
        }
    }

  // ---- HomeActivitySubcomponentImpl from AppComponent2.10.java

  private final class HomeActivitySubcomponentImpl implements HomeSubcomponent {
    /**
     * Serves HomeFragment: its builder, the nested ProfileSubcomponentBuilder, yields the injector
     * that sets the fragment's store.
     */
    private Provider<PromoInjector.Builder> profileBuilderProvider;

    /**
     * Serves ShopFragment, whose injector adds a new ShopViewModel.
     */
    private Provider<ShopSectionInjector.Builder> shopDetailBuilderProvider;

    /**
     * Serves LocationFragment, whose injector sets the three base fields only.
     */
    private Provider<SearchInjector.Builder> orderDetailBuilderProvider;

    /**
     * Serves PerksFragment, whose injector adds a new PerksViewModel as its callback.
     */
    private Provider<OrderInjector.Builder> ordersBuilderProvider;

    /**
     * Serves ProductGroupFragment, whose injector adds a new ProductViewModel.
     */
    private Provider<ProductDetailInjector.Builder> productDetailProvider;

    /**
     * Serves EventDetailFragment, whose injector sets the three base fields only.
     */
    private Provider<ShopListInjector.Builder> cartBuilderProvider;

    /**
     * Serves BlogDetailFragment; the ui.home ShopFragmentInjector type is written in full because
     * the simple name ShopFragmentInjector is imported for the ui.home.shop class.
     */
    private Provider<com.welvilor.foxtrot.ui.home.ShopFragmentInjector.Builder> shopFragmentInjectorProvider;

    /**
     * Serves ProductInfoFragment, whose injector adds a new ProductViewModel.
     */
    private Provider<ProductListInjector.Builder> productListBuilderProvider;

    /**
     * Serves ShopDetailFragment, whose injector adds a new ShopViewModel through
     * ShopFilterInjector.
     */
    private Provider<ShopPageInjector.Builder> shopPageBuilderProvider;

    /**
     * Serves SubCategoryFilterFragment through ShopPromoBuilder, whose injector adds a new
     * ShopViewModel.
     */
    private Provider<ShopDetailInjector.Builder> productDetailBuilderProvider;

    /**
     * Serves GiftCardSelectionFragment, whose injector sets the three base fields only.
     */
    private Provider<ProductInjector.Builder> productBuilderProvider;

    /**
     * Serves EventsFragment, whose injector adds a LocationViewModel.
     */
    private Provider<CategoryListInjector.Builder> categoryListBuilderProvider;

    /**
     * Serves StoresFragment, whose injector adds a StoresViewModel.
     */
    private Provider<CartInjector.Builder> cartInjectorProvider;

    /**
     * Serves EventInfoFragment, whose injector sets the three base fields only.
     */
    private Provider<CategoryInjector.Builder> categoryBuilderProvider;

    /**
     * Serves PerksIntroFragment, whose injector sets the three base fields only.
     */
    private Provider<HistoryInjector.Builder> historyBuilderProvider;

    /**
     * Serves RedeemGiftCardFragment, whose injector sets its checkOutViewModel field.
     */
    private Provider<AccountInjector.Builder> shopFragmentBuilderProvider;

    /**
     * Serves PaymentCardListFragment, whose injector adds a BillingViewModel.
     */
    private Provider<ReceiptInjector.Builder> homeDetailBuilderProvider;

    /**
     * Serves AddNewCardFragment, whose injector adds a BillingViewModel.
     */
    private Provider<HomeScreenInjector.Builder> homeScreenBuilderProvider;

    /**
     * Serves DigitalGiftCardFragment, whose injector sets its shopViewModel field.
     */
    private Provider<ProfileInjector.Builder> profileInjectorProvider;

    /**
     * Serves PhysicalGiftCardFragment, whose injector sets its shopViewModel field.
     */
    private Provider<NotificationInjector.Builder> notificationBuilderProvider;

    /**
     * Serves OffersHowItWorksFragment, whose injector sets the three base fields only.
     */
    private Provider<WishlistInjector.Builder> wishlistBuilderProvider;

    /**
     * Serves OfferProductFragment, whose injector adds a PerksViewModel as holder.
     */
    private Provider<CheckoutInjector.Builder> checkoutBuilderProvider;

    /**
     * Serves BuyOneFragment, whose injector sets the three base fields only.
     */
    private Provider<HeaderSectionInjector.Builder> headerBuilderProvider;

    /**
     * Serves GetOneFragment, whose injector sets the three base fields only.
     */
    private Provider<BannerInjector.Builder> bannerBuilderProvider;

    /**
     * Serves TermsAndConditionsFragment, whose injector sets the three base fields only.
     */
    private Provider<SettingsInjector.Builder> settingsBuilderProvider;

    /**
     * Runs once from the constructor. Every provider returns a new builder on each get and each
     * builder a new injector, so no two fragments ever share an injector object; the activity
     * argument is not stored anywhere.
     */
    private void initialize(final HomeActivity activity) {
      this.profileBuilderProvider =
          new Provider<PromoInjector.Builder>() {
            @Override
            public PromoInjector.Builder get() {
              // Resolves to the nested HomeFragment builder; inside this class the name
              // ProfileSubcomponentImpl likewise means the nested HomeFragment injector, not the
              // outer ProfileActivity one.
              return new ProfileSubcomponentBuilder();
            }
          };
      this.shopDetailBuilderProvider =
          new Provider<ShopSectionInjector.Builder>() {
            @Override
            public ShopSectionInjector.Builder get() {
              return new ShopDetailSubcomponentBuilder();
            }
          };
      this.orderDetailBuilderProvider =
          new Provider<SearchInjector.Builder>() {
            @Override
            public SearchInjector.Builder get() {
              return new OrderDetailSubcomponentBuilder();
            }
          };
      this.ordersBuilderProvider =
          new Provider<OrderInjector.Builder>() {
            @Override
            public OrderInjector.Builder get() {
              return new OrdersSubcomponentBuilder();
            }
          };
      this.productDetailProvider =
          new Provider<ProductDetailInjector.Builder>() {
            @Override
            public ProductDetailInjector.Builder get() {
              return new ProductSubcomponentBuilder();
            }
          };
      this.cartBuilderProvider =
          new Provider<ShopListInjector.Builder>() {
            @Override
            public ShopListInjector.Builder get() {
              return new CartSubcomponentBuilder();
            }
          };
      this.shopFragmentInjectorProvider =
          new Provider<com.welvilor.foxtrot.ui.home.ShopFragmentInjector.Builder>() {
            @Override
            public com.welvilor.foxtrot.ui.home.ShopFragmentInjector.Builder get() {
              return new HomeDetailSubcomponentBuilder();
            }
          };
      this.productListBuilderProvider =
          new Provider<ProductListInjector.Builder>() {
            @Override
            public ProductListInjector.Builder get() {
              return new ProductDetailSubcomponentBuilder();
            }
          };
      this.shopPageBuilderProvider =
          new Provider<ShopPageInjector.Builder>() {
            @Override
            public ShopPageInjector.Builder get() {
              return new ShopFragmentSubcomponentBuilder();
            }
          };
      this.productDetailBuilderProvider =
          new Provider<ShopDetailInjector.Builder>() {
            @Override
            public ShopDetailInjector.Builder get() {
              return new ShopPromoBuilder();
            }
          };
      this.productBuilderProvider =
          new Provider<ProductInjector.Builder>() {
            @Override
            public ProductInjector.Builder get() {
              return new ProductBuilder();
            }
          };
      this.categoryListBuilderProvider =
          new Provider<CategoryListInjector.Builder>() {
            @Override
            public CategoryListInjector.Builder get() {
              return new CategoryBuilder();
            }
          };
      this.cartInjectorProvider =
          new Provider<CartInjector.Builder>() {
            @Override
            public CartInjector.Builder get() {
              return new CartBuilder();
            }
          };
      this.categoryBuilderProvider =
          new Provider<CategoryInjector.Builder>() {
            @Override
            public CategoryInjector.Builder get() {
              return new OrderBuilder();
            }
          };
      this.historyBuilderProvider =
          new Provider<HistoryInjector.Builder>() {
            @Override
            public HistoryInjector.Builder get() {
              // OrderDetailsInjectorFactory is the PerksIntroFragment builder in this class.
              return new OrderDetailsInjectorFactory();
            }
          };
      this.shopFragmentBuilderProvider =
          new Provider<AccountInjector.Builder>() {
            @Override
            public AccountInjector.Builder get() {
              return new AccountFragmentSubcomponentBuilder();
            }
          };
      this.homeDetailBuilderProvider =
          new Provider<ReceiptInjector.Builder>() {
            @Override
            public ReceiptInjector.Builder get() {
              // Inside this class BillingBuilder is the PaymentCardListFragment builder;
              // BasketComponentImpl declares its own BillingBuilder for AddNewCardFragment.
              return new BillingBuilder();
            }
          };
      this.homeScreenBuilderProvider =
          new Provider<HomeScreenInjector.Builder>() {
            @Override
            public HomeScreenInjector.Builder get() {
              // LandingBuilderPlaceholder builds the AddNewCardFragment injector; it has no link
              // to the LandingActivity builder.
              return new LandingBuilderPlaceholder();
            }
          };
      this.profileInjectorProvider =
          new Provider<ProfileInjector.Builder>() {
            @Override
            public ProfileInjector.Builder get() {
              return new ProfileInjectorBuilder();
            }
          };
      this.notificationBuilderProvider =
          new Provider<NotificationInjector.Builder>() {
            @Override
            public NotificationInjector.Builder get() {
              return new NotificationBuilder();
            }
          };
      this.wishlistBuilderProvider =
          new Provider<WishlistInjector.Builder>() {
            @Override
            public WishlistInjector.Builder get() {
              return new WishlistBuilder();
            }
          };
      this.checkoutBuilderProvider =
          new Provider<CheckoutInjector.Builder>() {
            @Override
            public CheckoutInjector.Builder get() {
              return new CheckoutBuilder();
            }
          };
      this.headerBuilderProvider =
          new Provider<HeaderSectionInjector.Builder>() {
            @Override
            public HeaderSectionInjector.Builder get() {
              return new HeaderBuilder();
            }
          };
      this.bannerBuilderProvider =
          new Provider<BannerInjector.Builder>() {
            @Override
            public BannerInjector.Builder get() {
              return new BannerBuilder();
            }
          };
      this.settingsBuilderProvider =
          new Provider<SettingsInjector.Builder>() {
            @Override
            public SettingsInjector.Builder get() {
              return new SettingsBuilder();
            }
          };
    }

    /**
     * Sets base fields, then the ui.home view model, then a fragment dispatcher; each call makes
     * new objects for all three, while the providers inside the dispatcher are the ones made in
     * initialize.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseFieldSetters.setNavigator(instance, createContextHelper());
      BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
      BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
      // createHomePresenter yields a ui.home HomeViewModel over a HomeActivityRepository, a
      // different type from the detail-package view model that HomeFragment receives.
      HomeActivityInjector.injectPresenter(instance, createHomePresenter());
      // This dispatcher covers every activity plus the 25 fragment classes below, so a fragment
      // attached here is routed to this injector's builders rather than another screen's.
      HomeActivityInjector.injectAndroidInjector(instance, createDispatchingInjector());
      return instance;
    }

    // Injector factories keyed by the activity or fragment class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
      // 53 = 28 activity entries read from the outer component plus 25 fragment entries. The raw
      // MapBuilder accepts the typed provider fields without casts, and the unchecked result is
      // returned as the typed map.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(53);
      // The activity entries reuse the outer fields, so this dispatcher can inject activities as
      // well as fragments.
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
      // Fragment entries start here. Trace for StoresFragment further down:
      // cartInjectorProvider.get returns a new CartBuilder, create returns a CartImpl, and inject
      // sets the base fields and a new StoresViewModel.
      mapBuilder.put(HomeFragment.class, profileBuilderProvider);
      mapBuilder.put(ShopFragment.class, shopDetailBuilderProvider);
      mapBuilder.put(LocationFragment.class, orderDetailBuilderProvider);
      mapBuilder.put(PerksFragment.class, ordersBuilderProvider);
      mapBuilder.put(ProductGroupFragment.class, productDetailProvider);
      mapBuilder.put(EventDetailFragment.class, cartBuilderProvider);
      mapBuilder.put(BlogDetailFragment.class, shopFragmentInjectorProvider);
      mapBuilder.put(ProductInfoFragment.class, productListBuilderProvider);
      mapBuilder.put(ShopDetailFragment.class, shopPageBuilderProvider);
      mapBuilder.put(SubCategoryFilterFragment.class, productDetailBuilderProvider);
      mapBuilder.put(GiftCardSelectionFragment.class, productBuilderProvider);
      mapBuilder.put(EventsFragment.class, categoryListBuilderProvider);
      mapBuilder.put(StoresFragment.class, cartInjectorProvider);
      mapBuilder.put(EventInfoFragment.class, categoryBuilderProvider);
      mapBuilder.put(PerksIntroFragment.class, historyBuilderProvider);
      mapBuilder.put(RedeemGiftCardFragment.class, shopFragmentBuilderProvider);
      mapBuilder.put(PaymentCardListFragment.class, homeDetailBuilderProvider);
      mapBuilder.put(AddNewCardFragment.class, homeScreenBuilderProvider);
      mapBuilder.put(DigitalGiftCardFragment.class, profileInjectorProvider);
      mapBuilder.put(PhysicalGiftCardFragment.class, notificationBuilderProvider);
      mapBuilder.put(OffersHowItWorksFragment.class, wishlistBuilderProvider);
      // OfferProductFragment, BuyOneFragment and several others also appear in other screens' maps
      // with their own injectors; which one runs depends on the dispatcher that handles the
      // fragment.
      mapBuilder.put(OfferProductFragment.class, checkoutBuilderProvider);
      mapBuilder.put(BuyOneFragment.class, headerBuilderProvider);
      mapBuilder.put(GetOneFragment.class, bannerBuilderProvider);
      mapBuilder.put(TermsAndConditionsFragment.class, settingsBuilderProvider);
      // build() returns the assembled map; a new one is built on every call.
      return mapBuilder.build();
    }

    /**
     * Each call builds a new ActivityNavigator over the cached Context; every fragment injector in
     * this class calls it unqualified.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    /**
     * Called by the dispatcher after create; the activity is filled in place.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Injects TermsAndConditionsFragment, reached through settingsBuilderProvider and
     * SettingsBuilder; it adds nothing beyond the base fields.
     */
    private final class ProductInfoFragmentInjectorImpl implements SettingsInjector {
      private ProductInfoFragmentInjectorImpl(TermsAndConditionsFragment fragment) {}

      /**
       * Fragments take the base fields through ExtraFieldSetters in the order factory, error
       * handler, navigator, the reverse of the activity order.
       */
      private TermsAndConditionsFragment injectProductInfoFragment(TermsAndConditionsFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        return instance;
      }

      /**
       * Delegates so the returned instance can be discarded.
       */
      @Override
      public void inject(TermsAndConditionsFragment fragment) {
        injectProductInfoFragment(fragment);
      }
    }

    /**
     * A null fragment throws NullPointerException; otherwise one new injector per call.
     */
    private final class SettingsBuilder implements SettingsInjector.Builder {
      @Override
      public SettingsInjector create(TermsAndConditionsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ProductInfoFragmentInjectorImpl(fragment);
      }
    }

    /**
     * Injects GetOneFragment with the three base fields only; reached through
     * bannerBuilderProvider.
     */
    private final class OrderProgressInjectorImpl implements BannerInjector {
      private OrderProgressInjectorImpl(GetOneFragment fragment) {}

      private GetOneFragment injectOrderProgressFragment(GetOneFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        return instance;
      }

      @Override
      public void inject(GetOneFragment fragment) {
        injectOrderProgressFragment(fragment);
      }
    }

    /**
     * Builder for the GetOneFragment injector above; null-checks, then creates one per call.
     */
    private final class BannerBuilder implements BannerInjector.Builder {
      @Override
      public BannerInjector create(GetOneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderProgressInjectorImpl(fragment);
      }
    }

    /**
     * Injects BuyOneFragment with the three base fields only; reached through
     * headerBuilderProvider.
     */
    private final class OrderDetailsInjectorImpl implements HeaderSectionInjector {
      private OrderDetailsInjectorImpl(BuyOneFragment fragment) {}

      private BuyOneFragment injectOrderDetailsFragment(BuyOneFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        return instance;
      }

      @Override
      public void inject(BuyOneFragment fragment) {
        injectOrderDetailsFragment(fragment);
      }
    }

    /**
     * Builder for the BuyOneFragment injector above; null-checks, then creates one per call.
     */
    private final class HeaderBuilder implements HeaderSectionInjector.Builder {
      @Override
      public HeaderSectionInjector create(BuyOneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderDetailsInjectorImpl(fragment);
      }
    }

    /**
     * Injects OfferProductFragment through checkoutBuilderProvider; besides the base fields it
     * sets a holder view model.
     */
    private final class ReferralInjectorImpl implements CheckoutInjector {
      private ReferralInjectorImpl(OfferProductFragment fragment) {}

      /**
       * The holder is set after the three base fields.
       */
      private OfferProductFragment injectReferralFragment(OfferProductFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // createReferralPresenter returns a new PerksViewModel with a new PerksRepository, the
        // same kind of pair OfferProductFragment receives on the basket, search shop and feedback
        // screens.
        HomeItemInjector.setHolder(instance, createReferralPresenter());
        return instance;
      }

      private PerksViewModel createReferralPresenter() {
        return new PerksViewModel(createReferralRepository());
      }

      /**
       * A new repository over the cached executors and API client.
       */
      private PerksRepository createReferralRepository() {
        return new PerksRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
      }

      @Override
      public void inject(OfferProductFragment fragment) {
        injectReferralFragment(fragment);
      }
    }

    /**
     * Builder for the OfferProductFragment injector above; null-checks, then creates one per call.
     */
    private final class CheckoutBuilder implements CheckoutInjector.Builder {
      @Override
      public CheckoutInjector create(OfferProductFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReferralInjectorImpl(fragment);
      }
    }

    // ---- from DaggerAppComponent.java

        private HomeActivitySubcomponentImpl(HomeActivity activity) {
            // The providers must exist before injectHomeActivity builds the fragment map, so
            // initialize runs here rather than at inject time.
            initialize(activity);
        }

        /**
         * A new dispatcher on every call over a freshly built map of the same providers.
         */
        private DispatchingAndroidInjector<Object> createDispatchingInjector() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(createInjectorMap(), Collections.emptyMap());
        }

        /**
         * Shadows the outer createHomeViewModelFactory inside this class and returns a
         * HomeActivityRepository instead; the outer createHomeViewModelProvider still calls the
         * outer version.
         */
        private HomeActivityRepository createHomeViewModelFactory() {
            return new HomeActivityRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * Fully qualified because the imported HomeViewModel is the detail-package class; this one
         * is from ui.home.
         */
        private com.welvilor.foxtrot.ui.home.HomeViewModel createHomePresenter() {
            return new com.welvilor.foxtrot.ui.home.HomeViewModel(createHomeViewModelFactory());
        }

        /**
         * Throws NullPointerException on a null BlogDetailFragment. A new component is created for each
         * fragment instance.
         */
        private final class HomeDetailSubcomponentBuilder
                implements com.welvilor.foxtrot.ui.home.ShopFragmentInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.home.ShopFragmentInjector create(BlogDetailFragment instance) {
                Preconditions.checkNotNull(instance);
                return new HomeDetailSubcomponentImpl(instance);
            }
        }
    /**
     * A new ShopRepository and ShopViewModel per call; the shop fragments below each get their own.
     */
    private ShopViewModel createShopViewModel() {
      // Called by the ShopFragment, ShopDetailFragment, SubCategoryFilterFragment,
      // DigitalGiftCardFragment and PhysicalGiftCardFragment injectors of this class.
      return new ShopViewModel(new ShopRepository(appExecutorsProvider.get(), foxtrotApiProvider.get()));
    }

    /**
     * Builds the injector of one BlogDetailFragment, which reads only the three base fields.
     */
    private final class HomeDetailSubcomponentImpl implements com.welvilor.foxtrot.ui.home.ShopFragmentInjector {
      private HomeDetailSubcomponentImpl(BlogDetailFragment instance) {}

      @Override
      public void inject(BlogDetailFragment instance) {
        // Same three base fields as every fragment injector in this class, in the same order.
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
      }
    }

    /**
     * A null HomeFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class ProfileSubcomponentBuilder implements PromoInjector.Builder {
      @Override
      public PromoInjector create(HomeFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ProfileSubcomponentImpl(instance);
      }
    }

    /**
     * Inside HomeActivitySubcomponentImpl this name means the HomeFragment injector; the outer
     * ProfileSubcomponentImpl for ProfileActivity is hidden here.
     */
    private final class ProfileSubcomponentImpl implements PromoInjector {
      private ProfileSubcomponentImpl(HomeFragment instance) {}

      @Override
      public void inject(HomeFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // The store is a new detail-package HomeViewModel from the outer
        // createHomeViewModelProvider, separate from the ui.home view model held by the activity.
        HomeFragmentInjector.setStore(instance, createHomeViewModelProvider());
      }
    }

    /**
     * A null ShopFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class ShopDetailSubcomponentBuilder implements ShopSectionInjector.Builder {
      @Override
      public ShopSectionInjector create(ShopFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ShopDetailSubcomponentImpl(instance);
      }
    }

    /**
     * ShopFragment injector; keeps no reference to the fragment.
     */
    private final class ShopDetailSubcomponentImpl implements ShopSectionInjector {
      private ShopDetailSubcomponentImpl(ShopFragment instance) {}

      @Override
      public void inject(ShopFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // Gives ShopFragment a new ShopViewModel through the ui.home.shop ShopFragmentInjector.
        com.welvilor.foxtrot.ui.home.shop.ShopFragmentInjector.setNavigator(instance, createShopViewModel());
      }
    }

    /**
     * A null LocationFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class OrderDetailSubcomponentBuilder implements SearchInjector.Builder {
      @Override
      public SearchInjector create(LocationFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderDetailSubcomponentImpl(instance);
      }
    }

    /**
     * LocationFragment injector; it sets the three base fields and nothing else.
     */
    private final class OrderDetailSubcomponentImpl implements SearchInjector {
      private OrderDetailSubcomponentImpl(LocationFragment instance) {}

      @Override
      public void inject(LocationFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
      }
    }

    /**
     * A null PerksFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class OrdersSubcomponentBuilder implements OrderInjector.Builder {
      @Override
      public OrderInjector create(PerksFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrdersSubcomponentImpl(instance);
      }
    }

    /**
     * PerksFragment injector; keeps no reference to the fragment.
     */
    private final class OrdersSubcomponentImpl implements OrderInjector {
      private OrdersSubcomponentImpl(PerksFragment instance) {}

      @Override
      public void inject(PerksFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // The PerksViewModel and its PerksRepository are built inline, one pair per PerksFragment
        // injection.
        HomeAdapterInjector.setCallback(instance, new PerksViewModel(new PerksRepository(appExecutorsProvider.get(), foxtrotApiProvider.get())));
      }
    }

    /**
     * A null ProductGroupFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class ProductSubcomponentBuilder implements ProductDetailInjector.Builder {
      @Override
      public ProductDetailInjector create(ProductGroupFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ProductSubcomponentImpl(instance);
      }
    }

    /**
     * ProductGroupFragment injector for the home screen.
     */
    private final class ProductSubcomponentImpl implements ProductDetailInjector {
      private ProductSubcomponentImpl(ProductGroupFragment instance) {}

      @Override
      public void inject(ProductGroupFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // A new ProductViewModel via the outer createProductViewModelProvider; the search shop
        // screen does the same for this fragment.
        ProductFragmentInjector.setNavigator(instance, createProductViewModelProvider());
      }
    }

    /**
     * A null EventDetailFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class CartSubcomponentBuilder implements ShopListInjector.Builder {
      @Override
      public ShopListInjector create(EventDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CartSubcomponentImpl(instance);
      }
    }

    /**
     * EventDetailFragment injector; it sets the three base fields only.
     */
    private final class CartSubcomponentImpl implements ShopListInjector {
      private CartSubcomponentImpl(EventDetailFragment instance) {}

      @Override
      public void inject(EventDetailFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
      }
    }

    /**
     * A null ProductInfoFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class ProductDetailSubcomponentBuilder implements ProductListInjector.Builder {
      @Override
      public ProductListInjector create(ProductInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ProductDetailSubcomponentImpl(instance);
      }
    }

    /**
     * ProductInfoFragment injector for the home screen; five other screens declare their own.
     */
    private final class ProductDetailSubcomponentImpl implements ProductListInjector {
      private ProductDetailSubcomponentImpl(ProductInfoFragment instance) {}

      @Override
      public void inject(ProductInfoFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // Installs a new ProductViewModel through ProductDetailsInjector, as each
        // ProductInfoFragment injector in this file does.
        ProductDetailsInjector.setNavigator(instance, createProductViewModelProvider());
      }
    }

    /**
     * A null ShopDetailFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class ShopFragmentSubcomponentBuilder implements ShopPageInjector.Builder {
      @Override
      public ShopPageInjector create(ShopDetailFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ShopFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * ShopDetailFragment injector; keeps no reference to the fragment.
     */
    private final class ShopFragmentSubcomponentImpl implements ShopPageInjector {
      private ShopFragmentSubcomponentImpl(ShopDetailFragment instance) {}

      @Override
      public void inject(ShopDetailFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // A new ShopViewModel via ShopFilterInjector; SubCategoryFilterFragment below receives its
        // own through ShopFilterFragmentInjector.
        ShopFilterInjector.setNavigator(instance, createShopViewModel());
      }
    }

    /**
     * A null SubCategoryFilterFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class ShopPromoBuilder implements ShopDetailInjector.Builder {
      @Override
      public ShopDetailInjector create(SubCategoryFilterFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ShopPromoImpl(instance);
      }
    }

    /**
     * SubCategoryFilterFragment injector; keeps no reference to the fragment.
     */
    private final class ShopPromoImpl implements ShopDetailInjector {
      private ShopPromoImpl(SubCategoryFilterFragment instance) {}

      @Override
      public void inject(SubCategoryFilterFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        ShopFilterFragmentInjector.setNavigator(instance, createShopViewModel());
      }
    }

    /**
     * A null GiftCardSelectionFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class ProductBuilder implements ProductInjector.Builder {
      @Override
      public ProductInjector create(GiftCardSelectionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ProductImpl(instance);
      }
    }

    /**
     * GiftCardSelectionFragment injector; it sets the three base fields only.
     */
    private final class ProductImpl implements ProductInjector {
      private ProductImpl(GiftCardSelectionFragment instance) {}

      @Override
      public void inject(GiftCardSelectionFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
      }
    }

    /**
     * A null EventsFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class CategoryBuilder implements CategoryListInjector.Builder {
      @Override
      public CategoryListInjector create(EventsFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CategoryImpl(instance);
      }
    }

    /**
     * EventsFragment injector; keeps no reference to the fragment.
     */
    private final class CategoryImpl implements CategoryListInjector {
      private CategoryImpl(EventsFragment instance) {}

      @Override
      public void inject(EventsFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // LocationViewModel takes its own AppPreferences, separate from the error handler set
        // above, and a new EventsRepository built inline.
        HomeTabInjector.setPresenter(instance, new LocationViewModel(createUtilHelper(), new EventsRepository(appExecutorsProvider.get(), foxtrotApiProvider.get())));
      }
    }

    /**
     * A null StoresFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class CartBuilder implements CartInjector.Builder {
      @Override
      public CartInjector create(StoresFragment instance) {
        Preconditions.checkNotNull(instance);
        return new CartImpl(instance);
      }
    }

    /**
     * StoresFragment injector; keeps no reference to the fragment.
     */
    private final class CartImpl implements CartInjector {
      private CartImpl(StoresFragment instance) {}

      @Override
      public void inject(StoresFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // StoresViewModel receives its own AppPreferences and a new StoreRepository, both built
        // inline.
        HomeBinderInjector.setBinder(instance, new StoresViewModel(createUtilHelper(), new StoreRepository(appExecutorsProvider.get(), foxtrotApiProvider.get())));
      }
    }

    /**
     * A null EventInfoFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class OrderBuilder implements CategoryInjector.Builder {
      @Override
      public CategoryInjector create(EventInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        return new OrderImpl(instance);
      }
    }

    /**
     * EventInfoFragment injector; it sets the three base fields only.
     */
    private final class OrderImpl implements CategoryInjector {
      private OrderImpl(EventInfoFragment instance) {}

      @Override
      public void inject(EventInfoFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
      }
    }

    /**
     * A null PerksIntroFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class OrderDetailsInjectorFactory implements HistoryInjector.Builder {
      @Override
      public HistoryInjector create(PerksIntroFragment instance) {
        Preconditions.checkNotNull(instance);
        return new PerksIntroInjectorImpl(instance);
      }
    }

    /**
     * PerksIntroFragment injector; it sets the three base fields only.
     */
    private final class PerksIntroInjectorImpl implements HistoryInjector {
      private PerksIntroInjectorImpl(PerksIntroFragment instance) {}

      @Override
      public void inject(PerksIntroFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
      }
    }

    /**
     * A null RedeemGiftCardFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class AccountFragmentSubcomponentBuilder implements AccountInjector.Builder {
      @Override
      public AccountInjector create(RedeemGiftCardFragment instance) {
        Preconditions.checkNotNull(instance);
        return new AccountFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * RedeemGiftCardFragment injector; keeps no reference to the fragment.
     */
    private final class AccountFragmentSubcomponentImpl implements AccountInjector {
      private AccountFragmentSubcomponentImpl(RedeemGiftCardFragment instance) {}

      @Override
      public void inject(RedeemGiftCardFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // Assigned straight to the fragment's field, which therefore has to be visible from this
        // package; the CheckOutViewModel and its repository are new per injection.
        instance.checkOutViewModel = new CheckOutViewModel(new CheckOutRepository(appExecutorsProvider.get(), foxtrotApiProvider.get()));
      }
    }

    /**
     * A null PaymentCardListFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class BillingBuilder implements ReceiptInjector.Builder {
      @Override
      public ReceiptInjector create(PaymentCardListFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BillingImpl(instance);
      }
    }

    /**
     * PaymentCardListFragment injector for the home screen.
     */
    private final class BillingImpl implements ReceiptInjector {
      private BillingImpl(PaymentCardListFragment instance) {}

      @Override
      public void inject(PaymentCardListFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // A new BillingViewModel through BillingPresenterInjector.
        BillingPresenterInjector.inject(instance, createBillingViewModelProvider());
      }
    }

    /**
     * A null AddNewCardFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class LandingBuilderPlaceholder implements HomeScreenInjector.Builder {
      @Override
      public HomeScreenInjector create(AddNewCardFragment instance) {
        Preconditions.checkNotNull(instance);
        return new LandingPlaceholderImpl(instance);
      }
    }

    /**
     * AddNewCardFragment injector for the home screen.
     */
    private final class LandingPlaceholderImpl implements HomeScreenInjector {
      private LandingPlaceholderImpl(AddNewCardFragment instance) {}

      @Override
      public void inject(AddNewCardFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // A new BillingViewModel through BillingInjector; PaymentCardListFragment receives the
        // same type through BillingPresenterInjector.
        BillingInjector.inject(instance, createBillingViewModelProvider());
      }
    }

    /**
     * A null DigitalGiftCardFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class ProfileInjectorBuilder implements ProfileInjector.Builder {
      @Override
      public ProfileInjector create(DigitalGiftCardFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ProfileInjectorImpl(instance);
      }
    }

    /**
     * DigitalGiftCardFragment injector; keeps no reference to the fragment.
     */
    private final class ProfileInjectorImpl implements ProfileInjector {
      private ProfileInjectorImpl(DigitalGiftCardFragment instance) {}

      @Override
      public void inject(DigitalGiftCardFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // Field set directly with a new ShopViewModel; the physical gift card fragment below gets
        // a separate one.
        instance.shopViewModel = createShopViewModel();
      }
    }

    /**
     * A null PhysicalGiftCardFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class NotificationBuilder implements NotificationInjector.Builder {
      @Override
      public NotificationInjector create(PhysicalGiftCardFragment instance) {
        Preconditions.checkNotNull(instance);
        return new NotificationImpl(instance);
      }
    }

    /**
     * PhysicalGiftCardFragment injector; keeps no reference to the fragment.
     */
    private final class NotificationImpl implements NotificationInjector {
      private NotificationImpl(PhysicalGiftCardFragment instance) {}

      @Override
      public void inject(PhysicalGiftCardFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        instance.shopViewModel = createShopViewModel();
      }
    }

    /**
     * A null OffersHowItWorksFragment throws NullPointerException here; each fragment gets its own injector.
     */
    private final class WishlistBuilder implements WishlistInjector.Builder {
      @Override
      public WishlistInjector create(OffersHowItWorksFragment instance) {
        Preconditions.checkNotNull(instance);
        return new WishlistImpl(instance);
      }
    }

    /**
     * OffersHowItWorksFragment injector; it sets the three base fields only.
     */
    private final class WishlistImpl implements WishlistInjector {
      private WishlistImpl(OffersHowItWorksFragment instance) {}

      @Override
      public void inject(OffersHowItWorksFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
      }
    }

  }

  // ---- LandingComponentImpl from DaggerAppComponent.java

    private final class LandingComponentImpl implements LandingSubcomponent {

        /**
         * Entry point the dispatcher calls; fills the landing activity's base fields.
         */
        @Override
        public void inject(LandingActivity instance) {
            injectLandingActivity(instance);
        }
        private LandingComponentImpl(LandingActivity activity) {
        }

        /**
         * No screen-specific field: navigator, error handler and view model factory only.
         */
        private LandingActivity injectLandingActivity(LandingActivity instance) {
            BaseFieldSetters.setNavigator(instance, createLoader());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }

        /**
         * Returns a new ActivityNavigator over the cached Context.
         */
        private ActivityNavigator createLoader() {
            return new ActivityNavigator(contextProvider.get());
        }
    }

  // ---- LandingBuilder from DaggerAppComponent.java

    private final class LandingBuilder implements LandingSubcomponent.Builder {

        /**
         * Rejects a null activity, then returns a new landing injector.
         */
        @Override
        public LandingSubcomponent create(LandingActivity instance) {
            Preconditions.checkNotNull(instance);
            return new LandingComponentImpl(instance);
        }
    }

  // ---- OneGoLoginSubcomponentImpl from DaggerAppComponent.java

    private final class OneGoLoginSubcomponentImpl implements OneGoLoginSubcomponent {
        /**
         * Serves EnterAddressFragment: its builder, SignUpActivitySubcomponentFactory, yields the
         * injector that adds a SignUpViewModel.
         */
        private Provider<SignupViewSubcomponent.Builder> signupViewSubcomponentBuilderProvider;
        /**
         * Serves AddressOutsideFragment, whose injector sets the three base fields only.
         */
        private Provider<com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent.Builder> signupSubcomponentBuilderProvider;

        /**
         * Called by the dispatcher after create.
         */
        @Override
        public void inject(OneGoLoginActivity instance) {
            injectOneGoLoginActivity(instance);
        }

        /**
         * After the base fields it installs a LoginViewModel and a SignUpViewModel, both new, then
         * a dispatcher for the signup fragments this activity hosts.
         */
        private OneGoLoginActivity injectOneGoLoginActivity(OneGoLoginActivity instance) {
            BaseFieldSetters.setNavigator(instance, createUtilComponent());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            LoginActivityInjector.injectNavigator(instance, createLoginViewModel());
            LoginActivityInjector.injectViewModel(instance, createSignUpViewModel());
            // The dispatcher covers all activities plus EnterAddressFragment and
            // AddressOutsideFragment.
            LoginActivityInjector.injectAndroidInjector(instance, createDispatchingInjector());
            return instance;
        }

        /**
         * The two providers are created here, before any inject call reads them through the map.
         */
        private OneGoLoginSubcomponentImpl(OneGoLoginActivity activity) {
            initializeProviders(activity);
        }

        /**
         * A new dispatcher per call over a newly built 30-entry map.
         */
        private DispatchingAndroidInjector<Object> createDispatchingInjector() {
            return DispatchingAndroidInjector_Factory
                    .newInstance(createActivityInjectorMap(), Collections.emptyMap());
        }

        /**
         * Two providers, each handing out a new builder per get.
         */
        private void initializeProviders(OneGoLoginActivity activity) {
            this.signupViewSubcomponentBuilderProvider = new Provider<SignupViewSubcomponent.Builder>() {
                @Override
                public SignupViewSubcomponent.Builder get() {
                    return new SignUpActivitySubcomponentFactory();
                }
            };
            this.signupSubcomponentBuilderProvider = new Provider<com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.onboarding.signup.SignupSubcomponent.Builder get() {
                    return new SignUpFragmentSubcomponentFactory();
                }
            };
        }

        /**
         * Used for the activity and both signup fragments; a new navigator per call.
         */
        private ActivityNavigator createUtilComponent() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * A new LoginRepository over the cached executors and API client.
         */
        private LoginRepository createLoginPresenter() {
            return new LoginRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * A new LoginViewModel per call; the reset-password injector builds its own through an
         * identical helper.
         */
        private LoginViewModel createLoginViewModel() {
            return new LoginViewModel(createLoginPresenter());
        }

        /**
         * 30 = 28 activities plus two signup fragments. The typed MapBuilder needs a raw Provider
         * cast on each value, and AddressOutsideFragment is written in full because it is not
         * imported.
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
         * A new SignUpRepository per call.
         */
        private SignUpRepository createSignUpPresenter() {
            return new SignUpRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * SignUpViewModel also takes the Application stored in the outer component; the activity
         * and EnterAddressFragment each get their own instance.
         */
        private SignUpViewModel createSignUpViewModel() {
            return new SignUpViewModel(createSignUpPresenter(), application);
        }

        /**
         * Builder for AddressOutsideFragment; null-checks, then creates one injector per call.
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
         * AddressOutsideFragment injector; it sets the three base fields only.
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
             * The navigator comes from the enclosing login injector's createUtilComponent.
             */
            private com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment
            injectAddressOutsideFragment(com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, createUtilComponent());
                return instance;
            }
        }

        /**
         * Builder for EnterAddressFragment; null-checks, then creates one injector per call.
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
         * EnterAddressFragment injector; keeps no reference to the fragment.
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
             * Sets the base fields, then a new SignUpViewModel distinct from the one on the
             * activity.
             */
            private EnterAddressFragment injectEnterAddressFragment(EnterAddressFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, createUtilComponent());
                SignupViewInjector.setViewModel(instance, createSignUpViewModel());
                return instance;
            }
        }
    }

  // ---- OneGoLoginSubcomponentFactory from DaggerAppComponent.java

    private final class OneGoLoginSubcomponentFactory implements OneGoLoginSubcomponent.Builder {

        /**
         * Builder behind oneGoLoginActivityProvider; creating the injector also builds its two
         * signup providers.
         */
        @Override
        public OneGoLoginSubcomponent create(OneGoLoginActivity instance) {
            Preconditions.checkNotNull(instance);
            return new OneGoLoginSubcomponentImpl(instance);
        }
    }

  // ---- ResetPasswordSubcomponentImpl from DaggerAppComponent.java

    private final class ResetPasswordSubcomponentImpl implements ResetPasswordSubcomponent {

        /**
         * Dispatcher entry point for ResetPasswordActivity.
         */
        @Override
        public void inject(ResetPasswordActivity instance) {
            injectResetPasswordActivity(instance);
        }

        /**
         * Base fields plus a LoginViewModel via injectNavigator; no fragment dispatcher is
         * installed.
         */
        private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
            BaseFieldSetters.setNavigator(instance, createUtilComponent());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            ResetPasswordActivityInjector.injectNavigator(instance, createLoginViewModel());
            return instance;
        }

        private ResetPasswordSubcomponentImpl(ResetPasswordActivity activity) {
        }

        /**
         * Same construction as the login screen's helper but a separate method, so reset and login
         * never share a repository.
         */
        private LoginRepository createLoginPresenter() {
            return new LoginRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        private LoginViewModel createLoginViewModel() {
            return new LoginViewModel(createLoginPresenter());
        }

        /**
         * A new navigator per call.
         */
        private ActivityNavigator createUtilComponent() {
            return new ActivityNavigator(contextProvider.get());
        }
    }

  // ---- ResetPasswordSubcomponentFactory from DaggerAppComponent.java

    private final class ResetPasswordSubcomponentFactory implements ResetPasswordSubcomponent.Builder {

        /**
         * Null-checks, then returns a new reset injector.
         */
        @Override
        public ResetPasswordSubcomponent create(ResetPasswordActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ResetPasswordSubcomponentImpl(instance);
        }
    }

  // ---- ProfileSubcomponentImpl from DaggerAppComponent.java

    private final class ProfileSubcomponentImpl implements ProfileSubcomponent {

        /**
         * Dispatcher entry point for ProfileActivity.
         */
        @Override
        public void inject(ProfileActivity instance) {
            injectProfileActivity(instance);
        }

        /**
         * Base fields, then a ProfileViewModel via ProfileMembersInjector.
         */
        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            BaseFieldSetters.setNavigator(instance, createUtilComponent());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            ProfileMembersInjector.injectViewModelFactory(instance, createProfilePresenter());
            return instance;
        }

        private ProfileSubcomponentImpl(ProfileActivity activity) {
        }

        /**
         * A new navigator per call.
         */
        private ActivityNavigator createUtilComponent() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * A new ProfileRepository per call.
         */
        private ProfileRepository createProfileViewModelFactory() {
            return new ProfileRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * The view model gets createUtilHelper() and a fresh repository, so each profile screen
         * has its own pair.
         */
        private ProfileViewModel createProfilePresenter() {
            return new ProfileViewModel(createUtilHelper(), createProfileViewModelFactory());
        }
    }

  // ---- ProfileSubcomponentFactory from DaggerAppComponent.java

    private final class ProfileSubcomponentFactory implements ProfileSubcomponent.Builder {

        /**
         * Null-checks, then returns a new ProfileActivity injector.
         */
        @Override
        public ProfileSubcomponent create(ProfileActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ProfileSubcomponentImpl(instance);
        }
    }

  // ---- AllSetSubcomponentImpl from DaggerAppComponent.java

    private final class AllSetSubcomponentImpl implements AllSetSubcomponent {

        /**
         * Entry point called after create.
         */
        @Override
        public void inject(AllSetActivity instance) {
            injectAllSetActivity(instance);
        }

        /**
         * AllSetActivity gets only the three base fields: navigator, createUtilHelper() and the
         * shared view model factory.
         */
        private AllSetActivity injectAllSetActivity(AllSetActivity instance) {
            BaseFieldSetters.setNavigator(instance, createUtilComponent());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            return instance;
        }

        /**
         * Holds no reference to the activity.
         */
        private AllSetSubcomponentImpl(AllSetActivity activity) {
        }

        /**
         * A new navigator per call.
         */
        private ActivityNavigator createUtilComponent() {
            return new ActivityNavigator(contextProvider.get());
        }
    }

  // ---- AllSetSubcomponentFactory from DaggerAppComponent.java

    private final class AllSetSubcomponentFactory implements AllSetSubcomponent.Builder {

        /**
         * Null-checks, then returns a new AllSetActivity injector.
         */
        @Override
        public AllSetSubcomponent create(AllSetActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AllSetSubcomponentImpl(instance);
        }
    }

  // ---- ChangePasswordSubcomponentImpl from AppComponent2.9.java

  private final class ChangePasswordSubcomponentImpl
      implements ChangePasswordSubcomponent {
    /**
     * The constructor keeps nothing.
     */
    private ChangePasswordSubcomponentImpl(
        ChangePasswordActivity changePasswordActivity) {



    }



    /**
     * Same shape as the ProfileActivity injection: base fields plus a new ProfileViewModel, here
     * through ChangePasswordMembersInjector.
     */
    private ChangePasswordActivity injectChangePasswordActivity(
        ChangePasswordActivity instance) {
      BaseFieldSetters.setNavigator(instance, createContextHelper());
      BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
      BaseFieldSetters.setViewModelFactory(
          instance, AppComponent2.this.viewModelFactory.get());
      ChangePasswordMembersInjector.injectViewModelFactory(
          instance, createProfilePresenter());
      return instance;
    }

    /**
     * A new ActivityNavigator per call.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    /**
     * A new ProfileRepository per call.
     */
    private ProfileRepository createProfileDataSource() {
      return new ProfileRepository(
          appExecutorsProvider.get(), foxtrotApiProvider.get());
    }

    /**
     * ProfileViewModel gets a new AppPreferences and the repository above.
     */
    private ProfileViewModel createProfilePresenter() {
      return new ProfileViewModel(
          createUtilHelper(), createProfileDataSource());
    }

    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
      injectChangePasswordActivity(changePasswordActivity);
    }
  }

  // ---- ChangePasswordSubcomponentBuilder from AppComponent2.9.java

  private final class ChangePasswordSubcomponentBuilder
      implements ChangePasswordSubcomponent.Builder {
    /**
     * Private, yet callable from anywhere inside AppComponent2, such as
     * changePasswordActivityProvider.
     */
    private ChangePasswordSubcomponentBuilder() {}

    @Override
    public ChangePasswordSubcomponent create(
        ChangePasswordActivity changePasswordActivity) {
      // Rejects a null activity with NullPointerException.
      Preconditions.checkNotNull(changePasswordActivity);
      return new ChangePasswordSubcomponentImpl(changePasswordActivity);
    }
  }

  // ---- ShopSubcomponentImpl from AppComponent2.9.java

  private final class ShopSubcomponentImpl implements SearchShopSubcomponent {
    /**
     * Serves SearchFragment: its builder, ShopFragmentSubcomponentBuilder, yields the injector
     * that adds a ShopViewModel.
     */
    private Provider<ShopSubcomponent.Builder> homeActivityProvider;

    /**
     * Serves ProductInfoFragment, whose injector adds a ProductViewModel.
     */
    private Provider<ProductDetailsSubcomponent.Builder> productListActivityProvider;

    /**
     * Serves ProductGroupFragment, whose injector adds a ProductViewModel.
     */
    private Provider<ProductScreenSubcomponent.Builder> productDetailsActivityProvider;

    /**
     * Serves OfferProductFragment, whose injector adds a PerksViewModel as holder.
     */
    private Provider<ItemViewSubcomponent.Builder> whatsNewFragmentProvider;

    /**
     * Serves OffersHowItWorksFragment, whose injector sets the base fields only.
     */
    private Provider<ProductItemSubcomponent.Builder> promoClaimFragmentProvider;

    /**
     * Serves BuyOneFragment, whose injector sets the base fields only.
     */
    private Provider<ItemHolderSubcomponent.Builder> comingSoonFragmentProvider;

    /**
     * Serves GetOneFragment, whose injector sets the base fields only.
     */
    private Provider<ItemDetailSubcomponent.Builder> comingSoonFragment2Provider;

    /**
     * Fills the seven fragment providers before anything can inject.
     */
    private ShopSubcomponentImpl(
        SearchShopActivity searchShopActivity) {

      initialize(searchShopActivity);
    }

    /**
     * A new dispatcher per call over 35 entries.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          createActivityInjectorMap(), Collections.emptyMap());
    }

    /**
     * Each provider returns a new builder per get.
     */
    private void initialize(final SearchShopActivity searchShopActivity) {
      this.homeActivityProvider = new Provider<ShopSubcomponent.Builder>() {
        @Override
        public ShopSubcomponent.Builder get() {
          return new ShopFragmentSubcomponentBuilder();
        }
      };
      this.productListActivityProvider = new Provider<ProductDetailsSubcomponent.Builder>() {
        @Override
        public ProductDetailsSubcomponent.Builder get() {
          return new ProductListSubcomponentBuilder();
        }
      };
      this.productDetailsActivityProvider = new Provider<ProductScreenSubcomponent.Builder>() {
        @Override
        public ProductScreenSubcomponent.Builder get() {
          return new ProductDetailsSubcomponentBuilder();
        }
      };
      this.whatsNewFragmentProvider = new Provider<ItemViewSubcomponent.Builder>() {
        @Override
        public ItemViewSubcomponent.Builder get() {
          return new HomeListSubcomponentBuilder();
        }
      };
      this.promoClaimFragmentProvider = new Provider<ProductItemSubcomponent.Builder>() {
        @Override
        public ProductItemSubcomponent.Builder get() {
          return new PromoCardSubcomponentBuilder();
        }
      };
      this.comingSoonFragmentProvider = new Provider<ItemHolderSubcomponent.Builder>() {
        @Override
        public ItemHolderSubcomponent.Builder get() {
          return new HomeCardSubcomponentBuilder();
        }
      };
      this.comingSoonFragment2Provider = new Provider<ItemDetailSubcomponent.Builder>() {
        @Override
        public ItemDetailSubcomponent.Builder get() {
          return new BannerFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Dispatcher entry point for SearchShopActivity.
     */
    @Override
    public void inject(SearchShopActivity searchShopActivity) {
      injectSearchShopActivity(searchShopActivity);
    }

    /**
     * Base fields, then the activity's fragment dispatcher; the activity gets no view model of its
     * own.
     */
    private SearchShopActivity injectSearchShopActivity(
        SearchShopActivity instance) {
      BaseFieldSetters.setNavigator(instance, createContextHelper());
      BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
      BaseFieldSetters.setViewModelFactory(
          instance, AppComponent2.this.viewModelFactory.get());
      // Fragments attached to SearchShopActivity resolve through this dispatcher.
      ShopActivityInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjector());
      return instance;
    }

    /**
     * Nested injectors call this as ShopSubcomponentImpl.this.createContextHelper, so every
     * fragment here gets a new navigator from it.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    // Injector factories for every activity plus the fragments hosted by this screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectorMap() {
      // 35 = 28 activity entries read through AppComponent2.this plus 7 fragment entries.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(35)
          .put(SplashActivity.class, (Provider) AppComponent2.this.splashActivityFactory)
          .put(HomeActivity.class, (Provider) AppComponent2.this.homeActivityFactory)
          .put(LandingActivity.class, (Provider) AppComponent2.this.landingActivityProvider)
          .put(OneGoLoginActivity.class, (Provider) AppComponent2.this.oneGoLoginActivityProvider)
          .put(ResetPasswordActivity.class, (Provider) AppComponent2.this.resetPasswordActivityProvider)
          .put(ProfileActivity.class, (Provider) AppComponent2.this.profileActivityProvider)
          .put(AllSetActivity.class, (Provider) AppComponent2.this.allSetActivityProvider)
          .put(ChangePasswordActivity.class, (Provider) AppComponent2.this.changePasswordActivityProvider)
          .put(SearchShopActivity.class, (Provider) AppComponent2.this.searchShopActivityProvider)
          .put(AddressActivityList.class, (Provider) AppComponent2.this.addressActivityListFactory)
          .put(EditAddressActivity.class, (Provider) AppComponent2.this.editAddressActivityProvider)
          .put(DisplayProductActivity.class, (Provider) AppComponent2.this.displayProductActivityProvider)
          .put(BasketActivity.class, (Provider) AppComponent2.this.basketActivityProvider)
          .put(CafePickupActivity.class, (Provider) AppComponent2.this.cafePickupActivityFactory)
          .put(AgeRestrictionActivity.class, (Provider) AppComponent2.this.ageRestrictionActivityFactory)
          .put(ConciergeActivity.class, (Provider) AppComponent2.this.conciergeActivityProvider)
          .put(BillingActivity.class, (Provider) AppComponent2.this.billingActivityFactory)
          .put(ReferralsActivity.class, (Provider) AppComponent2.this.referralsActivityFactory)
          .put(ReferralsHistoryActivity.class, (Provider) AppComponent2.this.referralsHistoryActivityFactory)
          .put(OrderStatusActivity.class, (Provider) AppComponent2.this.orderStatusActivityFactory)
          .put(OrderHistoryActivity.class, (Provider) AppComponent2.this.orderHistoryActivityFactory)
          .put(OrderDetailsActivity.class, (Provider) AppComponent2.this.orderDetailsActivityProvider)
          .put(OrderProgressActivity.class, (Provider) AppComponent2.this.orderProgressActivityFactory)
          .put(ProductInfoActivity.class, (Provider) AppComponent2.this.productInfoActivityProvider)
          .put(PerksIntroductionActivity.class, (Provider) AppComponent2.this.perksIntroductionActivityFactory)
          .put(FeedbackActivity.class, (Provider) AppComponent2.this.feedbackActivityProvider)
          .put(SupportChatActivity.class, (Provider) AppComponent2.this.supportChatActivityFactory)
          .put(SupportFAQActivity.class, (Provider) AppComponent2.this.supportFaqActivityFactory)
          .put(SearchFragment.class, (Provider) homeActivityProvider)
          .put(ProductInfoFragment.class, (Provider) productListActivityProvider)
          .put(ProductGroupFragment.class, (Provider) productDetailsActivityProvider)
          .put(OfferProductFragment.class, (Provider) whatsNewFragmentProvider)
          .put(OffersHowItWorksFragment.class, (Provider) promoClaimFragmentProvider)
          .put(BuyOneFragment.class, (Provider) comingSoonFragmentProvider)
          .put(GetOneFragment.class, (Provider) comingSoonFragment2Provider)
          .build();
    }

    /**
     * Builder for SearchFragment; its private constructor is still usable within AppComponent2.
     */
    private final class ShopFragmentSubcomponentBuilder
        implements ShopSubcomponent.Builder {
      private ShopFragmentSubcomponentBuilder() {}

      @Override
      public ShopSubcomponent create(
          SearchFragment shopFragment) {
        Preconditions.checkNotNull(shopFragment);
        return new ShopFragmentSubcomponentImpl(shopFragment);
      }
    }

    /**
     * SearchFragment injector; keeps no reference to the fragment.
     */
    private final class ShopFragmentSubcomponentImpl
        implements ShopSubcomponent {
      private ShopFragmentSubcomponentImpl(SearchFragment shopFragment) {


      }

      @Override
      public void inject(SearchFragment shopFragment) {
        injectShopFragment(shopFragment);
      }

      /**
       * Base fields, then a new ShopViewModel via ShopAdapterInjector.
       */
      private SearchFragment injectShopFragment(
          SearchFragment instance) {
        ExtraFieldSetters.setViewModelFactory(
            instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(
            instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(
            instance, ShopSubcomponentImpl.this.createContextHelper());
        ShopAdapterInjector.setNavigator(
            instance, createShopHelper());
        return instance;
      }

      /**
       * A new ShopRepository per call.
       */
      private ShopRepository createShopDataSource() {
        return new ShopRepository(
            AppComponent2.this.appExecutorsProvider.get(),
            AppComponent2.this.foxtrotApiProvider.get());
      }

      /**
       * A new ShopViewModel over its own repository.
       */
      private ShopViewModel createShopHelper() {
        return new ShopViewModel(
            createShopDataSource());
      }
    }

    /**
     * Builder for ProductInfoFragment on the search shop screen.
     */
    private final class ProductListSubcomponentBuilder
        implements ProductDetailsSubcomponent.Builder {
      private ProductListSubcomponentBuilder() {}

      @Override
      public ProductDetailsSubcomponent create(
          ProductInfoFragment whatsNewFragment) {
        Preconditions.checkNotNull(whatsNewFragment);
        return new ProductListSubcomponentImpl(whatsNewFragment);
      }
    }

    /**
     * ProductInfoFragment injector for the search shop screen.
     */
    private final class ProductListSubcomponentImpl
        implements ProductDetailsSubcomponent {
      private ProductListSubcomponentImpl(ProductInfoFragment whatsNewFragment) {


      }

      @Override
      public void inject(ProductInfoFragment whatsNewFragment) {
        injectProductInfoFragment(whatsNewFragment);
      }

      /**
       * Same four values as the home screen's ProductInfoFragment injector; only the navigator's
       * source differs.
       */
      private ProductInfoFragment injectProductInfoFragment(
          ProductInfoFragment instance) {
        ExtraFieldSetters.setViewModelFactory(
            instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(
            instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(
            instance, ShopSubcomponentImpl.this.createContextHelper());
        ProductDetailsInjector.setNavigator(
            instance, AppComponent2.this.createProductViewModelProvider());
        return instance;
      }
    }

    /**
     * Builder for OfferProductFragment on the search shop screen.
     */
    private final class HomeListSubcomponentBuilder
        implements ItemViewSubcomponent.Builder {
      private HomeListSubcomponentBuilder() {}

      @Override
      public ItemViewSubcomponent create(
          OfferProductFragment offersFragment) {
        Preconditions.checkNotNull(offersFragment);
        return new HomeListSubcomponentImpl(offersFragment);
      }
    }

    /**
     * OfferProductFragment injector for the search shop screen.
     */
    private final class HomeListSubcomponentImpl implements ItemViewSubcomponent {
      private HomeListSubcomponentImpl(OfferProductFragment offersFragment) {


      }

      @Override
      public void inject(OfferProductFragment offersFragment) {
        injectOfferProductFragment(offersFragment);
      }

      /**
       * Base fields, then a new PerksViewModel as holder.
       */
      private OfferProductFragment injectOfferProductFragment(
          OfferProductFragment instance) {
        ExtraFieldSetters.setViewModelFactory(
            instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(
            instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(
            instance, ShopSubcomponentImpl.this.createContextHelper());
        HomeItemInjector.setHolder(instance, createHomeListHelper());
        return instance;
      }

      /**
       * A new PerksViewModel over a new repository.
       */
      private PerksViewModel createHomeListHelper() {
        return new PerksViewModel(createHomeListDataSource());
      }

      private PerksRepository createHomeListDataSource() {
        return new PerksRepository(
            AppComponent2.this.appExecutorsProvider.get(),
            AppComponent2.this.foxtrotApiProvider.get());
      }
    }

    /**
     * Builder for ProductGroupFragment on the search shop screen.
     */
    private final class ProductDetailsSubcomponentBuilder
        implements ProductScreenSubcomponent.Builder {
      private ProductDetailsSubcomponentBuilder() {}

      @Override
      public ProductScreenSubcomponent create(
          ProductGroupFragment whatsNewFragment2) {
        Preconditions.checkNotNull(whatsNewFragment2);
        return new ProductDetailsSubcomponentImpl(whatsNewFragment2);
      }
    }

    /**
     * ProductGroupFragment injector for the search shop screen.
     */
    private final class ProductDetailsSubcomponentImpl
        implements ProductScreenSubcomponent {
      private ProductDetailsSubcomponentImpl(
          ProductGroupFragment whatsNewFragment2) {



      }



      /**
       * Base fields, then a new ProductViewModel via ProductFragmentInjector.
       */
      private ProductGroupFragment injectProductGroupFragment(
          ProductGroupFragment instance) {
        ExtraFieldSetters.setViewModelFactory(
            instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(
            instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(
            instance, ShopSubcomponentImpl.this.createContextHelper());
        ProductFragmentInjector.setNavigator(
            instance, AppComponent2.this.createProductViewModelProvider());
        return instance;
      }

      @Override
      public void inject(ProductGroupFragment whatsNewFragment2) {
        injectProductGroupFragment(whatsNewFragment2);
      }
    }

    /**
     * Builder for OffersHowItWorksFragment on the search shop screen.
     */
    private final class PromoCardSubcomponentBuilder
        implements ProductItemSubcomponent.Builder {
      private PromoCardSubcomponentBuilder() {}

      @Override
      public ProductItemSubcomponent create(
          OffersHowItWorksFragment promoCardFragment) {
        Preconditions.checkNotNull(promoCardFragment);
        return new PromoCardSubcomponentImpl(promoCardFragment);
      }
    }

    /**
     * OffersHowItWorksFragment injector; base fields only.
     */
    private final class PromoCardSubcomponentImpl
        implements ProductItemSubcomponent {
      private PromoCardSubcomponentImpl(
          OffersHowItWorksFragment promoCardFragment) {


      }

      @Override
      public void inject(OffersHowItWorksFragment promoCardFragment) {
        injectOffersHowItWorksFragment(promoCardFragment);
      }

      private OffersHowItWorksFragment injectOffersHowItWorksFragment(
          OffersHowItWorksFragment instance) {
        ExtraFieldSetters.setViewModelFactory(
            instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(
            instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(
            instance, ShopSubcomponentImpl.this.createContextHelper());
        return instance;
      }
    }

    /**
     * Builder for BuyOneFragment on the search shop screen.
     */
    private final class HomeCardSubcomponentBuilder
        implements ItemHolderSubcomponent.Builder {
      private HomeCardSubcomponentBuilder() {}

      @Override
      public ItemHolderSubcomponent create(
          BuyOneFragment comingSoonFragment) {
        Preconditions.checkNotNull(comingSoonFragment);
        return new HomeCardSubcomponentImpl(comingSoonFragment);
      }
    }

    /**
     * BuyOneFragment injector; base fields only.
     */
    private final class HomeCardSubcomponentImpl
        implements ItemHolderSubcomponent {
      private HomeCardSubcomponentImpl(
          BuyOneFragment comingSoonFragment) {


      }

      @Override
      public void inject(BuyOneFragment comingSoonFragment) {
        injectBuyOneFragment(comingSoonFragment);
      }

      private BuyOneFragment injectBuyOneFragment(
          BuyOneFragment instance) {
        ExtraFieldSetters.setViewModelFactory(
            instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(
            instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(
            instance, ShopSubcomponentImpl.this.createContextHelper());
        return instance;
      }
    }

    /**
     * Builder for GetOneFragment on the search shop screen.
     */
    private final class BannerFragmentSubcomponentBuilder
        implements ItemDetailSubcomponent.Builder {
      private BannerFragmentSubcomponentBuilder() {}

      @Override
      public ItemDetailSubcomponent create(
          GetOneFragment comingSoonFragment2) {
        Preconditions.checkNotNull(comingSoonFragment2);
        return new BannerFragmentSubcomponentImpl(comingSoonFragment2);
      }
    }

    /**
     * GetOneFragment injector; base fields only.
     */
    private final class BannerFragmentSubcomponentImpl
        implements ItemDetailSubcomponent {
      private BannerFragmentSubcomponentImpl(
          GetOneFragment comingSoonFragment2) {


      }

      @Override
      public void inject(GetOneFragment comingSoonFragment2) {
        injectGetOneFragment(comingSoonFragment2);
      }

      private GetOneFragment injectGetOneFragment(GetOneFragment instance) {
        ExtraFieldSetters.setViewModelFactory(
            instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(
            instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(
            instance, ShopSubcomponentImpl.this.createContextHelper());
        return instance;
      }
    }
  }

  // ---- SearchShopSubcomponentBuilder from AppComponent2.9.java

  private final class SearchShopSubcomponentBuilder
      implements SearchShopSubcomponent.Builder {
    /**
     * Private constructor; searchShopActivityProvider creates one per get.
     */
    private SearchShopSubcomponentBuilder() {}

    @Override
    public SearchShopSubcomponent create(SearchShopActivity searchShopActivity) {
      // Rejects a null activity with NullPointerException.
      Preconditions.checkNotNull(searchShopActivity);
      return new ShopSubcomponentImpl(searchShopActivity);
    }
  }

  // ---- AddressListInjector from AppComponent2.8.java

    private final class AddressListInjector implements AddressListSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private AddressListInjector(AddressActivityList list) {
        }

        /**
         * A new AddressRepository per call.
         */
        private AddressRepository addressService() {
            return new AddressRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * Each call builds a separate AppPreferences and repository for the view model.
         */
        private AddressViewModel addressViewModel() {
            return new AddressViewModel(createUtilHelper(), addressService(), application);
        }

        /**
         * Base fields, then the address view model.
         */
        private AddressActivityList injectAddressList(AddressActivityList list) {
            BaseFieldSetters.setNavigator(list, createNavigator());
            BaseFieldSetters.setErrorHandler(list, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(list, viewModelFactory.get());
            // Fully qualified because, inside AppComponent2, the simple name AddressListInjector
            // means this nested class.
            com.welvilor.foxtrot.ui.address.AddressListInjector.inject(list, addressViewModel());
            return list;
        }

        /**
         * A new navigator per call.
         */
        private ActivityNavigator createNavigator() {
            return new ActivityNavigator(contextProvider.get());
        }

        @Override
        public void inject(AddressActivityList list) {
            injectAddressList(list);
        }
    }

  // ---- EditAddressInjector from AppComponent2.8.java

    private final class EditAddressInjector implements EditAddressSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private EditAddressInjector(EditAddressActivity activity) {
        }

        /**
         * A new AddressRepository per call.
         */
        private AddressRepository addressService() {
            return new AddressRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * A new AddressViewModel with its own AppPreferences and repository per call.
         */
        private AddressViewModel addressViewModel() {
            return new AddressViewModel(createUtilHelper(), addressService(), application);
        }

        /**
         * Same as the address list: base fields plus a new AddressViewModel.
         */
        private EditAddressActivity injectEditAddress(EditAddressActivity activity) {
            BaseFieldSetters.setNavigator(activity, createNavigator());
            BaseFieldSetters.setErrorHandler(activity, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(activity, viewModelFactory.get());
            // Fully qualified because the nested EditAddressInjector class takes the simple name
            // here.
            com.welvilor.foxtrot.ui.address.EditAddressInjector.inject(activity, addressViewModel());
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

  // ---- EditAddressBuilder from AppComponent2.8.java

    private final class EditAddressBuilder implements EditAddressSubcomponent.Builder {
        /**
         * Rejects a null activity, then returns a new EditAddressInjector.
         */
        @Override
        public EditAddressSubcomponent create(EditAddressActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EditAddressInjector(activity);
        }
    }

  // ---- DisplayProductInjector from AppComponent2.8.java

    private final class DisplayProductInjector implements DisplayProductSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private DisplayProductInjector(DisplayProductActivity activity) {
        }

        /**
         * Base fields only; DisplayProductActivity gets no screen view model from this code.
         */
        private DisplayProductActivity injectDisplayProduct(DisplayProductActivity activity) {
            BaseFieldSetters.setNavigator(activity, createNavigator());
            BaseFieldSetters.setErrorHandler(activity, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(activity, viewModelFactory.get());
            return activity;
        }

        private ActivityNavigator createNavigator() {
            return new ActivityNavigator(contextProvider.get());
        }

        @Override
        public void inject(DisplayProductActivity activity) {
            injectDisplayProduct(activity);
        }
    }

  // ---- DisplayProductBuilder from AppComponent2.8.java

    private final class DisplayProductBuilder implements DisplayProductSubcomponent.Builder {
        /**
         * Rejects a null activity, then returns a new DisplayProductInjector.
         */
        @Override
        public DisplayProductSubcomponent create(DisplayProductActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DisplayProductInjector(activity);
        }
    }

  // ---- BasketComponentImpl from AppComponent2.6.java

    private final class BasketComponentImpl implements BasketSubcomponent {
        /**
         * Serves CartFragment via AddressSelectBuilder; its injector sets cartViewModel and
         * addressViewModel.
         */
        private Provider<CheckoutSummaryComponent.Builder> addressSelectBuilderProvider;
        /**
         * Serves AddPromoCodeFragment2 via PickupBuilder; its injector sets a CartViewModel
         * listener and a CafePickupViewModel store.
         */
        private Provider<PickupComponent.Builder> wishlistBuilderProvider;
        /**
         * Serves ProductInfoFragment via ProductDisplayBuilder.
         */
        private Provider<ProductComponent.Builder> productDisplayBuilderProvider;
        /**
         * Serves CheckoutFragment via the nested CartBuilder, which adds a CheckOutViewModel.
         */
        private Provider<LinesComponent.Builder> cartBuilderProvider;
        /**
         * Serves GiftingOptionsFragment via the nested ProductBuilder, which adds a CartViewModel.
         */
        private Provider<SlotsComponent.Builder> productBuilderProvider;
        /**
         * Serves DeliveryInstructionFragment via BasketCartBuilder, which adds a
         * CheckOutViewModel.
         */
        private Provider<LinesDetailComponent.Builder> basketCartBuilderProvider;
        /**
         * Serves RedeemGiftCardFragment via BasketInjectorBuilder, which sets its
         * checkOutViewModel field.
         */
        private Provider<InjectorComponent.Builder> injectorBuilderProvider;
        /**
         * Serves AddNewCardFragment via the nested BillingBuilder, which adds a BillingViewModel.
         */
        private Provider<BasketComponent.Builder> billingBuilderProvider;
        /**
         * Serves PaymentCardListFragment, whose injector adds a BillingViewModel.
         */
        private Provider<BillingComponent.Builder> billingInjectorBuilderProvider;
        /**
         * Serves CompleteAccountFragment, whose injector sets its cartViewModel field.
         */
        private Provider<CheckoutTotalComponent.Builder> checkoutTotalBuilderProvider;
        /**
         * Serves AddressDataFragment, whose injector sets its addressViewModel field.
         */
        private Provider<CheckoutComponent.Builder> addressInjectorBuilderProvider;
        /**
         * Serves PerksIntroFragment with the base fields only.
         */
        private Provider<HomeComponent.Builder> homeListBuilderProvider;
        /**
         * Serves OfferProductFragment, whose injector adds a PerksViewModel.
         */
        private Provider<HomeBannerComponent.Builder> homeDetailBuilderProvider;
        /**
         * Serves OffersHowItWorksFragment with the base fields only.
         */
        private Provider<HomeFooterComponent.Builder> homeItemBuilderProvider;
        /**
         * Serves BuyOneFragment with the base fields only.
         */
        private Provider<HomeItemComponent.Builder> homeHeaderBuilderProvider;
        /**
         * Serves GetOneFragment with the base fields only.
         */
        private Provider<HomeCardComponent.Builder> homeBuilderProvider;
        /**
         * Serves DiscountDescriptionFragment with the base fields only.
         */
        private Provider<CheckoutFooterComponent.Builder> basketInjectorBuilderProvider;

        /**
         * Runs initialize at once, so all 17 providers exist before inject builds the map.
         */
        private BasketComponentImpl(final BasketActivity instance) {initialize(instance);}

        /**
         * A new dispatcher per call over a newly built 45-entry map.
         */
        private DispatchingAndroidInjector<Object> mapFactory() {
            return DispatchingAndroidInjector_Factory.newInstance(getMap(), Collections.emptyMap());
        }

        /**
         * Providers are assigned in a different order from the field list; since each one only
         * returns a new builder, the order has no effect.
         */
        private void initialize(final BasketActivity instance) {
            this.addressSelectBuilderProvider = new Provider<CheckoutSummaryComponent.Builder>() {
                @Override
                public CheckoutSummaryComponent.Builder get() {
                    return new AddressSelectBuilder();
                }
            };
            this.productDisplayBuilderProvider = new Provider<ProductComponent.Builder>() {
                @Override
                public ProductComponent.Builder get() {
                    return new ProductDisplayBuilder();
                }
            };
            this.cartBuilderProvider = new Provider<LinesComponent.Builder>() {
                @Override
                public LinesComponent.Builder get() {
                    // CartBuilder here is this injector's nested builder for CheckoutFragment; its
                    // product is the nested CartInjector, which within BasketComponentImpl hides
                    // the imported ui.home CartInjector.
                    return new CartBuilder();
                }
            };
            this.productBuilderProvider = new Provider<SlotsComponent.Builder>() {
                @Override
                public SlotsComponent.Builder get() {
                    return new ProductBuilder();
                }
            };
            this.wishlistBuilderProvider = new Provider<PickupComponent.Builder>() {
                @Override
                public PickupComponent.Builder get() {
                    return new PickupBuilder();
                }
            };
            this.basketCartBuilderProvider = new Provider<LinesDetailComponent.Builder>() {
                @Override
                public LinesDetailComponent.Builder get() {
                    return new BasketCartBuilder();
                }
            };
            this.injectorBuilderProvider = new Provider<InjectorComponent.Builder>() {
                @Override
                public InjectorComponent.Builder get() {
                    return new BasketInjectorBuilder();
                }
            };
            this.billingBuilderProvider = new Provider<BasketComponent.Builder>() {
                @Override
                public BasketComponent.Builder get() {
                    return new BillingBuilder();
                }
            };
            this.billingInjectorBuilderProvider = new Provider<BillingComponent.Builder>() {
                @Override
                public BillingComponent.Builder get() {
                    return new PaymentCardListFragmentComponentBuilder();
                }
            };
            this.checkoutTotalBuilderProvider = new Provider<CheckoutTotalComponent.Builder>() {
                @Override
                public CheckoutTotalComponent.Builder get() {
                    return new CompleteAccountFragmentComponentBuilder();
                }
            };
            this.addressInjectorBuilderProvider = new Provider<CheckoutComponent.Builder>() {
                @Override
                public CheckoutComponent.Builder get() {
                    return new AddressDataFragmentComponentBuilder();
                }
            };
            this.homeListBuilderProvider = new Provider<HomeComponent.Builder>() {
                @Override
                public HomeComponent.Builder get() {
                    return new PerksIntroFragmentComponentBuilder();
                }
            };
            this.homeDetailBuilderProvider = new Provider<HomeBannerComponent.Builder>() {
                @Override
                public HomeBannerComponent.Builder get() {
                    return new OfferProductFragmentComponentBuilder();
                }
            };
            this.homeItemBuilderProvider = new Provider<HomeFooterComponent.Builder>() {
                @Override
                public HomeFooterComponent.Builder get() {
                    return new OffersHowItWorksFragmentComponentBuilder();
                }
            };
            this.homeHeaderBuilderProvider = new Provider<HomeItemComponent.Builder>() {
                @Override
                public HomeItemComponent.Builder get() {
                    return new BuyOneFragmentComponentBuilder();
                }
            };
            this.homeBuilderProvider = new Provider<HomeCardComponent.Builder>() {
                @Override
                public HomeCardComponent.Builder get() {
                    return new GetOneFragmentComponentBuilder();
                }
            };
            this.basketInjectorBuilderProvider = new Provider<CheckoutFooterComponent.Builder>() {
                @Override
                public CheckoutFooterComponent.Builder get() {
                    return new DiscountDescriptionFragmentComponentBuilder();
                }
            };
        }

    // ---- from AppComponent2.7.java


    private BasketActivity injectBasketActivity(BasketActivity activity) {
      // Base fields, then the basket screen's dispatcher; no basket view model is set on the
      // activity.
      BaseFieldSetters.setNavigator(activity, createContextUtil());
      BaseFieldSetters.setErrorHandler(activity, createUtilHelper());
      BaseFieldSetters.setViewModelFactory(activity, viewModelFactory.get());
      // Fragments attached to BasketActivity resolve through this dispatcher.
      BasketActivityInjector.inject(activity, mapFactory());
      return activity;
    }

    // Injector factories for every activity and for the basket screen's fragments.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMap() {
      // 45 = 28 activity entries plus 17 fragment entries. Trace: a CheckoutFragment lookup
      // returns cartBuilderProvider, whose builder creates the nested CartInjector, which installs
      // a new CheckOutViewModel.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(45);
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
      // Fragment entries begin; lookup is by key, so their order has no effect.
      mapBuilder.put(CartFragment.class, addressSelectBuilderProvider);
      mapBuilder.put(ProductInfoFragment.class, productDisplayBuilderProvider);
      mapBuilder.put(CheckoutFragment.class, cartBuilderProvider);
      mapBuilder.put(GiftingOptionsFragment.class, productBuilderProvider);
      mapBuilder.put(AddPromoCodeFragment2.class, wishlistBuilderProvider);
      mapBuilder.put(DeliveryInstructionFragment.class, basketCartBuilderProvider);
      mapBuilder.put(RedeemGiftCardFragment.class, injectorBuilderProvider);
      mapBuilder.put(AddNewCardFragment.class, billingBuilderProvider);
      mapBuilder.put(PaymentCardListFragment.class, billingInjectorBuilderProvider);
      mapBuilder.put(CompleteAccountFragment.class, checkoutTotalBuilderProvider);
      mapBuilder.put(AddressDataFragment.class, addressInjectorBuilderProvider);
      mapBuilder.put(PerksIntroFragment.class, homeListBuilderProvider);
      mapBuilder.put(OfferProductFragment.class, homeDetailBuilderProvider);
      mapBuilder.put(OffersHowItWorksFragment.class, homeItemBuilderProvider);
      mapBuilder.put(BuyOneFragment.class, homeHeaderBuilderProvider);
      mapBuilder.put(GetOneFragment.class, homeBuilderProvider);
      mapBuilder.put(DiscountDescriptionFragment.class, basketInjectorBuilderProvider);
      return mapBuilder.build();
    }

    /**
     * A new navigator per call, used by name in every nested injector of the basket screen.
     */
    private ActivityNavigator createContextUtil() {
      return new ActivityNavigator(contextProvider.get());
    }

    /**
     * Dispatcher entry point for BasketActivity.
     */
    @Override
    public void inject(BasketActivity activity) {
      injectBasketActivity(activity);
    }

    /**
     * DiscountDescriptionFragment injector; base fields only.
     */
    private final class DiscountDescriptionFragmentComponentImpl implements CheckoutFooterComponent {
      private DiscountDescriptionFragmentComponentImpl(DiscountDescriptionFragment fragment) {}

      private DiscountDescriptionFragment injectDiscountDescriptionFragment(DiscountDescriptionFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(DiscountDescriptionFragment fragment) {
        injectDiscountDescriptionFragment(fragment);
      }
    }

    /**
     * Builder for DiscountDescriptionFragment; null-checks, then creates one per call.
     */
    private final class DiscountDescriptionFragmentComponentBuilder implements CheckoutFooterComponent.Builder {
      @Override
      public CheckoutFooterComponent create(DiscountDescriptionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DiscountDescriptionFragmentComponentImpl(fragment);
      }
    }

    /**
     * GetOneFragment injector for the basket screen; base fields only.
     */
    private final class GetOneFragmentComponentImpl implements HomeCardComponent {
      private GetOneFragmentComponentImpl(GetOneFragment fragment) {}

      private GetOneFragment injectGetOneFragment(GetOneFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(GetOneFragment fragment) {
        injectGetOneFragment(fragment);
      }
    }

    /**
     * Builder for GetOneFragment on the basket screen.
     */
    private final class GetOneFragmentComponentBuilder implements HomeCardComponent.Builder {
      @Override
      public HomeCardComponent create(GetOneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GetOneFragmentComponentImpl(fragment);
      }
    }

    /**
     * BuyOneFragment injector for the basket screen; base fields only.
     */
    private final class BuyOneFragmentComponentImpl implements HomeItemComponent {
      private BuyOneFragmentComponentImpl(BuyOneFragment fragment) {}

      private BuyOneFragment injectBuyOneFragment(BuyOneFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(BuyOneFragment fragment) {
        injectBuyOneFragment(fragment);
      }
    }

    /**
     * Builder for BuyOneFragment on the basket screen.
     */
    private final class BuyOneFragmentComponentBuilder implements HomeItemComponent.Builder {
      @Override
      public HomeItemComponent create(BuyOneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BuyOneFragmentComponentImpl(fragment);
      }
    }

    /**
     * OffersHowItWorksFragment injector for the basket screen; base fields only.
     */
    private final class OffersHowItWorksFragmentComponentImpl implements HomeFooterComponent {
      private OffersHowItWorksFragmentComponentImpl(OffersHowItWorksFragment fragment) {}

      private OffersHowItWorksFragment injectOffersHowItWorksFragment(OffersHowItWorksFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(OffersHowItWorksFragment fragment) {
        injectOffersHowItWorksFragment(fragment);
      }
    }

    /**
     * Builder for OffersHowItWorksFragment on the basket screen.
     */
    private final class OffersHowItWorksFragmentComponentBuilder implements HomeFooterComponent.Builder {
      @Override
      public HomeFooterComponent create(OffersHowItWorksFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OffersHowItWorksFragmentComponentImpl(fragment);
      }
    }

    /**
     * OfferProductFragment injector for the basket screen.
     */
    private final class OfferProductFragmentComponentImpl implements HomeBannerComponent {
      private OfferProductFragmentComponentImpl(OfferProductFragment fragment) {}

      private OfferProductFragment injectOfferProductFragment(OfferProductFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        // A new PerksViewModel as holder, like the home, search shop and feedback versions.
        HomeItemInjector.setHolder(fragment, createPerksViewModel());
        return fragment;
      }

      /**
       * Wraps a new repository.
       */
      private PerksViewModel createPerksViewModel() {
        return new PerksViewModel(createPerksRepository());
      }

      /**
       * A new repository over the cached executors and API client.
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
     * Builder for OfferProductFragment on the basket screen.
     */
    private final class OfferProductFragmentComponentBuilder implements HomeBannerComponent.Builder {
      @Override
      public HomeBannerComponent create(OfferProductFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OfferProductFragmentComponentImpl(fragment);
      }
    }

    /**
     * PerksIntroFragment injector for the basket screen; base fields only.
     */
    private final class PerksIntroFragmentComponentImpl implements HomeComponent {
      private PerksIntroFragmentComponentImpl(PerksIntroFragment fragment) {}

      private PerksIntroFragment injectPerksIntroFragment(PerksIntroFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        return fragment;
      }

      @Override
      public void inject(PerksIntroFragment fragment) {
        injectPerksIntroFragment(fragment);
      }
    }

    /**
     * Builder for PerksIntroFragment on the basket screen.
     */
    private final class PerksIntroFragmentComponentBuilder implements HomeComponent.Builder {
      @Override
      public HomeComponent create(PerksIntroFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PerksIntroFragmentComponentImpl(fragment);
      }
    }

    /**
     * AddressDataFragment injector; keeps no reference to the fragment.
     */
    private final class AddressDataFragmentComponentImpl implements CheckoutComponent {
      private AddressDataFragmentComponentImpl(AddressDataFragment fragment) {}

      /**
       * A new AddressRepository per call.
       */
      private AddressRepository createAddressRepository() {
        return new AddressRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
      }

      private AddressViewModel createAddressViewModel() {
        // The view model gets the Application held by the outer component and its own
        // createUtilHelper() result. That result is separate from the call that fills the
        // fragment's error-handler field.
        return new AddressViewModel(createUtilHelper(), createAddressRepository(), application);
      }

      /**
       * Base fields, then the addressViewModel field set directly.
       */
      private AddressDataFragment injectAddressDataFragment(AddressDataFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        fragment.addressViewModel = createAddressViewModel();
        return fragment;
      }

      @Override
      public void inject(AddressDataFragment fragment) {
        injectAddressDataFragment(fragment);
      }
    }

    /**
     * Builder for AddressDataFragment; null-checks, then creates one per call.
     */
    private final class AddressDataFragmentComponentBuilder implements CheckoutComponent.Builder {
      @Override
      public CheckoutComponent create(AddressDataFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AddressDataFragmentComponentImpl(fragment);
      }
    }

    /**
     * CompleteAccountFragment injector for the basket screen.
     */
    private final class CompleteAccountFragmentComponentImpl implements CheckoutTotalComponent {
      private CompleteAccountFragmentComponentImpl(CompleteAccountFragment fragment) {}

      /**
       * A new CartRepository per call.
       */
      private CartRepository createCartRepository() {
        return new CartRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
      }

      /**
       * A new CartViewModel over its own repository.
       */
      private CartViewModel createCartViewModel() {
        return new CartViewModel(createCartRepository());
      }

      /**
       * Sets cartViewModel directly; the cafe pickup screen instead passes its CartViewModel
       * through CheckoutTotalInjector.
       */
      private CompleteAccountFragment injectCompleteAccountFragment(CompleteAccountFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        fragment.cartViewModel = createCartViewModel();
        return fragment;
      }

      @Override
      public void inject(CompleteAccountFragment fragment) {
        injectCompleteAccountFragment(fragment);
      }
    }

    /**
     * Builder for CompleteAccountFragment on the basket screen.
     */
    private final class CompleteAccountFragmentComponentBuilder implements CheckoutTotalComponent.Builder {
      @Override
      public CheckoutTotalComponent create(CompleteAccountFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CompleteAccountFragmentComponentImpl(fragment);
      }
    }

    /**
     * Besides the common fields, this fragment gets its view model from the outer
     * createBillingViewModelProvider().
     */
    private final class PaymentCardListFragmentComponentImpl implements BillingComponent {
      private PaymentCardListFragmentComponentImpl(PaymentCardListFragment fragment) {}

      private PaymentCardListFragment injectPaymentCardListFragment(PaymentCardListFragment fragment) {
        ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
        ExtraFieldSetters.setNavigator(fragment, createContextUtil());
        // createBillingViewModelProvider() is called once per injection.
        BillingPresenterInjector.inject(fragment, createBillingViewModelProvider());
        return fragment;
      }

      @Override
      public void inject(PaymentCardListFragment fragment) {
        injectPaymentCardListFragment(fragment);
      }
    }

    /**
     * Builder for PaymentCardListFragment on the basket screen.
     */
    private final class PaymentCardListFragmentComponentBuilder implements BillingComponent.Builder {
      @Override
      public BillingComponent create(PaymentCardListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PaymentCardListFragmentComponentImpl(fragment);
      }
    }


    // ---- from AppComponent2.8.java


        private final class BillingActivityInjector implements BasketComponent {
            /**
             * Within BasketComponentImpl, the simple name BillingActivityInjector means this
             * nested AddNewCardFragment injector, hiding the imported ui.billing class; the
             * constructor keeps nothing.
             */
            private BillingActivityInjector(AddNewCardFragment fragment) {
            }

            private AddNewCardFragment injectBilling(AddNewCardFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(fragment, createContextUtil());
                // createBillingViewModelProvider() belongs to the enclosing component. This injector only passes
                // its result on after the shared fields are set.
                BillingInjector.inject(fragment, createBillingViewModelProvider());
                return fragment;
            }

            @Override
            public void inject(AddNewCardFragment fragment) {
                injectBilling(fragment);
            }
        }

        /**
         * Builder for AddNewCardFragment on the basket screen.
         */
        private final class BillingBuilder implements BasketComponent.Builder {
            @Override
            public BasketComponent create(AddNewCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BillingActivityInjector(fragment);
            }
        }

        /**
         * RedeemGiftCardFragment injector for the basket screen.
         */
        private final class BasketInjector implements InjectorComponent {
            private BasketInjector(RedeemGiftCardFragment fragment) {
            }

            /**
             * A new CheckOutRepository per call.
             */
            private CheckOutRepository checkOutRepository() {
                return new CheckOutRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            /**
             * A new CheckOutViewModel over its own repository.
             */
            private CheckOutViewModel checkOutViewModel() {
                return new CheckOutViewModel(checkOutRepository());
            }

            /**
             * Base fields, then the checkOutViewModel field set directly, as the home screen's
             * version does.
             */
            private RedeemGiftCardFragment injectCheckout(RedeemGiftCardFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(fragment, createContextUtil());
                fragment.checkOutViewModel = checkOutViewModel();
                return fragment;
            }

            @Override
            public void inject(RedeemGiftCardFragment fragment) {
                injectCheckout(fragment);
            }
        }

        /**
         * Builder for RedeemGiftCardFragment on the basket screen.
         */
        private final class BasketInjectorBuilder implements InjectorComponent.Builder {
            @Override
            public InjectorComponent create(RedeemGiftCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketInjector(fragment);
            }
        }

        /**
         * Within BasketComponentImpl, WishlistInjector means this DeliveryInstructionFragment
         * injector, hiding the imported ui.home WishlistInjector.
         */
        private final class WishlistInjector implements LinesDetailComponent {
            private WishlistInjector(DeliveryInstructionFragment fragment) {
            }

            private CheckOutRepository checkOutRepository() {
                return new CheckOutRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            private CheckOutViewModel checkOutViewModel() {
                return new CheckOutViewModel(checkOutRepository());
            }

            /**
             * Base fields, then a new CheckOutViewModel via LinesDetailInjector.
             */
            private DeliveryInstructionFragment injectWishlist(DeliveryInstructionFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(fragment, createContextUtil());
                LinesDetailInjector.inject(fragment, checkOutViewModel());
                return fragment;
            }

            @Override
            public void inject(DeliveryInstructionFragment fragment) {
                injectWishlist(fragment);
            }
        }

        /**
         * Builder for DeliveryInstructionFragment.
         */
        private final class BasketCartBuilder implements LinesDetailComponent.Builder {
            @Override
            public LinesDetailComponent create(DeliveryInstructionFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new WishlistInjector(fragment);
            }
        }

        /**
         * AddPromoCodeFragment2 injector for the basket screen.
         */
        private final class PickupInjector implements PickupComponent {
            private PickupInjector(AddPromoCodeFragment2 fragment) {
            }

            /**
             * A new CartRepository per call.
             */
            private CartRepository cartRepository() {
                return new CartRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            /**
             * A new CartViewModel over its own repository.
             */
            private CartViewModel cartViewModel() {
                return new CartViewModel(cartRepository());
            }

            /**
             * Sets two view models: a new CartViewModel as listener, then a new
             * CafePickupViewModel as store.
             */
            private AddPromoCodeFragment2 injectPickup(AddPromoCodeFragment2 fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(fragment, createContextUtil());
                // PickupInjector is written in full because inside BasketComponentImpl the simple
                // name means this nested class.
                com.welvilor.foxtrot.ui.basket.pickup.PickupInjector.injectListener(fragment, cartViewModel());
                // createCafePickupViewModelProvider() comes from the enclosing component, not from this
                // injector.
                com.welvilor.foxtrot.ui.basket.pickup.PickupInjector.injectStore(fragment, createCafePickupViewModelProvider());
                return fragment;
            }

            @Override
            public void inject(AddPromoCodeFragment2 fragment) {
                injectPickup(fragment);
            }
        }

        /**
         * Builder for AddPromoCodeFragment2 on the basket screen.
         */
        private final class PickupBuilder implements PickupComponent.Builder {
            @Override
            public PickupComponent create(AddPromoCodeFragment2 fragment) {
                Preconditions.checkNotNull(fragment);
                return new PickupInjector(fragment);
            }
        }

        /**
         * Within BasketComponentImpl, ProductInjector means this GiftingOptionsFragment injector,
         * hiding the imported ui.home type.
         */
        private final class ProductInjector implements SlotsComponent {
            private ProductInjector(GiftingOptionsFragment fragment) {
            }

            private CartRepository cartRepository() {
                return new CartRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            private CartViewModel cartViewModel() {
                return new CartViewModel(cartRepository());
            }

            /**
             * Base fields, then a new CartViewModel via SlotsInjector.
             */
            private GiftingOptionsFragment injectProduct(GiftingOptionsFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(fragment, createContextUtil());
                SlotsInjector.inject(fragment, cartViewModel());
                return fragment;
            }

            @Override
            public void inject(GiftingOptionsFragment fragment) {
                injectProduct(fragment);
            }
        }

        /**
         * Builder for GiftingOptionsFragment.
         */
        private final class ProductBuilder implements SlotsComponent.Builder {
            @Override
            public SlotsComponent create(GiftingOptionsFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProductInjector(fragment);
            }
        }

        /**
         * Within BasketComponentImpl, CartInjector means this CheckoutFragment injector, hiding
         * the imported ui.home type.
         */
        private final class CartInjector implements LinesComponent {
            private CartInjector(CheckoutFragment fragment) {
            }

            private CheckOutRepository checkOutRepository() {
                return new CheckOutRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            private CheckOutViewModel checkOutViewModel() {
                return new CheckOutViewModel(checkOutRepository());
            }

            /**
             * Base fields, then a new CheckOutViewModel via LinesInjector.
             */
            private CheckoutFragment injectCart(CheckoutFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(fragment, createContextUtil());
                LinesInjector.inject(fragment, checkOutViewModel());
                return fragment;
            }

            @Override
            public void inject(CheckoutFragment fragment) {
                injectCart(fragment);
            }
        }

        /**
         * Builder for CheckoutFragment.
         */
        private final class CartBuilder implements LinesComponent.Builder {
            @Override
            public LinesComponent create(CheckoutFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new CartInjector(fragment);
            }
        }

        /**
         * ProductInfoFragment injector for the basket screen.
         */
        private final class ProductDisplayInjector implements ProductComponent {
            private ProductDisplayInjector(ProductInfoFragment fragment) {
            }

            /**
             * Base fields plus a new ProductViewModel.
             */
            private ProductInfoFragment injectProductDisplay(ProductInfoFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(fragment, createContextUtil());
                ProductDetailsInjector.setNavigator(fragment, createProductViewModelProvider());
                return fragment;
            }

            @Override
            public void inject(ProductInfoFragment fragment) {
                injectProductDisplay(fragment);
            }
        }

        /**
         * Builder for ProductInfoFragment on the basket screen.
         */
        private final class ProductDisplayBuilder implements ProductComponent.Builder {
            @Override
            public ProductComponent create(ProductInfoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProductDisplayInjector(fragment);
            }
        }

        /**
         * CartFragment injector; keeps no reference to the fragment.
         */
        private final class AddressSelectInjector implements CheckoutSummaryComponent {
            private AddressSelectInjector(CartFragment fragment) {
            }

            /**
             * A new AddressRepository per call.
             */
            private AddressRepository createAddressService() {
                return new AddressRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            private AddressViewModel addressViewModel() {
                // The address view model takes its own createUtilHelper() result and the application,
                // in addition to the repository. The constructor argument order is error handler,
                // repository, application.
                return new AddressViewModel(createUtilHelper(), createAddressService(), application);
            }

            /**
             * A new CartRepository per call.
             */
            private CartRepository cartRepository() {
                return new CartRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            /**
             * A new CartViewModel over its own repository.
             */
            private CartViewModel cartViewModel() {
                return new CartViewModel(cartRepository());
            }

            /**
             * Sets both fields directly, cart view model first and address view model second; each
             * has its own repository, and the address one its own AppPreferences.
             */
            private CartFragment injectAddressSelect(CartFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(fragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(fragment, createContextUtil());
                fragment.cartViewModel = cartViewModel();
                fragment.addressViewModel = addressViewModel();
                return fragment;
            }

            @Override
            public void inject(CartFragment fragment) {
                injectAddressSelect(fragment);
            }
        }

        /**
         * Builder for CartFragment; null-checks, then creates one per call.
         */
        private final class AddressSelectBuilder implements CheckoutSummaryComponent.Builder {
            @Override
            public CheckoutSummaryComponent create(CartFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new AddressSelectInjector(fragment);
            }
        }
  }

  // ---- CafePickupBuilder from AppComponent2.6.java

    private final class CafePickupBuilder implements CafePickupSubcomponent.Builder {
        /**
         * Builder behind cafePickupActivityFactory; creating the injector also creates its 14
         * fragment providers.
         */
        @Override
        public CafePickupSubcomponent create(CafePickupActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CafePickupSubcomponentImpl(instance);
        }
    }

  // ---- CafePickupSubcomponentImpl from AppComponent2.5.java

    private final class CafePickupSubcomponentImpl implements com.welvilor.foxtrot.di.CafePickupSubcomponent {

        /**
         * Builder for AddPromoCodeFragment2 on the cafe pickup screen; returns
         * BasketItemViewModelInjectorImpl.
         */
        private final class ProductSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector create(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2 fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketItemViewModelInjectorImpl(fragment);
            }
        }

        /**
         * Builder for AddNewCardFragment on the cafe pickup screen; returns BillingInjectorImpl.
         */
        private final class BillingActivitySubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector create(com.welvilor.foxtrot.ui.billing.AddNewCardFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BillingInjectorImpl(fragment);
            }
        }

        /**
         * Builder for PaymentCardListFragment, reached through orderDetailsBuilderProvider;
         * returns BillingPaymentInjectorImpl.
         */
        private final class BillingFragmentSubcomponentBuilder2 implements com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector create(com.welvilor.foxtrot.ui.billing.PaymentCardListFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BillingPaymentInjectorImpl(fragment);
            }
        }

        /**
         * Serves ProductInfoFragment via ProductPageInjectorBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.ProductPageInjector.Builder> productPageBuilderProvider;
        /**
         * Serves CafePickupCategoriesFragment via StoreInjectorBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.StoreInjector.Builder> storeBuilderProvider;
        /**
         * Serves CafePickupAislesFragment via PickupPageInjectorBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupPageInjector.Builder> pickupPageBuilderProvider;
        /**
         * Serves CafePickupShopFragment via PickupBannerInjectorBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupBannerInjector.Builder> pickupBannerBuilderProvider;
        /**
         * Serves PastOrdersFragment via PickupHeaderInjectorBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupHeaderInjector.Builder> pickupHeaderBuilderProvider;
        /**
         * Serves CafePickupProductFragment via PickupFooterInjectorBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.PickupFooterInjector.Builder> pickupFooterBuilderProvider;
        /**
         * Serves DiscountDescriptionSheet via DiscountDescriptionInjectorBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketItemDetailInjector.Builder> basketItemDetailBuilderProvider;
        /**
         * Serves PaymentCardListFragment via BillingFragmentSubcomponentBuilder2.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector.Builder> orderDetailsBuilderProvider;
        /**
         * Serves AddNewCardFragment via BillingActivitySubcomponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BillingFragmentInjector.Builder> billingFragmentBuilderProvider;
        /**
         * Serves AddPromoCodeFragment2 via ProductSubcomponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketSheetInjector.Builder> basketSheetBuilderProvider;
        /**
         * Serves CompleteAccountFragment via BasketItemDetailSubcomponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector.Builder> basketItemBuilderProvider;
        /**
         * Serves NestedFragmentDialog via BasketSubcomponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector.Builder> basketSummaryBuilderProvider;
        /**
         * Serves AddPromoCodeFragment via BasketItemSubcomponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector.Builder> basketFragmentBuilderProvider;
        /**
         * Serves BillingBottomSheet via BillingFragmentSubcomponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector.Builder> billingDialogBuilderProvider;

        /**
         * All 14 providers are set before inject can run.
         */
        private CafePickupSubcomponentImpl(CafePickupActivity activity) {
            initialize(activity);
        }

        /**
         * A new AddressRepository per call.
         */
        private com.welvilor.foxtrot.ui.address.AddressRepository createAddressHelper() {
            return new com.welvilor.foxtrot.ui.address.AddressRepository(AppComponent2.this.appExecutorsProvider.get(),
                    AppComponent2.this.foxtrotApiProvider.get());
        }

        /**
         * AddressViewModel for the activity, with its own AppPreferences and the outer
         * Application.
         */
        private com.welvilor.foxtrot.ui.address.AddressViewModel createAddressViewModel() {
            return new com.welvilor.foxtrot.ui.address.AddressViewModel(AppComponent2.this.createUtilHelper(), createAddressHelper(), AppComponent2.this.application);
        }

        /**
         * A new dispatcher per call over the 42-entry map.
         */
        private DispatchingAndroidInjector<Object> createInjectorFactory() {
            return DispatchingAndroidInjector_Factory.newInstance(createInjectorFactoryMap(), Collections.emptyMap());
        }

        /**
         * Assignments without this. set the same fields; each provider returns a new builder per
         * get.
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
                    return new DiscountDescriptionInjectorBuilder();
                }
            };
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
            basketItemBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector.Builder get() {
                    return new BasketItemDetailSubcomponentBuilder();
                }
            };
            basketSummaryBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector.Builder get() {
                    return new BasketSubcomponentBuilder();
                }
            };
            basketFragmentBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector.Builder get() {
                    return new BasketItemSubcomponentBuilder();
                }
            };
            billingDialogBuilderProvider = new Provider<com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector.Builder>() {
                @Override
                public com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector.Builder get() {
                    return new BillingFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Base fields, then the screen dispatcher, then an address view model.
         */
        private CafePickupActivity injectCafePickupActivity(CafePickupActivity activity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(activity, createActivityNavigator());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(activity, AppComponent2.this.createUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(activity, AppComponent2.this.viewModelFactory.get());
            com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivityInjector.injectAndroidInjector(activity, createInjectorFactory());
            // The address view model is new for every activity injection.
            com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivityInjector.injectAddressHelper(activity, createAddressViewModel());
            return activity;
        }

        // Injector factories keyed by the activity or fragment class they inject.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorFactoryMap() {
            // 42 = 28 activity entries plus 14 fragment and dialog entries. Trace: a
            // PastOrdersFragment lookup returns pickupHeaderBuilderProvider, whose builder creates
            // CafePickupSummaryInjectorImpl, which sets a new CafePickupViewModel as state holder.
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
            // Fragment entries begin; fully qualified class names are used throughout.
            mapBuilder.put(com.welvilor.foxtrot.ui.product.ProductInfoFragment.class, productPageBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.CafePickupCategoriesFragment.class, storeBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.CafePickupAislesFragment.class, pickupPageBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.CafePickupShopFragment.class, pickupBannerBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.PastOrdersFragment.class, pickupHeaderBuilderProvider);
            mapBuilder.put(com.welvilor.foxtrot.ui.cafe_pickup.CafePickupProductFragment.class, pickupFooterBuilderProvider);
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
         * A new navigator per call; nested injectors reach it as
         * CafePickupSubcomponentImpl.this.createActivityNavigator.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator createActivityNavigator() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        /**
         * Dispatcher entry point for CafePickupActivity.
         */
        @Override
        public void inject(CafePickupActivity activity) {
            injectCafePickupActivity(activity);
        }

        /**
         * BillingBottomSheet injector; keeps no reference to the sheet.
         */
        private final class BillingFragmentSubcomponent implements com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector {
            private BillingFragmentSubcomponent(com.welvilor.foxtrot.ui.billing.BillingBottomSheet fragment) {}

            /**
             * Dialog-type classes here use BindingFieldSetters instead of ExtraFieldSetters, with
             * the same three values in the same order.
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
         * Builder for BillingBottomSheet.
         */
        private final class BillingFragmentSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BillingDialogInjector create(com.welvilor.foxtrot.ui.billing.BillingBottomSheet fragment) {
                Preconditions.checkNotNull(fragment);
                return new BillingFragmentSubcomponent(fragment);
            }
        }

        /**
         * AddPromoCodeFragment injector, a different class from AddPromoCodeFragment2.
         */
        private final class BasketItemSubcomponent implements com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector {
            private BasketItemSubcomponent(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment fragment) {}

            /**
             * Base fields through BindingFieldSetters only.
             */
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

        /**
         * Builder for AddPromoCodeFragment.
         */
        private final class BasketItemSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketFragmentInjector create(com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketItemSubcomponent(fragment);
            }
        }

        /**
         * NestedFragmentDialog injector; keeps no reference to the dialog.
         */
        private final class BasketInjectorImpl implements com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector {
            private BasketInjectorImpl(com.welvilor.foxtrot.ui.basket.NestedFragmentDialog dialog) {}

            /**
             * Base fields through BindingFieldSetters only.
             */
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

        /**
         * Builder for NestedFragmentDialog.
         */
        private final class BasketSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketSummaryInjector create(com.welvilor.foxtrot.ui.basket.NestedFragmentDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new BasketInjectorImpl(dialog);
            }
        }

        /**
         * CompleteAccountFragment injector for the cafe pickup screen.
         */
        private final class BasketItemDetailSubcomponent implements com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector {
            private BasketItemDetailSubcomponent(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment fragment) {}

            /**
             * A new CartRepository per call.
             */
            private com.welvilor.foxtrot.ui.basket.cart.CartRepository createBasketItemDetailRepo() {
                return new com.welvilor.foxtrot.ui.basket.cart.CartRepository(AppComponent2.this.appExecutorsProvider.get(),
                        AppComponent2.this.foxtrotApiProvider.get());
            }

            /**
             * A new CartViewModel over its own repository.
             */
            private com.welvilor.foxtrot.ui.basket.cart.CartViewModel createBasketItemDetailHelper() {
                return new com.welvilor.foxtrot.ui.basket.cart.CartViewModel(createBasketItemDetailRepo());
            }

            /**
             * Base fields through ExtraFieldSetters, then a new CartViewModel via
             * CheckoutTotalInjector.
             */
            private com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment injectBasketItemDetailActivity(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment fragment) {
                com.welvilor.foxtrot.base.ExtraFieldSetters.setViewModelFactory(fragment, AppComponent2.this.viewModelFactory.get());
                com.welvilor.foxtrot.base.ExtraFieldSetters.setErrorHandler(fragment, AppComponent2.this.createUtilHelper());
                com.welvilor.foxtrot.base.ExtraFieldSetters.setNavigator(fragment, CafePickupSubcomponentImpl.this.createActivityNavigator());
                com.welvilor.foxtrot.ui.basket.cart.CheckoutTotalInjector.inject(fragment, createBasketItemDetailHelper());
                return fragment;
            }

            @Override
            public void inject(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment fragment) {
                injectBasketItemDetailActivity(fragment);
            }
        }

        /**
         * Builder for CompleteAccountFragment on the cafe pickup screen.
         */
        private final class BasketItemDetailSubcomponentBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketItemInjector create(com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BasketItemDetailSubcomponent(fragment);
            }
        }

    // ---- from AppComponent2.6.java




        private final class BasketItemViewModelInjectorImpl implements BasketSheetInjector {
            /**
             * AddPromoCodeFragment2 injector for cafe pickup; it installs the same two view model
             * types as the basket version.
             */
            private BasketItemViewModelInjectorImpl(AddPromoCodeFragment2 instance) {}

            private CartRepository createRepository() {
                return new CartRepository(AppComponent2.this.appExecutorsProvider.get(), AppComponent2.this.foxtrotApiProvider.get());
            }

            private CartViewModel createViewModel() {
                return new CartViewModel(createRepository());
            }

            /**
             * Listener first, then store; each call creates a new CartViewModel and a new
             * CafePickupViewModel.
             */
            private AddPromoCodeFragment2 injectMembers(AddPromoCodeFragment2 instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                com.welvilor.foxtrot.ui.basket.pickup.PickupInjector.injectListener(instance, createViewModel());
                com.welvilor.foxtrot.ui.basket.pickup.PickupInjector.injectStore(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(AddPromoCodeFragment2 arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * AddNewCardFragment injector for cafe pickup.
         */
        private final class BillingInjectorImpl implements BillingFragmentInjector {
            private BillingInjectorImpl(AddNewCardFragment instance) {}

            /**
             * Base fields, then a new BillingViewModel through BillingInjector.
             */
            private AddNewCardFragment injectMembers(AddNewCardFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                BillingInjector.inject(instance, AppComponent2.this.createBillingViewModelProvider());
                return instance;
            }

            @Override
            public void inject(AddNewCardFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * PaymentCardListFragment injector for cafe pickup.
         */
        private final class BillingPaymentInjectorImpl implements com.welvilor.foxtrot.ui.cafe_pickup.OrderDetailsInjector {
            private BillingPaymentInjectorImpl(PaymentCardListFragment instance) {}

            /**
             * Base fields, then a new BillingViewModel through BillingPresenterInjector.
             */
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
         * DiscountDescriptionSheet injector; base fields through BindingFieldSetters.
         */
        private final class DiscountDescriptionInjectorImpl implements com.welvilor.foxtrot.ui.cafe_pickup.BasketItemDetailInjector {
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
         * Builder for DiscountDescriptionSheet.
         */
        private final class DiscountDescriptionInjectorBuilder implements com.welvilor.foxtrot.ui.cafe_pickup.BasketItemDetailInjector.Builder {
            @Override
            public com.welvilor.foxtrot.ui.cafe_pickup.BasketItemDetailInjector create(DiscountDescriptionSheet instance) {
                Preconditions.checkNotNull(instance);
                return new DiscountDescriptionInjectorImpl(instance);
            }
        }

        /**
         * CafePickupProductFragment injector.
         */
        private final class CafePickupFormInjectorImpl implements PickupFooterInjector {
            private CafePickupFormInjectorImpl(CafePickupProductFragment instance) {}

            private CafePickupProductFragment injectMembers(CafePickupProductFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // State holder via ViewStateInjector; each of the five cafe pickup state-holder
                // fragments goes through its own setter class with a new CafePickupViewModel.
                ViewStateInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(CafePickupProductFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Builder for CafePickupProductFragment.
         */
        private final class PickupFooterInjectorBuilder implements PickupFooterInjector.Builder {
            @Override
            public PickupFooterInjector create(CafePickupProductFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupFormInjectorImpl(instance);
            }
        }

        /**
         * PastOrdersFragment injector.
         */
        private final class CafePickupSummaryInjectorImpl implements PickupHeaderInjector {
            private CafePickupSummaryInjectorImpl(PastOrdersFragment instance) {}

            private PastOrdersFragment injectMembers(PastOrdersFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // State holder via CafePickupStateInjector.
                CafePickupStateInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(PastOrdersFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Builder for PastOrdersFragment.
         */
        private final class PickupHeaderInjectorBuilder implements PickupHeaderInjector.Builder {
            @Override
            public PickupHeaderInjector create(PastOrdersFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupSummaryInjectorImpl(instance);
            }
        }

        /**
         * CafePickupShopFragment injector.
         */
        private final class CafePickupListInjectorImpl implements PickupBannerInjector {
            private CafePickupListInjectorImpl(CafePickupShopFragment instance) {}

            private CafePickupShopFragment injectMembers(CafePickupShopFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // State holder via PickupBannerStateInjector.
                PickupBannerStateInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(CafePickupShopFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Builder for CafePickupShopFragment.
         */
        private final class PickupBannerInjectorBuilder implements PickupBannerInjector.Builder {
            @Override
            public PickupBannerInjector create(CafePickupShopFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupListInjectorImpl(instance);
            }
        }

        /**
         * CafePickupAislesFragment injector.
         */
        private final class CafePickupMapInjectorImpl implements PickupPageInjector {
            private CafePickupMapInjectorImpl(CafePickupAislesFragment instance) {}

            private CafePickupAislesFragment injectMembers(CafePickupAislesFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // State holder via PickupStateInjector.
                PickupStateInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(CafePickupAislesFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Builder for CafePickupAislesFragment.
         */
        private final class PickupPageInjectorBuilder implements PickupPageInjector.Builder {
            @Override
            public PickupPageInjector create(CafePickupAislesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupMapInjectorImpl(instance);
            }
        }

        /**
         * Injects CafePickupCategoriesFragment. It is registered as the StoreInjector.
         */
        private final class CafePickupDetailInjectorImpl implements StoreInjector {
            private CafePickupDetailInjectorImpl(CafePickupCategoriesFragment instance) {}

            private CafePickupCategoriesFragment injectMembers(CafePickupCategoriesFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // State holder via PickupStateHolderInjector.
                PickupStateHolderInjector.injectStateHolder(instance, AppComponent2.this.createCafePickupViewModelProvider());
                return instance;
            }

            @Override
            public void inject(CafePickupCategoriesFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Builder for CafePickupCategoriesFragment.
         */
        private final class StoreInjectorBuilder implements StoreInjector.Builder {
            @Override
            public StoreInjector create(CafePickupCategoriesFragment instance) {
                Preconditions.checkNotNull(instance);
                return new CafePickupDetailInjectorImpl(instance);
            }
        }

        /**
         * ProductInfoFragment injector for cafe pickup.
         */
        private final class ProductInjectorImpl implements ProductPageInjector {
            private ProductInjectorImpl(ProductInfoFragment instance) {}

            private ProductInfoFragment injectMembers(ProductInfoFragment instance) {
                ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
                ExtraFieldSetters.setNavigator(instance, CafePickupSubcomponentImpl.this.createActivityNavigator());
                // A new ProductViewModel, as in the other five ProductInfoFragment injectors.
                ProductDetailsInjector.setNavigator(instance, AppComponent2.this.createProductViewModelProvider());
                return instance;
            }

            @Override
            public void inject(ProductInfoFragment arg0) {
                injectMembers(arg0);
            }
        }

        /**
         * Builder for ProductInfoFragment on the cafe pickup screen.
         */
        private final class ProductPageInjectorBuilder implements ProductPageInjector.Builder {
            @Override
            public ProductPageInjector create(ProductInfoFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ProductInjectorImpl(instance);
            }
        }
  }

  // ---- AgeRestrictionSubcomponentImpl from AppComponent2.2.java

  private final class AgeRestrictionSubcomponentImpl implements AgeRestrictionSubcomponent {
    /**
     * Keeps nothing from the activity.
     */
    private AgeRestrictionSubcomponentImpl(AgeRestrictionActivity activity) {

    }

    @Override
    public void inject(AgeRestrictionActivity activity) {
      injectAgeRestrictionActivity(activity);
    }

    /**
     * Base fields, then a ProductViewModel and a dispatcher.
     */
    private AgeRestrictionActivity injectAgeRestrictionActivity(AgeRestrictionActivity instance) {
      BaseFieldSetters.setNavigator(instance, createContextHelper());
      BaseFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
      BaseFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
      // A new ProductViewModel from the outer helper.
      AgeRestrictionActivityInjector.injectNavigator(instance, AppComponent2.this.createProductViewModelProvider());
      // The dispatcher is the app-level one from androidInjector(), whose keys are the 28 activity
      // classes, unlike the screen-specific dispatchers HomeActivity or BasketActivity receive.
      AgeRestrictionActivityInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    /**
     * A new navigator per call.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }
  }

  // ---- ConciergeSubcomponentImpl from AppComponent2.4.java

    private final class ConciergeSubcomponentImpl implements ConciergeSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private ConciergeSubcomponentImpl(ConciergeActivity arg0) {

        }

        /**
         * A new ConciergeRepository per call.
         */
        private ConciergeRepository createConciergeRepository() {
            return new ConciergeRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * ConciergeViewModel gets its own AppPreferences and a new repository.
         */
        private ConciergeViewModel createConciergePresenter() {
            return new ConciergeViewModel(createUtilHelper(), createConciergeRepository());
        }

        /**
         * Base fields, then the concierge view model.
         */
        private ConciergeActivity injectConciergeActivity(ConciergeActivity instance) {
            BaseFieldSetters.setNavigator(instance, createContextHelper());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            // The value passed to injectAndroidInjector is the ConciergeViewModel; no dispatcher
            // is built for this screen.
            ConciergeActivityInjector.injectAndroidInjector(instance, createConciergePresenter());
            return instance;
        }

        /**
         * A new navigator per call.
         */
        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * Dispatcher entry point for ConciergeActivity.
         */
        @Override
        public void inject(ConciergeActivity instance) {
            injectConciergeActivity(instance);
        }
    }

  // ---- BillingSubcomponentImpl from AppComponent2.4.java

    private final class BillingSubcomponentImpl implements BillingSubcomponent {
        /**
         * Serves PaymentCardListFragment via PaymentFragmentInjectorBuilder.
         */
        private Provider<BillingSummaryComponent.Builder> fragmentBuilderProvider;

        /**
         * Serves AddNewCardFragment via BillingFragmentInjectorBuilder.
         */
        private Provider<PaymentComponent.Builder> billingbuilderProvider;

        /**
         * Creates the two providers before any inject call.
         */
        private BillingSubcomponentImpl(BillingActivity arg0) {
            initialize(arg0);
        }

        /**
         * A new dispatcher per call over 30 entries.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        // Injector factories for all activities plus this screen's fragments.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
            // 30 = 28 activity entries plus the two card fragments.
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
            mapBuilder.put(PaymentCardListFragment.class, fragmentBuilderProvider);
            mapBuilder.put(AddNewCardFragment.class, billingbuilderProvider);
            return mapBuilder.build();
        }

        /**
         * Each provider returns a new builder per get.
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
         * A new navigator per call.
         */
        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * Base fields, then the dispatcher for the two card fragments.
         */
        private BillingActivity injectBillingActivity(BillingActivity instance) {
            BaseFieldSetters.setNavigator(instance, createContextHelper());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            // Outside BasketComponentImpl, BillingActivityInjector means the imported ui.billing
            // class.
            BillingActivityInjector.inject(instance, dispatchingAndroidInjector());
            return instance;
        }

        /**
         * Dispatcher entry point for BillingActivity.
         */
        @Override
        public void inject(BillingActivity arg0) {
            injectBillingActivity(arg0);
        }

        /**
         * PaymentCardListFragment injector for the billing screen.
         */
        private final class PaymentFragmentInjector implements BillingSummaryComponent {
            private PaymentFragmentInjector(PaymentCardListFragment arg0) {

            }

            /**
             * Base fields, then a new BillingViewModel.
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
         * Builder for PaymentCardListFragment on the billing screen.
         */
        private final class PaymentFragmentInjectorBuilder implements BillingSummaryComponent.Builder {
            @Override
            public BillingSummaryComponent create(PaymentCardListFragment instance) {
                Preconditions.checkNotNull(instance);
                return new PaymentFragmentInjector(instance);
            }
        }

        /**
         * Within BillingSubcomponentImpl, BillingFragmentInjector means this AddNewCardFragment
         * injector, hiding the imported cafe_pickup type.
         */
        private final class BillingFragmentInjector implements PaymentComponent {
            private BillingFragmentInjector(AddNewCardFragment arg0) {
            }

            /**
             * Base fields, then a new BillingViewModel.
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
         * Builder for AddNewCardFragment on the billing screen.
         */
        private final class BillingFragmentInjectorBuilder implements PaymentComponent.Builder {
            @Override
            public PaymentComponent create(AddNewCardFragment instance) {
                Preconditions.checkNotNull(instance);
                return new BillingFragmentInjector(instance);
            }
        }
    }

  // ---- ReferralsSubcomponentImpl from AppComponent2.4.java

    private final class ReferralsSubcomponentImpl implements ReferralsSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private ReferralsSubcomponentImpl(ReferralsActivity arg0) {

        }

        /**
         * Base fields, the referrals view model, then the app-level dispatcher.
         */
        private ReferralsActivity injectReferralsActivity(ReferralsActivity instance) {
            BaseFieldSetters.setNavigator(instance, createContextHelper());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            ReferralsMembersInjector.injectViewModelFactory(instance, createReferralsPresenter());
            // androidInjector() gives a new activity-only dispatcher.
            ReferralsMembersInjector.injectAndroidInjector(instance, androidInjector());
            return instance;
        }

        /**
         * A new navigator per call.
         */
        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * A new ReferralsRepository per call.
         */
        private ReferralsRepository createReferralsRepository() {
            return new ReferralsRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * ReferralsViewModel gets its own AppPreferences and a new repository.
         */
        private ReferralsViewModel createReferralsPresenter() {
            return new ReferralsViewModel(createUtilHelper(), createReferralsRepository());
        }

        /**
         * Dispatcher entry point for ReferralsActivity.
         */
        @Override
        public void inject(ReferralsActivity instance) {
            injectReferralsActivity(instance);
        }
    }

  // ---- ReferralsHistorySubcomponentImpl from AppComponent2.4.java

    private final class ReferralsHistorySubcomponentImpl implements ReferralsHistorySubcomponent {
        /**
         * Serves PendingFragment via ReferralsHistoryListInjectorBuilder.
         */
        private Provider<HistoryFragmentSubcomponent.Builder> historyListBuilderProvider;

        /**
         * Serves ReceivedFragment via ReferralsHistoryItemInjectorBuilder.
         */
        private Provider<HistoryDetailSubcomponent.Builder> historyItemBuilderProvider;

        /**
         * Creates the two providers before any inject call.
         */
        private ReferralsHistorySubcomponentImpl(ReferralsHistoryActivity arg0) {
            initialize(arg0);
        }

        /**
         * A new dispatcher per call over 30 entries.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        // Injector factories for all activities plus this screen's fragments.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
            // 30 = 28 activity entries plus PendingFragment and ReceivedFragment.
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
            mapBuilder.put(PendingFragment.class, historyListBuilderProvider);
            mapBuilder.put(ReceivedFragment.class, historyItemBuilderProvider);
            return mapBuilder.build();
        }

        /**
         * Each provider returns a new builder per get.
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

        /**
         * A new navigator per call.
         */
        private ActivityNavigator createContextHelper() {
            return new ActivityNavigator(contextProvider.get());
        }

        /**
         * Dispatcher entry point for ReferralsHistoryActivity.
         */
        @Override
        public void inject(ReferralsHistoryActivity arg0) {
            injectReferralsHistoryActivity(arg0);
        }

        /**
         * A new HistoryRepository per call.
         */
        private HistoryRepository createHistoryRepository() {
            return new HistoryRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * A new HistoryViewModel per call; the activity and each of the two fragments get separate
         * instances, so they share no state through this code.
         */
        private HistoryViewModel createHistoryPresenter() {
            return new HistoryViewModel(createUtilHelper(), createHistoryRepository());
        }

        /**
         * Base fields, the history view model, then the fragment dispatcher.
         */
        private ReferralsHistoryActivity injectReferralsHistoryActivity(ReferralsHistoryActivity instance) {
            BaseFieldSetters.setNavigator(instance, createContextHelper());
            BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
            ReferralsHistoryMembersInjector.injectViewModelFactory(instance, createHistoryPresenter());
            // Fragments attached to ReferralsHistoryActivity resolve through this dispatcher.
            ReferralsHistoryMembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            return instance;
        }

        /**
         * PendingFragment injector.
         */
        private final class ReferralsHistoryListInjector implements HistoryFragmentSubcomponent {
            private ReferralsHistoryListInjector(PendingFragment arg0) {
            }

            /**
             * Base fields, then a new HistoryViewModel through HistoryFragmentMembersInjector.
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
         * ReceivedFragment injector.
         */
        private final class ReferralsHistoryItemInjector implements HistoryDetailSubcomponent {
            private ReferralsHistoryItemInjector(ReceivedFragment arg0) {
            }

            /**
             * Same as PendingFragment but through HistoryDetailMembersInjector.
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
         * Builder for PendingFragment.
         */
        private final class ReferralsHistoryListInjectorBuilder implements HistoryFragmentSubcomponent.Builder {
            @Override
            public HistoryFragmentSubcomponent create(PendingFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ReferralsHistoryListInjector(instance);
            }
        }

        /**
         * Builder for ReceivedFragment.
         */
        private final class ReferralsHistoryItemInjectorBuilder implements HistoryDetailSubcomponent.Builder {
            @Override
            public HistoryDetailSubcomponent create(ReceivedFragment instance) {
                Preconditions.checkNotNull(instance);
                return new ReferralsHistoryItemInjector(instance);
            }
        }
    }

  // ---- OrderStatusComponentImpl from AppComponent2.3.java

    private final class OrderStatusComponentImpl implements com.welvilor.foxtrot.di.OrderStatusSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private OrderStatusComponentImpl(OrderStatusActivity instance) {
        }

        /**
         * Base fields, then the status view model through injectNavigator.
         */
        private OrderStatusActivity injectOrderStatusActivity(OrderStatusActivity orderStatusActivity) {
            BaseFieldSetters.setNavigator(orderStatusActivity, provideUtilHelper());
            BaseFieldSetters.setErrorHandler(orderStatusActivity, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(orderStatusActivity, viewModelFactory.get());
            OrderStatusActivityInjector.injectNavigator(orderStatusActivity, createOrderStatusPresenter());
            return orderStatusActivity;
        }

        /**
         * A new navigator per call.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }

        /**
         * Returns a new OrderStatusRepository.
         */
        private OrderStatusRepository createOrderStatusViewModel() {
            return new OrderStatusRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * OrderStatusViewModel takes the repository and the Application held by the outer
         * component.
         */
        private OrderStatusViewModel createOrderStatusPresenter() {
            return new OrderStatusViewModel(createOrderStatusViewModel(), AppComponent2.this.application);
        }

        /**
         * Dispatcher entry point for OrderStatusActivity.
         */
        @Override
        public void inject(OrderStatusActivity orderStatusActivity) {
            injectOrderStatusActivity(orderStatusActivity);
        }
    }

  // ---- OrderHistoryComponentImpl from AppComponent2.3.java

    private final class OrderHistoryComponentImpl implements com.welvilor.foxtrot.di.OrderHistorySubcomponent {
        /**
         * Serves OrderHistoryFragment via OrderHistoryItemComponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent.Builder> orderHistoryItemFactoryProvider;

        /**
         * Serves the order_details OrderDetailsFragment via OrderDetailsFragmentComponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent.Builder> orderDetailsFragmentFactoryProvider;

        /**
         * Serves ProductInfoFragment via OrderProductSubcomponentBuilder.
         */
        private Provider<com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent.Builder> productFragmentFactoryProvider;

        /**
         * Creates the three providers before any inject call.
         */
        private OrderHistoryComponentImpl(OrderHistoryActivity instance) {
            initialize(instance);
        }

        /**
         * Returns a new dispatcher over createFragmentInjectorMap.
         */
        private DispatchingAndroidInjector<Object> createActivityInjectorMap() {
            return DispatchingAndroidInjector_Factory.newInstance(createFragmentInjectorMap(), Collections.emptyMap());
        }

        /**
         * Each provider returns a new builder per get.
         */
        private void initialize(final OrderHistoryActivity instance) {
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

        /**
         * Dispatcher entry point for OrderHistoryActivity.
         */
        @Override
        public void inject(OrderHistoryActivity orderHistoryActivity) {
            injectOrderHistoryActivity(orderHistoryActivity);
        }

        /**
         * Base fields, then the dispatcher for the three fragments.
         */
        private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity orderHistoryActivity) {
            BaseFieldSetters.setNavigator(orderHistoryActivity, provideUtilHelper());
            BaseFieldSetters.setErrorHandler(orderHistoryActivity, createUtilHelper());
            BaseFieldSetters.setViewModelFactory(orderHistoryActivity, viewModelFactory.get());
            OrderHistoryActivityInjector.injectAndroidInjector(orderHistoryActivity, createActivityInjectorMap());
            return orderHistoryActivity;
        }

        // Injector factories for every activity of the app plus this screen's fragments
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFragmentInjectorMap() {
            // 31 = 28 activity entries plus three fragment entries. The AddressActivityList entry
            // reads the outer field without AppComponent2.this; it is the same field.
            MapBuilder fragmentInjectorMap = MapBuilder.newMapBuilder(31);
            fragmentInjectorMap.put(SplashActivity.class, AppComponent2.this.splashActivityFactory);
            fragmentInjectorMap.put(HomeActivity.class, AppComponent2.this.homeActivityFactory);
            fragmentInjectorMap.put(LandingActivity.class, AppComponent2.this.landingActivityProvider);
            fragmentInjectorMap.put(OneGoLoginActivity.class, AppComponent2.this.oneGoLoginActivityProvider);
            fragmentInjectorMap.put(ResetPasswordActivity.class, AppComponent2.this.resetPasswordActivityProvider);
            fragmentInjectorMap.put(ProfileActivity.class, AppComponent2.this.profileActivityProvider);
            fragmentInjectorMap.put(AllSetActivity.class, AppComponent2.this.allSetActivityProvider);
            fragmentInjectorMap.put(ChangePasswordActivity.class, AppComponent2.this.changePasswordActivityProvider);
            fragmentInjectorMap.put(SearchShopActivity.class, AppComponent2.this.searchShopActivityProvider);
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

            // Fragment entries begin; OrderDetailsFragment here is the order_details class, not
            // the feedback one.
            fragmentInjectorMap.put(OrderHistoryFragment.class, orderHistoryItemFactoryProvider);
            fragmentInjectorMap.put(OrderDetailsFragment.class, orderDetailsFragmentFactoryProvider);
            fragmentInjectorMap.put(ProductInfoFragment.class, productFragmentFactoryProvider);
            return fragmentInjectorMap.build();
        }

        /**
         * A new navigator per call.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }

        /**
         * Builder for ProductInfoFragment on the order history screen.
         */
        private final class OrderProductSubcomponentBuilder implements com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent.Builder {
            @Override
            public com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent create(ProductInfoFragment productInfoFragment) {
                Preconditions.checkNotNull(productInfoFragment);
                return new OrderProductSubcomponentImpl(productInfoFragment);
            }
        }

        /**
         * Builder for OrderDetailsFragment on the order history screen.
         */
        private final class OrderDetailsFragmentComponentBuilder implements com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent.Builder {
            @Override
            public com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent create(OrderDetailsFragment orderDetailsFragment) {
                Preconditions.checkNotNull(orderDetailsFragment);
                return new OrderDetailsFragmentComponentImpl(orderDetailsFragment);
            }
        }

        /**
         * OrderDetailsFragment injector.
         */
        private final class OrderDetailsFragmentComponentImpl implements com.welvilor.foxtrot.ui.order_status.order_history.OrderDetailsSubcomponent {
            private OrderDetailsFragmentComponentImpl(OrderDetailsFragment instance) {
            }

            @Override
            public void inject(OrderDetailsFragment orderDetailsFragment) {
                injectOrderHistoryActivity(orderDetailsFragment);
            }

            /**
             * Fragments receive the same three base fields through ExtraFieldSetters, here
             * starting with the view model factory, then the screen's presenter.
             */
            private OrderDetailsFragment injectOrderHistoryActivity(OrderDetailsFragment orderDetailsFragment) {
                ExtraFieldSetters.setViewModelFactory(orderDetailsFragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(orderDetailsFragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(orderDetailsFragment, OrderHistoryComponentImpl.this.provideUtilHelper());
                OrderDetailsInjector.setNavigator(orderDetailsFragment, createDetailsPresenter());
                return orderDetailsFragment;
            }

            /**
             * A new OrderDetailsRepository per call.
             */
            private OrderDetailsRepository createDetailsViewModel() {
                return new OrderDetailsRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            /**
             * A new OrderDetailsViewModel over its own repository.
             */
            private OrderDetailsViewModel createDetailsPresenter() {
                return new OrderDetailsViewModel(createDetailsViewModel());
            }
        }

        /**
         * ProductInfoFragment injector for order history.
         */
        private final class OrderProductSubcomponentImpl implements com.welvilor.foxtrot.ui.order_status.order_history.OrderProductSubcomponent {
            private OrderProductSubcomponentImpl(ProductInfoFragment instance) {
            }

            @Override
            public void inject(ProductInfoFragment productInfoFragment) {
                injectOrderHistoryActivity(productInfoFragment);
            }

            /**
             * Base fields, then a new ProductViewModel.
             */
            private ProductInfoFragment injectOrderHistoryActivity(ProductInfoFragment productInfoFragment) {
                ExtraFieldSetters.setViewModelFactory(productInfoFragment, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(productInfoFragment, createUtilHelper());
                ExtraFieldSetters.setNavigator(productInfoFragment, OrderHistoryComponentImpl.this.provideUtilHelper());
                ProductDetailsInjector.setNavigator(productInfoFragment, createProductViewModelProvider());
                return productInfoFragment;
            }
        }

        /**
         * Builder for OrderHistoryFragment.
         */
        private final class OrderHistoryItemComponentBuilder implements com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent.Builder {
            @Override
            public com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent create(OrderHistoryFragment orderHistoryFragment) {
                Preconditions.checkNotNull(orderHistoryFragment);
                return new OrderHistoryItemSubcomponentImpl(orderHistoryFragment);
            }
        }

        /**
         * OrderHistoryFragment injector.
         */
        private final class OrderHistoryItemSubcomponentImpl implements com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryItemSubcomponent {
            private OrderHistoryItemSubcomponentImpl(OrderHistoryFragment instance) {
            }

            @Override
            public void inject(OrderHistoryFragment orderHistoryFragment) {
                injectOrderHistoryActivity(orderHistoryFragment);
            }

            /**
             * Base fields, then a new OrderHistoryViewModel via OrderHistoryFragmentInjector.
             */
            private OrderHistoryFragment injectOrderHistoryActivity(OrderHistoryFragment orderHistoryActivity) {
                ExtraFieldSetters.setViewModelFactory(orderHistoryActivity, viewModelFactory.get());
                ExtraFieldSetters.setErrorHandler(orderHistoryActivity, createUtilHelper());
                ExtraFieldSetters.setNavigator(orderHistoryActivity, OrderHistoryComponentImpl.this.provideUtilHelper());
                OrderHistoryFragmentInjector.setViewModel(orderHistoryActivity, createOrderHistoryPresenter());
                return orderHistoryActivity;
            }

            /**
             * A new OrderHistoryRepository per call.
             */
            private OrderHistoryRepository createOrderHistoryViewModel() {
                return new OrderHistoryRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
            }

            private OrderHistoryViewModel createOrderHistoryPresenter() {
                // Unlike the details presenter, this one also takes createUtilHelper() next to
                // its view model.
                return new OrderHistoryViewModel(createUtilHelper(), createOrderHistoryViewModel());
            }
        }
    }

  // ---- OrderDetailsComponentImpl from AppComponent2.3.java

    private final class OrderDetailsComponentImpl implements com.welvilor.foxtrot.di.OrderDetailsSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private OrderDetailsComponentImpl(OrderDetailsActivity instance) {
        }

        @Override
        public void inject(OrderDetailsActivity orderDetailsActivity) {
            injectOrderDetailsActivity(orderDetailsActivity);
        }

        /**
         * Base fields, then an OrderDetailsViewModel through the order_details
         * OrderDetailsActivityInjector.
         */
        private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity orderDetailsActivity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(
                    orderDetailsActivity,
                    provideUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(orderDetailsActivity, createUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(
                    orderDetailsActivity,
                    viewModelFactory.get());
            com.welvilor.foxtrot.ui.order_status
                    .order_details
                    .OrderDetailsActivityInjector
                    .injectNavigator(orderDetailsActivity, createDetailsPresenter());
            return orderDetailsActivity;
        }

        /**
         * A new navigator per call.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util
                    .ActivityNavigator(contextProvider.get());
        }

        /**
         * A new repository over the cached executors and API client.
         */
        private com.welvilor.foxtrot.ui.order_status
                .order_details
                .OrderDetailsRepository createDetailsViewModel() {
            return new com.welvilor.foxtrot.ui.order_status
                    .order_details
                    .OrderDetailsRepository(appExecutorsProvider.get(), foxtrotApiProvider.get());
        }

        /**
         * A new view model over a new repository per call.
         */
        private com.welvilor.foxtrot.ui.order_status
                .order_details
                .OrderDetailsViewModel createDetailsPresenter() {
            return new com.welvilor.foxtrot.ui
                    .order_status
                    .order_details
                    .OrderDetailsViewModel(createDetailsViewModel());
        }
    }

  // ---- OrderProgressComponentImpl from AppComponent2.3.java

    private final class OrderProgressComponentImpl implements com.welvilor.foxtrot.di.OrderProgressSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private OrderProgressComponentImpl(OrderProgressActivity instance) {
        }

        @Override
        public void inject(OrderProgressActivity orderProgressActivity) {
            injectOrderProgressActivity(orderProgressActivity);
        }

        /**
         * Base fields, then an OrderProgressViewModel via injectViewModel.
         */
        private OrderProgressActivity injectOrderProgressActivity(OrderProgressActivity orderProgressActivity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(
                    orderProgressActivity,
                    provideUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(orderProgressActivity, createUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(
                    orderProgressActivity,
                    viewModelFactory.get());
            com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivityInjector
                    .injectViewModel(orderProgressActivity,
                    createProgressPresenter());
            return orderProgressActivity;
        }

        /**
         * A new navigator per call.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }

        private com.welvilor.foxtrot.ui.order_status
                .order_progress
                .OrderProgressRepository createProgressViewModel() {
            // Each call asks appExecutorsProvider and foxtrotApiProvider again, so each presenter
            // gets its own view model.
            return new com.welvilor.foxtrot.ui.order_status
                    .order_progress
                    .OrderProgressRepository(appExecutorsProvider.get(),
                    foxtrotApiProvider.get());
        }

        /**
         * A new OrderProgressViewModel over the repository from createProgressViewModel.
         */
        private com.welvilor.foxtrot.ui.order_status
                .order_progress
                .OrderProgressViewModel createProgressPresenter() {
            return new com.welvilor.foxtrot.ui
                    .order_status.order_progress.OrderProgressViewModel(createProgressViewModel());
        }
    }

  // ---- ProductInfoComponentImpl from AppComponent2.3.java

    /**
     * Holds no state. The navigator is new per injection, and the screen member comes from
     * createProductViewModelProvider().
     */
    private final class ProductInfoComponentImpl implements com.welvilor.foxtrot.di.ProductInfoSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private ProductInfoComponentImpl(ProductInfoActivity instance) {
        }

        /**
         * Dispatcher entry point for ProductInfoActivity.
         */
        @Override
        public void inject(ProductInfoActivity orderDetailsActivity) {
            injectOrderDetailsActivity(orderDetailsActivity);
        }

        /**
         * Order: navigator, error handler, factory, then the screen member.
         */
        private ProductInfoActivity injectOrderDetailsActivity(ProductInfoActivity productInfoActivity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(
                    productInfoActivity,
                    createActivityHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(productInfoActivity, createUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(
                    productInfoActivity,
                    viewModelFactory.get());
            ProductInfoActivityInjector.injectNavigator(productInfoActivity, createProductViewModelProvider());
            return productInfoActivity;
        }

        /**
         * A new navigator per call.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator createActivityHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }
    }

  // ---- PerksIntroductionComponentImpl from AppComponent2.3.java

    private final class PerksIntroductionComponentImpl implements com.welvilor.foxtrot.di.PerksIntroductionSubcomponent {
        /**
         * Keeps nothing from the activity.
         */
        private PerksIntroductionComponentImpl(PerksIntroductionActivity instance) {
        }

        @Override
        public void inject(PerksIntroductionActivity perksIntroductionActivity) {
            injectPerksIntroductionActivity(perksIntroductionActivity);
        }

        /**
         * Base fields only.
         */
        private PerksIntroductionActivity injectPerksIntroductionActivity(PerksIntroductionActivity perksIntroductionActivity) {
            com.welvilor.foxtrot.base.BaseFieldSetters.setNavigator(perksIntroductionActivity, provideUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setErrorHandler(perksIntroductionActivity, createUtilHelper());
            com.welvilor.foxtrot.base.BaseFieldSetters.setViewModelFactory(
                    perksIntroductionActivity,
                    viewModelFactory.get());
            return perksIntroductionActivity;
        }

        /**
         * A new navigator per call.
         */
        private com.welvilor.foxtrot.util.ActivityNavigator provideUtilHelper() {
            return new com.welvilor.foxtrot.util.ActivityNavigator(contextProvider.get());
        }
    }

  // ---- FeedbackSubcomponentImpl from AppComponent2.2.java

  private final class FeedbackSubcomponentImpl implements FeedbackSubcomponent {
    /**
     * Serves RateOrderFragment, whose injector also adds a FeedbackViewModel.
     */
    private Provider<FeedbackSummaryInjector.Builder> rateOrderFragmentFactory;

    /**
     * Serves RateOrderFeedbackFragment with the base fields only.
     */
    private Provider<FeedbackFragmentInjector.Builder> rateOrderFeedbackFragmentFactory;

    /**
     * Serves the feedback-package OrderDetailsFragment, whose injector adds an
     * OrderDetailsViewModel.
     */
    private Provider<FeedbackFormInjector.Builder> orderDetailsFragmentFactory;

    /**
     * Serves ProductInfoFragment, whose injector adds a ProductViewModel.
     */
    private Provider<ProductFeedbackInjector.Builder> productInfoFragmentFactory;

    /**
     * Serves OfferProductFragment, whose injector adds a PerksViewModel.
     */
    private Provider<CommentInjector.Builder> offerProductFragmentFactory;

    /**
     * Serves TermsAndConditionsFragment with the base fields only.
     */
    private Provider<AttachmentInjector.Builder> termsAndConditionsFragmentFactory;

    /**
     * Serves BuyOneFragment with the base fields only.
     */
    private Provider<ReviewHeaderInjector.Builder> buyOneFragmentFactory;

    /**
     * Serves GetOneFragment with the base fields only.
     */
    private Provider<RatingInjector.Builder> getOneFragmentFactory;

    /**
     * Creates the eight providers before any inject call.
     */
    private FeedbackSubcomponentImpl(FeedbackActivity feedbackActivity) {
      initialize(feedbackActivity);

    }

    /**
     * A new FeedbackRepository per call.
     */
    private FeedbackRepository createFeedbackRepository() {
      return new FeedbackRepository(AppComponent2.this.appExecutorsProvider.get(), AppComponent2.this.foxtrotApiProvider.get());
    }

    /**
     * A new FeedbackViewModel with its own AppPreferences and repository; the activity and
     * RateOrderFragment each get one.
     */
    private FeedbackViewModel createFeedbackViewModel() {
      return new FeedbackViewModel(createUtilHelper(), createFeedbackRepository());
    }

    /**
     * Dispatcher entry point for FeedbackActivity.
     */
    @Override
    public void inject(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity(feedbackActivity);
    }

    /**
     * Each provider returns a new builder per get.
     */
    private void initialize(final FeedbackActivity feedbackActivity) {
      this.rateOrderFragmentFactory = new Provider<FeedbackSummaryInjector.Builder>() {
        @Override
        public FeedbackSummaryInjector.Builder get() {
          return new RateOrderFragmentSubcomponentBuilder();
        }
      };
      this.rateOrderFeedbackFragmentFactory = new Provider<FeedbackFragmentInjector.Builder>() {
        @Override
        public FeedbackFragmentInjector.Builder get() {
          return new RateOrderFeedbackFragmentSubcomponentBuilder();
        }
      };
      this.orderDetailsFragmentFactory = new Provider<FeedbackFormInjector.Builder>() {
        @Override
        public FeedbackFormInjector.Builder get() {
          return new OrderDetailsFragmentSubcomponentBuilder();
        }
      };
      this.productInfoFragmentFactory = new Provider<ProductFeedbackInjector.Builder>() {
        @Override
        public ProductFeedbackInjector.Builder get() {
          return new ProductInfoFragmentSubcomponentBuilder();
        }
      };
      this.offerProductFragmentFactory = new Provider<CommentInjector.Builder>() {
        @Override
        public CommentInjector.Builder get() {
          return new OfferProductFragmentSubcomponentBuilder();
        }
      };
      this.termsAndConditionsFragmentFactory = new Provider<AttachmentInjector.Builder>() {
        @Override
        public AttachmentInjector.Builder get() {
          return new TermsAndConditionsFragmentSubcomponentBuilder();
        }
      };
      this.buyOneFragmentFactory = new Provider<ReviewHeaderInjector.Builder>() {
        @Override
        public ReviewHeaderInjector.Builder get() {
          return new BuyOneFragmentSubcomponentBuilder();
        }
      };
      this.getOneFragmentFactory = new Provider<RatingInjector.Builder>() {
        @Override
        public RatingInjector.Builder get() {
          return new GetOneFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Base fields, then the dispatcher, then the feedback view model.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      BaseFieldSetters.setNavigator(instance, provideUtil());
      BaseFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
      BaseFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
      FeedbackActivityInjector.injectAndroidInjector(instance, dispatchingInjector());
      FeedbackActivityInjector.injectPresenter(instance, createFeedbackViewModel());
      return instance;
    }

    /**
     * Typed empty map for the string-keyed half; lookups go only by class.
     */
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * A new navigator per call.
     */
    private ActivityNavigator provideUtil() {
      return new ActivityNavigator(contextProvider.get());
    }

    // Injector factories of all activities plus the fragments hosted by the feedback screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfInjectors() {
      // 36 = 28 activity entries plus 8 fragment entries.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(36);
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
      mapBuilder.put(RateOrderFragment.class, rateOrderFragmentFactory);
      mapBuilder.put(RateOrderFeedbackFragment.class, rateOrderFeedbackFragmentFactory);
      // Fully qualified because this is the feedback OrderDetailsFragment; the imported simple
      // name means the order_details class.
      mapBuilder.put(com.welvilor.foxtrot.ui.feedback.OrderDetailsFragment.class, orderDetailsFragmentFactory);
      mapBuilder.put(ProductInfoFragment.class, productInfoFragmentFactory);
      mapBuilder.put(OfferProductFragment.class, offerProductFragmentFactory);
      mapBuilder.put(TermsAndConditionsFragment.class, termsAndConditionsFragmentFactory);
      mapBuilder.put(BuyOneFragment.class, buyOneFragmentFactory);
      mapBuilder.put(GetOneFragment.class, getOneFragmentFactory);
      return mapBuilder.build();
    }

    /**
     * Builder for RateOrderFragment.
     */
    private final class RateOrderFragmentSubcomponentBuilder implements FeedbackSummaryInjector.Builder {
      @Override
      public FeedbackSummaryInjector create(RateOrderFragment rateOrderFragment) {
        Preconditions.checkNotNull(rateOrderFragment);
        return new RateOrderFragmentSubcomponentImpl(rateOrderFragment);
      }
    }

    /**
     * RateOrderFragment injector.
     */
    private final class RateOrderFragmentSubcomponentImpl implements FeedbackSummaryInjector {
      private RateOrderFragmentSubcomponentImpl(RateOrderFragment rateOrderFragment) {

      }

      @Override
      public void inject(RateOrderFragment rateOrderFragment) {
        injectRateOrderFragment(rateOrderFragment);
      }

      /**
       * Base fields, then a new FeedbackViewModel via FeedbackStateInjector, separate from the
       * activity's.
       */
      private RateOrderFragment injectRateOrderFragment(RateOrderFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        FeedbackStateInjector.injectPresenter(instance, FeedbackSubcomponentImpl.this.createFeedbackViewModel());
        return instance;
      }
    }

    /**
     * Builder for RateOrderFeedbackFragment.
     */
    private final class RateOrderFeedbackFragmentSubcomponentBuilder implements FeedbackFragmentInjector.Builder {
      @Override
      public FeedbackFragmentInjector create(RateOrderFeedbackFragment rateOrderFeedbackFragment) {
        Preconditions.checkNotNull(rateOrderFeedbackFragment);
        return new RateOrderFeedbackFragmentSubcomponentImpl(rateOrderFeedbackFragment);
      }
    }

    /**
     * RateOrderFeedbackFragment injector.
     */
    private final class RateOrderFeedbackFragmentSubcomponentImpl implements FeedbackFragmentInjector {
      private RateOrderFeedbackFragmentSubcomponentImpl(RateOrderFeedbackFragment rateOrderFeedbackFragment) {

      }

      @Override
      public void inject(RateOrderFeedbackFragment rateOrderFeedbackFragment) {
        injectRateOrderFeedbackFragment(rateOrderFeedbackFragment);
      }

      /**
       * Base fields only.
       */
      private RateOrderFeedbackFragment injectRateOrderFeedbackFragment(RateOrderFeedbackFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        return instance;
      }
    }

    /**
     * Builder for the feedback OrderDetailsFragment.
     */
    private final class OrderDetailsFragmentSubcomponentBuilder implements FeedbackFormInjector.Builder {
      @Override
      public FeedbackFormInjector create(com.welvilor.foxtrot.ui.feedback.OrderDetailsFragment orderDetailsFragment) {
        Preconditions.checkNotNull(orderDetailsFragment);
        return new OrderDetailsFragmentSubcomponentImpl(orderDetailsFragment);
      }
    }

    /**
     * Feedback OrderDetailsFragment injector.
     */
    private final class OrderDetailsFragmentSubcomponentImpl implements FeedbackFormInjector {
      private OrderDetailsFragmentSubcomponentImpl(com.welvilor.foxtrot.ui.feedback.OrderDetailsFragment orderDetailsFragment) {

      }

      @Override
      public void inject(com.welvilor.foxtrot.ui.feedback.OrderDetailsFragment orderDetailsFragment) {
        injectOrderDetailsFragment(orderDetailsFragment);
      }

      /**
       * Base fields, then a new OrderDetailsViewModel via OrderDetailsFeedbackInjector.
       */
      private com.welvilor.foxtrot.ui.feedback.OrderDetailsFragment injectOrderDetailsFragment(com.welvilor.foxtrot.ui.feedback.OrderDetailsFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        OrderDetailsFeedbackInjector.injectOrderDetails(instance, createOrderDetailsPresenter());
        return instance;
      }

      /**
       * There is no caching: every injected com.welvilor.foxtrot.ui.feedback.OrderDetailsFragment gets its own view model.
       */
      private OrderDetailsViewModel createOrderDetailsPresenter() {
        return new OrderDetailsViewModel(createOrderDetailsHelper());
      }

      /**
       * A new repository over the cached executors and API client.
       */
      private OrderDetailsRepository createOrderDetailsHelper() {
        return new OrderDetailsRepository(AppComponent2.this.appExecutorsProvider.get(), AppComponent2.this.foxtrotApiProvider.get());
      }
    }

    /**
     * Builder for ProductInfoFragment on the feedback screen.
     */
    private final class ProductInfoFragmentSubcomponentBuilder implements ProductFeedbackInjector.Builder {
      @Override
      public ProductFeedbackInjector create(ProductInfoFragment productInfoFragment) {
        Preconditions.checkNotNull(productInfoFragment);
        return new ProductInfoFragmentSubcomponentImpl(productInfoFragment);
      }
    }

    /**
     * ProductInfoFragment injector for the feedback screen.
     */
    private final class ProductInfoFragmentSubcomponentImpl implements ProductFeedbackInjector {
      private ProductInfoFragmentSubcomponentImpl(ProductInfoFragment productInfoFragment) {

      }

      @Override
      public void inject(ProductInfoFragment productInfoFragment) {
        injectProductInfoFragment(productInfoFragment);
      }

      /**
       * Base fields, then a new ProductViewModel.
       */
      private ProductInfoFragment injectProductInfoFragment(ProductInfoFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        ProductDetailsInjector.setNavigator(instance, createProductViewModelProvider());
        return instance;
      }
    }

    /**
     * Builder for OfferProductFragment on the feedback screen.
     */
    private final class OfferProductFragmentSubcomponentBuilder implements CommentInjector.Builder {
      @Override
      public CommentInjector create(OfferProductFragment offerProductFragment) {
        Preconditions.checkNotNull(offerProductFragment);
        return new OfferProductFragmentSubcomponentImpl(offerProductFragment);
      }
    }

    /**
     * OfferProductFragment injector for the feedback screen.
     */
    private final class OfferProductFragmentSubcomponentImpl implements CommentInjector {
      private OfferProductFragmentSubcomponentImpl(OfferProductFragment offerProductFragment) {

      }

      @Override
      public void inject(OfferProductFragment offerProductFragment) {
        injectOfferProductFragment(offerProductFragment);
      }

      /**
       * Base fields, then a new PerksViewModel as holder.
       */
      private OfferProductFragment injectOfferProductFragment(OfferProductFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        HomeItemInjector.setHolder(instance, createPerksViewModel());
        return instance;
      }

      /**
       * Wraps a new repository.
       */
      private PerksViewModel createPerksViewModel() {
        return new PerksViewModel(createPerksRepository());
      }

      /**
       * A new repository over the cached executors and API client.
       */
      private PerksRepository createPerksRepository() {
        return new PerksRepository(AppComponent2.this.appExecutorsProvider.get(), AppComponent2.this.foxtrotApiProvider.get());
      }
    }

    /**
     * Builder for TermsAndConditionsFragment.
     */
    private final class TermsAndConditionsFragmentSubcomponentBuilder implements AttachmentInjector.Builder {
      @Override
      public AttachmentInjector create(TermsAndConditionsFragment termsAndConditionsFragment) {
        Preconditions.checkNotNull(termsAndConditionsFragment);
        return new TermsAndConditionsFragmentSubcomponentImpl(termsAndConditionsFragment);
      }
    }

    /**
     * TermsAndConditionsFragment injector.
     */
    private final class TermsAndConditionsFragmentSubcomponentImpl implements AttachmentInjector {
      private TermsAndConditionsFragmentSubcomponentImpl(TermsAndConditionsFragment termsAndConditionsFragment) {

      }

      @Override
      public void inject(TermsAndConditionsFragment termsAndConditionsFragment) {
        injectTermsAndConditionsFragment(termsAndConditionsFragment);
      }

      /**
       * Base fields only.
       */
      private TermsAndConditionsFragment injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        return instance;
      }
    }

    /**
     * Builder for BuyOneFragment on the feedback screen.
     */
    private final class BuyOneFragmentSubcomponentBuilder implements ReviewHeaderInjector.Builder {
      @Override
      public ReviewHeaderInjector create(BuyOneFragment buyOneFragment) {
        Preconditions.checkNotNull(buyOneFragment);
        return new BuyOneFragmentSubcomponentImpl(buyOneFragment);
      }
    }

    /**
     * BuyOneFragment injector.
     */
    private final class BuyOneFragmentSubcomponentImpl implements ReviewHeaderInjector {
      private BuyOneFragmentSubcomponentImpl(BuyOneFragment buyOneFragment) {

      }

      @Override
      public void inject(BuyOneFragment buyOneFragment) {
        injectBuyOneFragment(buyOneFragment);
      }

      /**
       * Base fields only.
       */
      private BuyOneFragment injectBuyOneFragment(BuyOneFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        return instance;
      }
    }

    /**
     * Builder for GetOneFragment on the feedback screen.
     */
    private final class GetOneFragmentSubcomponentBuilder implements RatingInjector.Builder {
      @Override
      public RatingInjector create(GetOneFragment getOneFragment) {
        Preconditions.checkNotNull(getOneFragment);
        return new GetOneFragmentSubcomponentImpl(getOneFragment);
      }
    }

    /**
     * GetOneFragment injector.
     */
    private final class GetOneFragmentSubcomponentImpl implements RatingInjector {
      private GetOneFragmentSubcomponentImpl(GetOneFragment getOneFragment) {

      }

      @Override
      public void inject(GetOneFragment getOneFragment) {
        injectGetOneFragment(getOneFragment);
      }

      /**
       * The last of the eight feedback fragment injectors; it sets the base fields only.
       */
      private GetOneFragment injectGetOneFragment(GetOneFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        return instance;
      }
    }
  }
}
