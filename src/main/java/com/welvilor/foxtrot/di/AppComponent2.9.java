/*
 * Builds the objects that fill the fields of the app's activities and fragments and hands them out
 * through dagger.android injectors. Each screen type has a provider of a builder; the builder's
 * create rejects a null screen and returns a subcomponent, and that subcomponent's inject sets the
 * screen's fields in place. The navigators, repositories and view models built in this class are
 * new on every call, made from the shared Context, AppExecutors, FoxtrotApi and ViewModelFactory
 * providers, so none of them is shared between screens or between two injections. The search-shop
 * subcomponent adds builders for seven fragments and gives its activity a
 * DispatchingAndroidInjector over both sets, so those fragments are injected along the same path.
 * The injection methods read the provider fields when they run, so those fields must be set before
 * any inject call.
 */
package com.welvilor.foxtrot.di;

import android.content.Context;
import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;
import com.welvilor.foxtrot.ui.home.HomeActivity;
import com.welvilor.foxtrot.ui.home.perks.PerksRepository;
import com.welvilor.foxtrot.ui.home.perks.PerksViewModel;
import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;
import com.welvilor.foxtrot.ui.home.perks.item.HomeItemInjector;
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;
import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;
import com.welvilor.foxtrot.ui.home.shop.ItemDetailSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ItemHolderSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ItemViewSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ProductDetailsSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ProductItemSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ProductScreenSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.SearchFragment;
import com.welvilor.foxtrot.ui.home.shop.SearchShopActivity;
import com.welvilor.foxtrot.ui.home.shop.ShopActivityInjector;
import com.welvilor.foxtrot.ui.home.shop.ShopAdapterInjector;
import com.welvilor.foxtrot.ui.home.shop.ShopRepository;
import com.welvilor.foxtrot.ui.home.shop.ShopSubcomponent;
import com.welvilor.foxtrot.ui.home.shop.ShopViewModel;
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
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivityInjector;
import com.welvilor.foxtrot.ui.product.DisplayProductActivity;
import com.welvilor.foxtrot.ui.product.ProductDetailsInjector;
import com.welvilor.foxtrot.ui.product.ProductFragmentInjector;
import com.welvilor.foxtrot.ui.product.ProductGroupFragment;
import com.welvilor.foxtrot.ui.product.ProductInfoFragment;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;
import com.welvilor.foxtrot.ui.profile.ChangePasswordMembersInjector;
import com.welvilor.foxtrot.ui.profile.ProfileActivity;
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

// Dagger component that wires the activities and fragments to their shared helpers.
public final class AppComponent2 implements AppComponent {

  /**
   * Each builder provider field here is read by ShopSubcomponentImpl.createActivityInjectorMap and
   * stored under the matching activity class, so it is read again whenever a SearchShopActivity is
   * injected.
   */
  private Provider<FeedbackSubcomponent.Builder> feedbackActivityProvider;

  private Provider<SupportChatSubcomponent.Builder> supportChatActivityFactory;

  private Provider<SupportFaqSubcomponent.Builder> supportFaqActivityFactory;

  /**
   * Source of the Context passed to every ActivityNavigator built in this class, for activities
   * and fragments alike.
   */
  private Provider<Context> contextProvider;
  /**
   * Holds the AppExecutors passed as the first constructor argument to ShopRepository,
   * PerksRepository and ProfileRepository.
   */
  private Provider<AppExecutors> apiServiceProvider;
  /**
   * Holds the FoxtrotApi passed as the second constructor argument to those same repositories.
   */
  private Provider<FoxtrotApi> preferencesProvider;
  /**
   * get() is called once per injection to fill each screen's view-model factory field, through
   * BaseFieldSetters for activities and ExtraFieldSetters for fragments.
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
  private final class AgeRestrictionSubcomponentImpl implements AgeRestrictionSubcomponent {
    /**
     * Keeps no state; the activity to fill arrives later through inject, so one instance could
     * fill several activities.
     */
    private AgeRestrictionSubcomponentImpl(
        AgeRestrictionActivity ageRestrictionActivity) {



    }



    /**
     * Sets the three shared base fields first, then the two fields reached through
     * AgeRestrictionActivityInjector: the result of the component's createProductViewModelProvider
     * and its androidInjector. Returns the same instance it received.
     */
    private AgeRestrictionActivity injectAgeRestrictionActivity(
        AgeRestrictionActivity instance) {
      BaseFieldSetters.setNavigator(instance, createContextHelper());
      BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
      BaseFieldSetters.setViewModelFactory(
          instance, AppComponent2.this.viewModelFactory.get());
      AgeRestrictionActivityInjector.injectNavigator(
          instance, AppComponent2.this.createProductViewModelProvider());
      AgeRestrictionActivityInjector.injectAndroidInjector(
          instance, AppComponent2.this.androidInjector());
      return instance;
    }

    /**
     * Returns a new ActivityNavigator on each call, wrapping whatever contextProvider returns at
     * that moment, so each injected activity gets its own navigator.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    /**
     * The returned instance is dropped because every field is set on the object passed in.
     */
    @Override
    public void inject(AgeRestrictionActivity activity) {
      injectAgeRestrictionActivity(activity);
    }
  }

  /**
   * Stateless; create throws a NullPointerException through Preconditions.checkNotNull on a null
   * activity, before any AddressListInjector is built.
   */
  private final class AddressListSubcomponentBuilder
      implements AddressListSubcomponent.Builder {
    private AddressListSubcomponentBuilder() {}

    @Override
    public AddressListSubcomponent create(AddressActivityList addressActivityList) {
      Preconditions.checkNotNull(addressActivityList);
      return new AddressListInjector(addressActivityList);
    }
  }

  /**
   * Serves SearchShopActivity and also owns the builders for the fragments it hosts, so those
   * fragments are resolved through the injector handed to this activity.
   */
  private final class ShopSubcomponentImpl implements SearchShopSubcomponent {
    /**
     * The seven fragment builder providers below are assigned once in initialize and read each
     * time createActivityInjectorMap runs.
     */
    private Provider<ShopSubcomponent.Builder> homeActivityProvider;

    private Provider<ProductDetailsSubcomponent.Builder> productListActivityProvider;

    private Provider<ProductScreenSubcomponent.Builder> productDetailsActivityProvider;

    private Provider<ItemViewSubcomponent.Builder> whatsNewFragmentProvider;

    private Provider<ProductItemSubcomponent.Builder> promoClaimFragmentProvider;

    private Provider<ItemHolderSubcomponent.Builder> comingSoonFragmentProvider;

    private Provider<ItemDetailSubcomponent.Builder> comingSoonFragment2Provider;

    /**
     * initialize must run here, before any inject call, because the injector map reads the seven
     * fragment providers.
     */
    private ShopSubcomponentImpl(
        SearchShopActivity searchShopActivity) {

      initialize(searchShopActivity);
    }

    /**
     * Builds a fresh DispatchingAndroidInjector on each call from the class-keyed map, with an
     * empty string-keyed map as the second argument. When asked to inject an object, it looks up
     * the factory for the object's runtime class, creates a subcomponent and injects through it; a
     * class absent from the map makes inject throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          createActivityInjectorMap(), Collections.emptyMap());
    }

    /**
     * The anonymous providers cache nothing: each get() returns a new builder, and because
     * builders keep no state, every fragment injection ends up with its own subcomponent.
     */
    private void initialize(final SearchShopActivity searchShopActivity) {
      // Serves SearchFragment, per createActivityInjectorMap.
      this.homeActivityProvider = new Provider<ShopSubcomponent.Builder>() {
        @Override
        public ShopSubcomponent.Builder get() {
          return new ShopFragmentSubcomponentBuilder();
        }
      };
      // Serves ProductInfoFragment, per createActivityInjectorMap.
      this.productListActivityProvider = new Provider<ProductDetailsSubcomponent.Builder>() {
        @Override
        public ProductDetailsSubcomponent.Builder get() {
          return new ProductListSubcomponentBuilder();
        }
      };
      // Serves ProductGroupFragment, per createActivityInjectorMap.
      this.productDetailsActivityProvider = new Provider<ProductScreenSubcomponent.Builder>() {
        @Override
        public ProductScreenSubcomponent.Builder get() {
          return new ProductDetailsSubcomponentBuilder();
        }
      };
      // Serves OfferProductFragment, per createActivityInjectorMap.
      this.whatsNewFragmentProvider = new Provider<ItemViewSubcomponent.Builder>() {
        @Override
        public ItemViewSubcomponent.Builder get() {
          return new HomeListSubcomponentBuilder();
        }
      };
      // Serves OffersHowItWorksFragment, per createActivityInjectorMap.
      this.promoClaimFragmentProvider = new Provider<ProductItemSubcomponent.Builder>() {
        @Override
        public ProductItemSubcomponent.Builder get() {
          return new PromoCardSubcomponentBuilder();
        }
      };
      // Serves BuyOneFragment, per createActivityInjectorMap.
      this.comingSoonFragmentProvider = new Provider<ItemHolderSubcomponent.Builder>() {
        @Override
        public ItemHolderSubcomponent.Builder get() {
          return new HomeCardSubcomponentBuilder();
        }
      };
      // Serves GetOneFragment, per createActivityInjectorMap.
      this.comingSoonFragment2Provider = new Provider<ItemDetailSubcomponent.Builder>() {
        @Override
        public ItemDetailSubcomponent.Builder get() {
          return new BannerFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(SearchShopActivity searchShopActivity) {
      injectSearchShopActivity(searchShopActivity);
    }

    /**
     * After the three base fields, the activity receives a dispatching injector built at this
     * moment, so it captures the provider fields as they are now; its fragments can later be
     * injected through it.
     */
    private SearchShopActivity injectSearchShopActivity(
        SearchShopActivity instance) {
      BaseFieldSetters.setNavigator(instance, createContextHelper());
      BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
      BaseFieldSetters.setViewModelFactory(
          instance, AppComponent2.this.viewModelFactory.get());
      ShopActivityInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjector());
      return instance;
    }

    /**
     * Also used by every fragment subcomponent below, so each fragment gets a new
     * ActivityNavigator over contextProvider's Context rather than over the fragment itself or its
     * host activity.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    // Injector factories for every activity plus the fragments hosted by this screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createActivityInjectorMap() {
      // The size hint 35 matches the entries: 28 activity classes from the outer component plus 7
      // fragment classes from this subcomponent; the hint only sizes the map, so adding a put
      // without raising it still works. The raw Provider casts let providers of differently typed
      // builders share a single map value type.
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
     * Same pattern as every builder in this subcomponent: stateless, rejects a null fragment
     * through checkNotNull, and returns a new subcomponent on each call.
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
     * Keeps nothing from its constructor argument; inject fills whichever SearchFragment it is
     * given.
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
       * Fragments take their three base fields through ExtraFieldSetters, here in the order
       * view-model factory, error handler, navigator. ShopAdapterInjector.setNavigator then
       * receives a ShopViewModel built just for this fragment.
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
       * Builds a new repository on each call from the component's AppExecutors and FoxtrotApi
       * providers, in that argument order.
       */
      private ShopRepository createShopDataSource() {
        return new ShopRepository(
            AppComponent2.this.apiServiceProvider.get(),
            AppComponent2.this.preferencesProvider.get());
      }

      /**
       * Wraps a fresh ShopRepository, so two SearchFragment injections never share a view model or
       * a repository.
       */
      private ShopViewModel createShopHelper() {
        return new ShopViewModel(
            createShopDataSource());
      }
    }

    /**
     * Creates ProductListSubcomponentImpl for a non-null ProductInfoFragment; a null argument
     * throws before construction.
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
     * Stateless, like the other fragment subcomponents here.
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
       * After the base fields, ProductDetailsInjector.setNavigator receives the result of the
       * component's createProductViewModelProvider, the same call AgeRestrictionActivity and
       * ProductGroupFragment use.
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
     * Stateless; checkNotNull guards create, which returns a new HomeListSubcomponentImpl on each
     * call.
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
     * Holds no fields; every object it hands out is built inside the injection call.
     */
    private final class HomeListSubcomponentImpl implements ItemViewSubcomponent {
      private HomeListSubcomponentImpl(OfferProductFragment offersFragment) {


      }

      @Override
      public void inject(OfferProductFragment offersFragment) {
        injectOfferProductFragment(offersFragment);
      }

      /**
       * After the base fields, HomeItemInjector.setHolder receives a PerksViewModel built for this
       * fragment alone.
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
       * Builds the repository first, because PerksViewModel takes it in its constructor.
       */
      private PerksViewModel createHomeListHelper() {
        return new PerksViewModel(createHomeListDataSource());
      }

      /**
       * Same constructor arguments as ShopRepository: the AppExecutors and the FoxtrotApi, each
       * read from its provider at call time.
       */
      private PerksRepository createHomeListDataSource() {
        return new PerksRepository(
            AppComponent2.this.apiServiceProvider.get(),
            AppComponent2.this.preferencesProvider.get());
      }
    }

    /**
     * Guards against a null ProductGroupFragment, then returns a new subcomponent.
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
     * Keeps no reference to the fragment passed to its constructor.
     */
    private final class ProductDetailsSubcomponentImpl
        implements ProductScreenSubcomponent {
      private ProductDetailsSubcomponentImpl(
          ProductGroupFragment whatsNewFragment2) {



      }



      /**
       * After the base fields, ProductFragmentInjector.setNavigator receives the result of the
       * component's createProductViewModelProvider.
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
     * Null-checked create returning a new PromoCardSubcomponentImpl on each call.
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
     * Stateless subcomponent for OffersHowItWorksFragment.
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

      /**
       * Sets only the three base fields; this fragment gets no screen-specific object.
       */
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
     * Null-checked create returning a new HomeCardSubcomponentImpl on each call.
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
     * Stateless subcomponent for BuyOneFragment.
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

      /**
       * Sets only the three base fields, like OffersHowItWorksFragment and GetOneFragment.
       */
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
     * Null-checked create returning a new BannerFragmentSubcomponentImpl on each call.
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
     * Stateless subcomponent for GetOneFragment.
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

      /**
       * Sets only the three base fields; no extra injector class is involved.
       */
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

  /**
   * Each create builds a new ShopSubcomponentImpl, whose constructor runs initialize, so every
   * SearchShopActivity gets its own fragment builder providers and its own injector map.
   */
  private final class SearchShopSubcomponentBuilder
      implements SearchShopSubcomponent.Builder {
    private SearchShopSubcomponentBuilder() {}

    @Override
    public SearchShopSubcomponent create(SearchShopActivity searchShopActivity) {
      Preconditions.checkNotNull(searchShopActivity);
      return new ShopSubcomponentImpl(searchShopActivity);
    }
  }

  /**
   * Stateless; its constructor ignores the activity passed in, and inject fills the instance it
   * receives.
   */
  private final class ChangePasswordSubcomponentImpl
      implements ChangePasswordSubcomponent {
    private ChangePasswordSubcomponentImpl(
        ChangePasswordActivity changePasswordActivity) {



    }



    /**
     * After the base fields, ChangePasswordMembersInjector.injectViewModelFactory receives a
     * ProfileViewModel built for this activity, not the shared ViewModelFactory, which
     * BaseFieldSetters has already set.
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
     * A new ActivityNavigator on each call, as in the other subcomponents.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    /**
     * Reads the outer providers without the AppComponent2.this prefix; inner-class scoping
     * resolves them to the same fields the shop fragments use.
     */
    private ProfileRepository createProfileDataSource() {
      return new ProfileRepository(
          apiServiceProvider.get(), preferencesProvider.get());
    }

    /**
     * createUtilHelper is called here and again in injectChangePasswordActivity, so the view model
     * and the error-handler field each get the result of a separate call.
     */
    private ProfileViewModel createProfilePresenter() {
      return new ProfileViewModel(
          createUtilHelper(), createProfileDataSource());
    }

    /**
     * The filled instance returned by the helper is not needed, because the fields are set in
     * place.
     */
    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
      injectChangePasswordActivity(changePasswordActivity);
    }
  }

  /**
   * Stateless; create throws through checkNotNull on a null activity and otherwise returns a new
   * ChangePasswordSubcomponentImpl.
   */
  private final class ChangePasswordSubcomponentBuilder
      implements ChangePasswordSubcomponent.Builder {
    private ChangePasswordSubcomponentBuilder() {}

    @Override
    public ChangePasswordSubcomponent create(
        ChangePasswordActivity changePasswordActivity) {
      Preconditions.checkNotNull(changePasswordActivity);
      return new ChangePasswordSubcomponentImpl(changePasswordActivity);
    }
  }

}
