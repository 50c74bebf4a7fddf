/*
 * Supplies the Dagger component that turns an activity or fragment instance into an injector able
 * to fill its fields. Top-level fields hold providers of per-activity subcomponent builders. Each
 * builder checks its argument for null and returns a subcomponent. HomeActivitySubcomponentImpl
 * wires HomeActivity and then exposes a map from 53 activity and fragment classes to injector
 * factory providers. Its fragment injectors draw on the enclosing component's viewModelFactory and
 * on the navigator and error-handler helpers, building fresh helper objects on every injection.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.di.injectors.DigitalGiftCardFragment;
import com.welvilor.foxtrot.di.injectors.GiftCardSelectionFragment;
import com.welvilor.foxtrot.di.injectors.PhysicalGiftCardFragment;
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;
import com.welvilor.foxtrot.ui.home.AccountInjector;
import com.welvilor.foxtrot.ui.home.BannerInjector;
import com.welvilor.foxtrot.ui.home.CartInjector;
import com.welvilor.foxtrot.ui.home.CategoryInjector;
import com.welvilor.foxtrot.ui.home.CategoryListInjector;
import com.welvilor.foxtrot.ui.home.CheckoutInjector;
import com.welvilor.foxtrot.ui.home.HeaderSectionInjector;
import com.welvilor.foxtrot.ui.home.HistoryInjector;
import com.welvilor.foxtrot.ui.home.HomeActivity;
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
import com.welvilor.foxtrot.ui.home.ShopFragmentInjector;
import com.welvilor.foxtrot.ui.home.ShopListInjector;
import com.welvilor.foxtrot.ui.home.ShopPageInjector;
import com.welvilor.foxtrot.ui.home.ShopSectionInjector;
import com.welvilor.foxtrot.ui.home.WishlistInjector;
import com.welvilor.foxtrot.ui.home.detail.BlogDetailFragment;
import com.welvilor.foxtrot.ui.home.detail.EventDetailFragment;
import com.welvilor.foxtrot.ui.home.detail.HomeFragment;
import com.welvilor.foxtrot.ui.home.perks.PerksFragment;
import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment;
import com.welvilor.foxtrot.ui.home.perks.PerksRepository;
import com.welvilor.foxtrot.ui.home.perks.PerksViewModel;
import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;
import com.welvilor.foxtrot.ui.home.perks.offers.HomeItemInjector;
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment;
import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;
import com.welvilor.foxtrot.ui.home.shop.SearchShopActivity;
import com.welvilor.foxtrot.ui.home.shop.ShopFragment;
import com.welvilor.foxtrot.ui.home.shop.detail.ShopDetailFragment;
import com.welvilor.foxtrot.ui.home.shop.detail.SubCategoryFilterFragment;
import com.welvilor.foxtrot.ui.home.stores.EventInfoFragment;
import com.welvilor.foxtrot.ui.home.stores.EventsFragment;
import com.welvilor.foxtrot.ui.home.stores.LocationFragment;
import com.welvilor.foxtrot.ui.home.stores.StoresFragment;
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
import com.welvilor.foxtrot.ui.product.ProductGroupFragment;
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

/**
 * Serves as the application-wide implementation of AppComponent. Its nested builders and
 * subcomponents are inner classes, so each instance they create reads providers from the single
 * enclosing AppComponent2 instance.
 */
public final class AppComponent2 implements AppComponent {
  /**
   * Shared with every subcomponent; each activity or fragment injection calls get() on it once to
   * fill the view model factory field.
   */
  private Provider<ViewModelFactory> viewModelFactory;

  /**
   * Each of these builder-provider fields is later put into the class-keyed map by
   * HomeActivitySubcomponentImpl.createInjectorMap. The map captures whatever reference the field
   * holds when the map is built, so a value assigned afterwards is not seen by that map.
   */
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

  private Provider<ConciergeSubcomponent.Builder> conciergeActivityProvider;

  private Provider<ReferralsHistorySubcomponent.Builder> referralsHistoryActivityFactory;

  private Provider<OrderHistorySubcomponent.Builder> orderHistoryActivityFactory;

  private Provider<OrderDetailsSubcomponent.Builder> orderDetailsActivityProvider;

  private Provider<OrderProgressSubcomponent.Builder> orderProgressActivityFactory;

  private Provider<ProductInfoSubcomponent.Builder> productInfoActivityProvider;

  private Provider<PerksIntroductionSubcomponent.Builder> perksIntroductionActivityFactory;

  /**
   * Builds the subcomponent for PerksIntroductionActivity; it is reached through
   * perksIntroductionActivityFactory, which the injector map keys under
   * PerksIntroductionActivity.class.
   */
  private final class PerksIntroductionActivityFactory
      implements PerksIntroductionSubcomponent.Builder {
    @Override
    public PerksIntroductionSubcomponent create(PerksIntroductionActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent object is
      // allocated.
      Preconditions.checkNotNull(activity);
      return new PerksIntroductionComponentImpl(activity);
    }
  }

  /**
   * Same pattern as the other builders: reject a null ProductInfoActivity, then wrap it in a
   * ProductInfoComponentImpl.
   */
  private final class ProductInfoSubcomponentBuilder implements ProductInfoSubcomponent.Builder {
    @Override
    public ProductInfoSubcomponent create(ProductInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProductInfoComponentImpl(activity);
    }
  }

  /**
   * Builder for OrderProgressActivity, reached via orderProgressActivityFactory in the injector
   * map.
   */
  private final class OrderProgressActivityFactory implements OrderProgressSubcomponent.Builder {
    @Override
    public OrderProgressSubcomponent create(OrderProgressActivity activity) {
      // Throws on null, so create never returns a subcomponent without an activity.
      Preconditions.checkNotNull(activity);
      return new OrderProgressComponentImpl(activity);
    }
  }

  /**
   * Subcomponent for HomeActivity. It owns 25 fragment-injector builder providers and builds the
   * map that also lists the top-level activity builders. Inner fragment injectors reach outward
   * for viewModelFactory and for this class's helper-creating methods.
   */
  private final class HomeActivitySubcomponentImpl implements HomeSubcomponent {
    /**
     * These field names do not follow their declared injector types. Go by the type and by the
     * class key each gets in createInjectorMap; this one, typed for PromoInjector, is keyed by
     * HomeFragment.
     */
    private Provider<PromoInjector.Builder> profileBuilderProvider;

    private Provider<ShopSectionInjector.Builder> shopDetailBuilderProvider;

    private Provider<SearchInjector.Builder> orderDetailBuilderProvider;

    private Provider<OrderInjector.Builder> ordersBuilderProvider;

    private Provider<ProductDetailInjector.Builder> productDetailProvider;

    private Provider<ShopListInjector.Builder> cartBuilderProvider;

    private Provider<ShopFragmentInjector.Builder> shopFragmentInjectorProvider;

    private Provider<ProductListInjector.Builder> productListBuilderProvider;

    private Provider<ShopPageInjector.Builder> shopPageBuilderProvider;

    private Provider<ShopDetailInjector.Builder> productDetailBuilderProvider;

    private Provider<ProductInjector.Builder> productBuilderProvider;

    private Provider<CategoryListInjector.Builder> categoryListBuilderProvider;

    private Provider<CartInjector.Builder> cartInjectorProvider;

    private Provider<CategoryInjector.Builder> categoryBuilderProvider;

    private Provider<HistoryInjector.Builder> historyBuilderProvider;

    private Provider<AccountInjector.Builder> shopFragmentBuilderProvider;

    private Provider<ReceiptInjector.Builder> homeDetailBuilderProvider;

    private Provider<HomeScreenInjector.Builder> homeScreenBuilderProvider;

    private Provider<ProfileInjector.Builder> profileInjectorProvider;

    private Provider<NotificationInjector.Builder> notificationBuilderProvider;

    private Provider<WishlistInjector.Builder> wishlistBuilderProvider;

    private Provider<CheckoutInjector.Builder> checkoutBuilderProvider;

    private Provider<HeaderSectionInjector.Builder> headerBuilderProvider;

    private Provider<BannerInjector.Builder> bannerBuilderProvider;

    private Provider<SettingsInjector.Builder> settingsBuilderProvider;

    /**
     * All providers are created eagerly in initialize at construction, so they exist before inject
     * or createInjectorMap can run.
     */
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
      initialize(activity);
    }

    /**
     * Each provider below is an anonymous class whose get() returns a new builder instance on
     * every call. No builder is cached or shared between two injections.
     */
    private void initialize(final HomeActivity activity) {
      // For example, a lookup for HomeFragment gets this provider, and get() returns a fresh
      // ProfileSubcomponentBuilder typed as PromoInjector.Builder.
      this.profileBuilderProvider =
          new Provider<PromoInjector.Builder>() {
            @Override
            public PromoInjector.Builder get() {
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
      // Declared as a ShopFragmentInjector builder but returns HomeDetailSubcomponentBuilder. The
      // map pairs it with BlogDetailFragment.
      this.shopFragmentInjectorProvider =
          new Provider<ShopFragmentInjector.Builder>() {
            @Override
            public ShopFragmentInjector.Builder get() {
              return new HomeDetailSubcomponentBuilder();
            }
          };
      this.productListBuilderProvider =
          new Provider<ProductListInjector.Builder>() {
            @Override
            public ProductListInjector.Builder get() {
              // The ProductListInjector provider hands back ProductDetailSubcomponentBuilder. It
              // is keyed under ProductInfoFragment in the map.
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
              // Returns OrderDetailsInjectorFactory as a HistoryInjector.Builder;
              // PerksIntroFragment is the class that maps to it.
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
              return new BillingBuilder();
            }
          };
      // Returns LandingBuilderPlaceholder as a HomeScreenInjector.Builder. The map keys it under
      // AddNewCardFragment.
      this.homeScreenBuilderProvider =
          new Provider<HomeScreenInjector.Builder>() {
            @Override
            public HomeScreenInjector.Builder get() {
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
      // The last provider gives SettingsBuilder, whose create yields
      // ProductInfoFragmentInjectorImpl for a TermsAndConditionsFragment.
      this.settingsBuilderProvider =
          new Provider<SettingsInjector.Builder>() {
            @Override
            public SettingsInjector.Builder get() {
              return new SettingsBuilder();
            }
          };
    }

    /**
     * Fills the activity's fields and returns the same instance. The base fields are set through
     * BaseFieldSetters, then the presenter and the Android injector through HomeActivityInjector.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // createContextHelper makes a new ActivityNavigator on every call, so the activity gets its
      // own navigator object.
      BaseFieldSetters.setNavigator(instance, createContextHelper());
      BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
      // Whatever the shared provider returns at this moment is stored, per injected activity.
      BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
      // A new presenter is created per injection, not reused across HomeActivity instances.
      HomeActivityInjector.injectPresenter(instance, createHomePresenter());
      // Supplies the injector the activity can use later to inject its own fragments.
      HomeActivityInjector.injectAndroidInjector(instance, createDispatchingInjector());
      return instance;
    }

    // Injector factories keyed by the activity or fragment class they inject.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorMap() {
      // The capacity of 53 matches the puts below: 28 activity entries followed by 25 fragment
      // entries.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(53);
      // Activity entries read the enclosing AppComponent2's provider fields. Lookup is by exact
      // Class equality, so a subclass of one of these activities finds no entry under its own
      // class.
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
      // Fragment entries use this subcomponent's providers. Each key is distinct, so no later put
      // replaces an earlier one here.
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
      mapBuilder.put(OfferProductFragment.class, checkoutBuilderProvider);
      mapBuilder.put(BuyOneFragment.class, headerBuilderProvider);
      mapBuilder.put(GetOneFragment.class, bannerBuilderProvider);
      mapBuilder.put(TermsAndConditionsFragment.class, settingsBuilderProvider);
      // Each call builds a new map, but the providers inside are the same objects set up in
      // initialize.
      return mapBuilder.build();
    }

    /**
     * Reads contextProvider at call time; callers such as the fragment injectors call this once
     * per injection.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    /**
     * Entry point for injecting HomeActivity; the subcomponent's own instance is not returned,
     * only the activity's fields change.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Injects TermsAndConditionsFragment. Because it is an inner class of
     * HomeActivitySubcomponentImpl, it uses that subcomponent's createContextHelper and the
     * top-level viewModelFactory.
     */
    private final class ProductInfoFragmentInjectorImpl implements SettingsInjector {
      private ProductInfoFragmentInjectorImpl(TermsAndConditionsFragment fragment) {}

      /**
       * Sets the view model factory, then the error handler, then the navigator via
       * ExtraFieldSetters. Each helper is newly created for this one fragment.
       */
      private TermsAndConditionsFragment injectProductInfoFragment(TermsAndConditionsFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        return instance;
      }

      @Override
      public void inject(TermsAndConditionsFragment fragment) {
        injectProductInfoFragment(fragment);
      }
    }

    /**
     * Created fresh by settingsBuilderProvider for each lookup; holds no state of its own.
     */
    private final class SettingsBuilder implements SettingsInjector.Builder {
      @Override
      public SettingsInjector create(TermsAndConditionsFragment fragment) {
        // A null fragment throws NullPointerException here, so the injector is only built for a
        // real instance.
        Preconditions.checkNotNull(fragment);
        return new ProductInfoFragmentInjectorImpl(fragment);
      }
    }

    /**
     * Injects GetOneFragment with the same three fields and the same order as the other fragment
     * injectors.
     */
    private final class OrderProgressInjectorImpl implements BannerInjector {
      private OrderProgressInjectorImpl(GetOneFragment fragment) {}

      /**
       * The returned instance is the argument itself; callers through inject discard it.
       */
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
     * Reached through bannerBuilderProvider, which is keyed under GetOneFragment.class.
     */
    private final class BannerBuilder implements BannerInjector.Builder {
      @Override
      public BannerInjector create(GetOneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderProgressInjectorImpl(fragment);
      }
    }

    /**
     * Injects BuyOneFragment, reached via HeaderBuilder from headerBuilderProvider.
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
     * Checks the fragment, then creates the injector; the fragment's fields are not touched until
     * inject is called.
     */
    private final class HeaderBuilder implements HeaderSectionInjector.Builder {
      @Override
      public HeaderSectionInjector create(BuyOneFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OrderDetailsInjectorImpl(fragment);
      }
    }

    /**
     * Injects OfferProductFragment. Beyond the three shared fields, it also gives the fragment a
     * holder object built from a fresh view model and repository.
     */
    private final class ReferralInjectorImpl implements CheckoutInjector {
      private ReferralInjectorImpl(OfferProductFragment fragment) {}

      /**
       * The holder is set last, after the shared fields, through HomeItemInjector.setHolder.
       */
      private OfferProductFragment injectReferralFragment(OfferProductFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, createContextHelper());
        // createReferralPresenter builds a new PerksViewModel per injection, so two fragment
        // instances never share one.
        HomeItemInjector.setHolder(instance, createReferralPresenter());
        return instance;
      }

      /**
       * Builds the chain repository then view model on each call, with no caching.
       */
      private PerksViewModel createReferralPresenter() {
        return new PerksViewModel(createReferralRepository());
      }

      /**
       * Pulls the API service and preferences from their providers at the moment of injection.
       */
      private PerksRepository createReferralRepository() {
        return new PerksRepository(apiServiceProvider.get(), preferencesProvider.get());
      }

      @Override
      public void inject(OfferProductFragment fragment) {
        injectReferralFragment(fragment);
      }
    }

    /**
     * Reached via checkoutBuilderProvider, which the map keys under OfferProductFragment.class.
     */
    private final class CheckoutBuilder implements CheckoutInjector.Builder {
      @Override
      public CheckoutInjector create(OfferProductFragment fragment) {
        // Null is rejected before ReferralInjectorImpl is constructed.
        Preconditions.checkNotNull(fragment);
        return new ReferralInjectorImpl(fragment);
      }
    }
  }

  /**
   * Builds the subcomponent for FeedbackActivity, reached through feedbackActivityProvider in the
   * injector map.
   */
  private final class FeedbackActivityFactory implements FeedbackSubcomponent.Builder {
    @Override
    public FeedbackSubcomponent create(FeedbackActivity activity) {
      // Throws on a null activity, so FeedbackComponentImpl is only built around a real activity.
      Preconditions.checkNotNull(activity);
      return new FeedbackComponentImpl(activity);
    }
  }
}
