/*
 * Wires the app's screens to their dependencies with dagger.android. Each activity or fragment
 * class is paired with a provider of a builder. The builder's create rejects a null instance and
 * returns a fresh subcomponent, whose inject fills the instance's fields through static setter
 * classes. The feedback subcomponent goes one level deeper: it holds its own fragment builder
 * providers and gives the feedback activity a DispatchingAndroidInjector whose map joins the
 * component-wide activity providers with those eight fragment entries. Shared inputs are read from
 * the outer providers at each injection, while the feedback, order-details and perks view models,
 * their repositories and ActivityNavigator objects are built anew on every use.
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
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.feedback.BuyOneFragmentSubcomponent;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivityInjector;
import com.welvilor.foxtrot.ui.feedback.FeedbackRepository;
import com.welvilor.foxtrot.ui.feedback.FeedbackStateInjector;
import com.welvilor.foxtrot.ui.feedback.FeedbackViewModel;
import com.welvilor.foxtrot.ui.feedback.GetOneFragmentSubcomponent;
import com.welvilor.foxtrot.ui.feedback.OfferProductFragmentSubcomponent;
import com.welvilor.foxtrot.ui.feedback.OrderDetailsFeedbackInjector;
import com.welvilor.foxtrot.ui.feedback.OrderDetailsFragment;
import com.welvilor.foxtrot.ui.feedback.OrderDetailsFragmentSubcomponent;
import com.welvilor.foxtrot.ui.feedback.ProductInfoFragmentSubcomponent;
import com.welvilor.foxtrot.ui.feedback.RateOrderFeedbackFragment;
import com.welvilor.foxtrot.ui.feedback.RateOrderFeedbackFragmentSubcomponent;
import com.welvilor.foxtrot.ui.feedback.RateOrderFragment;
import com.welvilor.foxtrot.ui.feedback.RateOrderFragmentSubcomponent;
import com.welvilor.foxtrot.ui.feedback.TermsAndConditionsFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.HomeActivity;
import com.welvilor.foxtrot.ui.home.perks.PerksRepository;
import com.welvilor.foxtrot.ui.home.perks.PerksViewModel;
import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;
import com.welvilor.foxtrot.ui.home.perks.offers.HomeItemInjector;
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;
import com.welvilor.foxtrot.ui.home.adapter.item.TermsAndConditionsFragment;
import com.welvilor.foxtrot.ui.home.shop.SearchShopActivity;
import com.welvilor.foxtrot.ui.onboarding.landing.LandingActivity;
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity;
import com.welvilor.foxtrot.ui.onboarding.resetpassword.ResetPasswordActivity;
import com.welvilor.foxtrot.ui.onboarding.signup.AllSetActivity;
import com.welvilor.foxtrot.ui.order_status.OrderStatusActivity;
import com.welvilor.foxtrot.ui.order_status.PerksIntroductionActivity;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsActivity;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsRepository;
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsViewModel;
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryActivity;
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity;
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivity;
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivity;
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivityInjector;
import com.welvilor.foxtrot.ui.product.DisplayProductActivity;
import com.welvilor.foxtrot.ui.product.ProductDetailsInjector;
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
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dependency graph of the app: builds the per-screen injectors and supplies what they inject.
public final class AppComponent2 implements AppComponent {
  /**
   * Passed as the first constructor argument of each repository built below (feedback, order
   * details, perks); get() is called again for every repository.
   */
  private Provider<AppExecutors> apiServiceProvider;

  /**
   * Source of the Context for every ActivityNavigator made in this class, whether through
   * createContextHelper or provideUtil; it is read when each navigator is created, not cached.
   */
  private Provider<Context> contextProvider;

  /**
   * Passed as the second constructor argument of each repository built below, next to the value
   * from apiServiceProvider.
   */
  private Provider<FoxtrotApi> preferencesProvider;

  /**
   * Read on every injection, for activities and fragments alike, and handed to the base or extra
   * setViewModelFactory setter.
   */
  private Provider<ViewModelFactory> viewModelFactory;

  /**
   * This and the builder providers that follow are the values of the class-keyed map in
   * mapOfInjectors, each stored under its activity's class. They are read when that map is built,
   * during feedback-activity injection.
   */
  private Provider<OrderProgressSubcomponent.Builder> orderProgressActivityFactory;

  private Provider<ProductInfoSubcomponent.Builder> productInfoActivityProvider;

  private Provider<PerksIntroductionSubcomponent.Builder> perksIntroductionActivityFactory;

  private Provider<FeedbackSubcomponent.Builder> feedbackActivityProvider;

  private Provider<SupportChatSubcomponent.Builder> supportChatActivityFactory;

  private Provider<SupportFaqSubcomponent.Builder> supportFaqActivityFactory;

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

  /**
   * Stored under OrderDetailsActivity, which is a separate key from the OrderDetailsFragment entry
   * that the feedback subcomponent adds.
   */
  private Provider<OrderDetailsSubcomponent.Builder> orderDetailsActivityProvider;

  private Provider<SplashSubcomponent.Builder> splashActivityFactory;

  private Provider<HomeSubcomponent.Builder> homeActivityFactory;

  private Provider<LandingSubcomponent.Builder> landingActivityProvider;

  private Provider<OneGoLoginSubcomponent.Builder> oneGoLoginActivityProvider;

  private Provider<ResetPasswordSubcomponent.Builder> resetPasswordActivityProvider;

  private Provider<ProfileSubcomponent.Builder> profileActivityProvider;

  private Provider<AllSetSubcomponent.Builder> allSetActivityProvider;

  private Provider<ChangePasswordSubcomponent.Builder> changePasswordActivityProvider;

  private Application application;

  /**
   * Subcomponent for one age-restriction activity; it keeps no state of its own and resolves every
   * dependency through the enclosing component when inject runs.
   */
  private final class AgeRestrictionSubcomponentImpl implements AgeRestrictionSubcomponent {
    /**
     * The activity argument is not stored; inject receives the instance to fill, which may differ
     * from the one passed here.
     */
    private AgeRestrictionSubcomponentImpl(AgeRestrictionActivity activity) {

    }

    @Override
    public void inject(AgeRestrictionActivity activity) {
      injectAgeRestrictionActivity(activity);
    }

    /**
     * The three base-class fields are set first and the activity-specific ones after; each call
     * that uses the outer component builds or fetches its value at this moment, so two injections
     * get separate navigator and error-handler objects.
     */
    private AgeRestrictionActivity injectAgeRestrictionActivity(AgeRestrictionActivity instance) {
      BaseFieldSetters.setNavigator(instance, createContextHelper());
      BaseFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
      BaseFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
      // Takes the value from the outer component's createProductViewModelProvider, the same method
      // that supplies ProductInfoFragment through ProductDetailsInjector.
      AgeRestrictionActivityInjector.injectNavigator(instance, AppComponent2.this.createProductViewModelProvider());
      AgeRestrictionActivityInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    /**
     * Returns a new ActivityNavigator on each call, bound to whatever Context contextProvider
     * yields at that moment.
     */
    private ActivityNavigator createContextHelper() {
      return new ActivityNavigator(contextProvider.get());
    }
  }

  /**
   * Builder for the address-list subcomponent. A null activity makes Preconditions.checkNotNull
   * throw a NullPointerException before anything is built, and each create returns its own new
   * subcomponent.
   */
  private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder {
    @Override
    public AddressListSubcomponent create(AddressActivityList addressActivityList) {
      Preconditions.checkNotNull(addressActivityList);
      return new AddressListSubcomponentImpl(addressActivityList);
    }
  }

  /**
   * Same pattern as the address-list builder: null check first, then a new subcomponent on every
   * create call.
   */
  private final class ChangePasswordSubcomponentBuilder implements ChangePasswordSubcomponent.Builder {
    @Override
    public ChangePasswordSubcomponent create(ChangePasswordActivity changePasswordActivity) {
      Preconditions.checkNotNull(changePasswordActivity);
      return new ChangePasswordSubcomponentImpl(changePasswordActivity);
    }
  }

  /**
   * Subcomponent for one feedback activity. Besides injecting the activity, it owns the builder
   * providers for the fragments that screen hosts, so those fragments can reach this instance's
   * helpers (provideUtil, createFeedbackViewModel) through the inner classes below.
   */
  private final class FeedbackSubcomponentImpl implements FeedbackSubcomponent {
    /**
     * Assigned in initialize during construction; until then the field is null, which is why the
     * constructor must run initialize before mapOfInjectors is ever called.
     */
    private Provider<RateOrderFragmentSubcomponent.Builder> rateOrderFragmentFactory;

    private Provider<RateOrderFeedbackFragmentSubcomponent.Builder> rateOrderFeedbackFragmentFactory;

    private Provider<OrderDetailsFragmentSubcomponent.Builder> orderDetailsFragmentFactory;

    private Provider<ProductInfoFragmentSubcomponent.Builder> productInfoFragmentFactory;

    private Provider<OfferProductFragmentSubcomponent.Builder> offerProductFragmentFactory;

    private Provider<TermsAndConditionsFragmentSubcomponent.Builder> termsAndConditionsFragmentFactory;

    private Provider<BuyOneFragmentSubcomponent.Builder> buyOneFragmentFactory;

    private Provider<GetOneFragmentSubcomponent.Builder> getOneFragmentFactory;

    /**
     * The activity is only forwarded to initialize, which does not read it; nothing here keeps a
     * reference to it.
     */
    private FeedbackSubcomponentImpl(FeedbackActivity feedbackActivity) {
      initialize(feedbackActivity);

    }

    /**
     * A new repository per call, made from the current values of the two outer providers.
     */
    private FeedbackRepository createFeedbackRepository() {
      return new FeedbackRepository(AppComponent2.this.apiServiceProvider.get(), AppComponent2.this.preferencesProvider.get());
    }

    /**
     * Each call yields a distinct FeedbackViewModel with its own repository. createUtilHelper
     * resolves to the outer component's method, since this class declares none.
     */
    private FeedbackViewModel createFeedbackViewModel() {
      return new FeedbackViewModel(createUtilHelper(), createFeedbackRepository());
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity(feedbackActivity);
    }

    /**
     * Installs eight anonymous providers, one per hosted fragment type. Each get() returns a new
     * builder, so no builder state is shared between two fragment injections.
     */
    private void initialize(final FeedbackActivity feedbackActivity) {
      this.rateOrderFragmentFactory = new Provider<RateOrderFragmentSubcomponent.Builder>() {
        @Override
        public RateOrderFragmentSubcomponent.Builder get() {
          return new RateOrderFragmentSubcomponentBuilder();
        }
      };
      this.rateOrderFeedbackFragmentFactory = new Provider<RateOrderFeedbackFragmentSubcomponent.Builder>() {
        @Override
        public RateOrderFeedbackFragmentSubcomponent.Builder get() {
          return new RateOrderFeedbackFragmentSubcomponentBuilder();
        }
      };
      this.orderDetailsFragmentFactory = new Provider<OrderDetailsFragmentSubcomponent.Builder>() {
        @Override
        public OrderDetailsFragmentSubcomponent.Builder get() {
          return new OrderDetailsFragmentSubcomponentBuilder();
        }
      };
      this.productInfoFragmentFactory = new Provider<ProductInfoFragmentSubcomponent.Builder>() {
        @Override
        public ProductInfoFragmentSubcomponent.Builder get() {
          return new ProductInfoFragmentSubcomponentBuilder();
        }
      };
      this.offerProductFragmentFactory = new Provider<OfferProductFragmentSubcomponent.Builder>() {
        @Override
        public OfferProductFragmentSubcomponent.Builder get() {
          return new OfferProductFragmentSubcomponentBuilder();
        }
      };
      this.termsAndConditionsFragmentFactory = new Provider<TermsAndConditionsFragmentSubcomponent.Builder>() {
        @Override
        public TermsAndConditionsFragmentSubcomponent.Builder get() {
          return new TermsAndConditionsFragmentSubcomponentBuilder();
        }
      };
      this.buyOneFragmentFactory = new Provider<BuyOneFragmentSubcomponent.Builder>() {
        @Override
        public BuyOneFragmentSubcomponent.Builder get() {
          return new BuyOneFragmentSubcomponentBuilder();
        }
      };
      this.getOneFragmentFactory = new Provider<GetOneFragmentSubcomponent.Builder>() {
        @Override
        public GetOneFragmentSubcomponent.Builder get() {
          return new GetOneFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Base fields go first (navigator, error handler, view-model factory), then the activity's own
     * injector and view model; the navigator comes from this subcomponent's provideUtil, not from
     * the outer component.
     */
    private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
      BaseFieldSetters.setNavigator(instance, provideUtil());
      BaseFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
      BaseFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
      // A fresh dispatching injector is built for each activity injection, with the map contents
      // as they are at this call.
      FeedbackActivityInjector.injectAndroidInjector(instance, dispatchingInjector());
      // This view model is a separate object from the one RateOrderFragment later receives,
      // because createFeedbackViewModel builds a new instance on every call.
      FeedbackActivityInjector.injectPresenter(instance, createFeedbackViewModel());
      return instance;
    }

    /**
     * The class-keyed map carries all 36 factories, and the string-keyed map is empty, so lookups
     * succeed only by class. An object whose class is absent from mapOfInjectors cannot be
     * injected through this injector.
     */
    private DispatchingAndroidInjector<Object> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfInjectors(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Gives the activity and every fragment here its own new ActivityNavigator, built from
     * contextProvider at call time.
     */
    private ActivityNavigator provideUtil() {
      return new ActivityNavigator(contextProvider.get());
    }

    // Injector factories of all activities plus the fragments hosted by the feedback screen.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfInjectors() {
      // The size 36 matches the put calls below: 28 activity entries from the outer component
      // followed by 8 fragment entries owned by this feedback subcomponent.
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
      // From here on the values are this instance's fragment providers, which initialize filled
      // in, so the fragments of one feedback screen are wired to that screen's subcomponent.
      mapBuilder.put(RateOrderFragment.class, rateOrderFragmentFactory);
      mapBuilder.put(RateOrderFeedbackFragment.class, rateOrderFeedbackFragmentFactory);
      mapBuilder.put(OrderDetailsFragment.class, orderDetailsFragmentFactory);
      mapBuilder.put(ProductInfoFragment.class, productInfoFragmentFactory);
      mapBuilder.put(OfferProductFragment.class, offerProductFragmentFactory);
      mapBuilder.put(TermsAndConditionsFragment.class, termsAndConditionsFragmentFactory);
      mapBuilder.put(BuyOneFragment.class, buyOneFragmentFactory);
      mapBuilder.put(GetOneFragment.class, getOneFragmentFactory);
      return mapBuilder.build();
    }

    /**
     * Returned fresh by rateOrderFragmentFactory.get(). A null fragment fails the check with a
     * NullPointerException before a subcomponent exists.
     */
    private final class RateOrderFragmentSubcomponentBuilder implements RateOrderFragmentSubcomponent.Builder {
      @Override
      public RateOrderFragmentSubcomponent create(RateOrderFragment rateOrderFragment) {
        Preconditions.checkNotNull(rateOrderFragment);
        return new RateOrderFragmentSubcomponentImpl(rateOrderFragment);
      }
    }

    /**
     * Holds nothing. Each inject call rebuilds the fragment's dependencies through the outer
     * component and the enclosing feedback subcomponent.
     */
    private final class RateOrderFragmentSubcomponentImpl implements RateOrderFragmentSubcomponent {
      private RateOrderFragmentSubcomponentImpl(RateOrderFragment rateOrderFragment) {

      }

      @Override
      public void inject(RateOrderFragment rateOrderFragment) {
        injectRateOrderFragment(rateOrderFragment);
      }

      /**
       * Fragment setters run in the order view-model factory, error handler, navigator, which
       * differs from the activity order; the presenter is then set through FeedbackStateInjector.
       */
      private RateOrderFragment injectRateOrderFragment(RateOrderFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        // Gets a new FeedbackViewModel with its own FeedbackRepository, not the instance given to
        // the hosting FeedbackActivity.
        FeedbackStateInjector.injectPresenter(instance, FeedbackSubcomponentImpl.this.createFeedbackViewModel());
        return instance;
      }
    }

    /**
     * Null check first, then a new subcomponent on each create.
     */
    private final class RateOrderFeedbackFragmentSubcomponentBuilder implements RateOrderFeedbackFragmentSubcomponent.Builder {
      @Override
      public RateOrderFeedbackFragmentSubcomponent create(RateOrderFeedbackFragment rateOrderFeedbackFragment) {
        Preconditions.checkNotNull(rateOrderFeedbackFragment);
        return new RateOrderFeedbackFragmentSubcomponentImpl(rateOrderFeedbackFragment);
      }
    }

    /**
     * Stateless; the constructor argument is dropped and inject works on whatever instance it is
     * passed.
     */
    private final class RateOrderFeedbackFragmentSubcomponentImpl implements RateOrderFeedbackFragmentSubcomponent {
      private RateOrderFeedbackFragmentSubcomponentImpl(RateOrderFeedbackFragment rateOrderFeedbackFragment) {

      }

      @Override
      public void inject(RateOrderFeedbackFragment rateOrderFeedbackFragment) {
        injectRateOrderFeedbackFragment(rateOrderFeedbackFragment);
      }

      /**
       * Only the three shared fragment fields are set; this fragment receives no presenter or view
       * model of its own from this method.
       */
      private RateOrderFeedbackFragment injectRateOrderFeedbackFragment(RateOrderFeedbackFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        return instance;
      }
    }

    /**
     * Null check first, then a new subcomponent on each create.
     */
    private final class OrderDetailsFragmentSubcomponentBuilder implements OrderDetailsFragmentSubcomponent.Builder {
      @Override
      public OrderDetailsFragmentSubcomponent create(OrderDetailsFragment orderDetailsFragment) {
        Preconditions.checkNotNull(orderDetailsFragment);
        return new OrderDetailsFragmentSubcomponentImpl(orderDetailsFragment);
      }
    }

    /**
     * Builds an order-details chain (repository, then view model) on every injection; nothing is
     * cached between calls.
     */
    private final class OrderDetailsFragmentSubcomponentImpl implements OrderDetailsFragmentSubcomponent {
      private OrderDetailsFragmentSubcomponentImpl(OrderDetailsFragment orderDetailsFragment) {

      }

      @Override
      public void inject(OrderDetailsFragment orderDetailsFragment) {
        injectOrderDetailsFragment(orderDetailsFragment);
      }

      /**
       * The three shared fields are set first, then the order-details view model through
       * OrderDetailsFeedbackInjector.
       */
      private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        OrderDetailsFeedbackInjector.injectOrderDetails(instance, createOrderDetailsPresenter());
        return instance;
      }

      /**
       * A new OrderDetailsViewModel wrapping a new repository, so two injected fragments never
       * share order-details state through this path.
       */
      private OrderDetailsViewModel createOrderDetailsPresenter() {
        return new OrderDetailsViewModel(createOrderDetailsHelper());
      }

      /**
       * Built from the two outer providers in the same order as the feedback repository: first
       * apiServiceProvider, then preferencesProvider.
       */
      private OrderDetailsRepository createOrderDetailsHelper() {
        return new OrderDetailsRepository(AppComponent2.this.apiServiceProvider.get(), AppComponent2.this.preferencesProvider.get());
      }
    }

    /**
     * Null check first, then a new subcomponent on each create.
     */
    private final class ProductInfoFragmentSubcomponentBuilder implements ProductInfoFragmentSubcomponent.Builder {
      @Override
      public ProductInfoFragmentSubcomponent create(ProductInfoFragment productInfoFragment) {
        Preconditions.checkNotNull(productInfoFragment);
        return new ProductInfoFragmentSubcomponentImpl(productInfoFragment);
      }
    }

    /**
     * Stateless; the constructor argument is not kept.
     */
    private final class ProductInfoFragmentSubcomponentImpl implements ProductInfoFragmentSubcomponent {
      private ProductInfoFragmentSubcomponentImpl(ProductInfoFragment productInfoFragment) {

      }

      @Override
      public void inject(ProductInfoFragment productInfoFragment) {
        injectProductInfoFragment(productInfoFragment);
      }

      /**
       * The three shared fields come first, then a value from the outer
       * createProductViewModelProvider, resolved unqualified because no inner class here declares
       * that method.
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
     * Null check first, then a new subcomponent on each create.
     */
    private final class OfferProductFragmentSubcomponentBuilder implements OfferProductFragmentSubcomponent.Builder {
      @Override
      public OfferProductFragmentSubcomponent create(OfferProductFragment offerProductFragment) {
        Preconditions.checkNotNull(offerProductFragment);
        return new OfferProductFragmentSubcomponentImpl(offerProductFragment);
      }
    }

    /**
     * Builds a fresh perks repository and view model on every injection.
     */
    private final class OfferProductFragmentSubcomponentImpl implements OfferProductFragmentSubcomponent {
      private OfferProductFragmentSubcomponentImpl(OfferProductFragment offerProductFragment) {

      }

      @Override
      public void inject(OfferProductFragment offerProductFragment) {
        injectOfferProductFragment(offerProductFragment);
      }

      /**
       * After the three shared fields, HomeItemInjector receives a new PerksViewModel, so each
       * offer fragment gets its own instance.
       */
      private OfferProductFragment injectOfferProductFragment(OfferProductFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        HomeItemInjector.setHolder(instance, createPerksViewModel());
        return instance;
      }

      /**
       * Chains construction: a new PerksRepository is made first and wrapped in a new
       * PerksViewModel.
       */
      private PerksViewModel createPerksViewModel() {
        return new PerksViewModel(createPerksRepository());
      }

      /**
       * Uses the same two outer providers, in the same order, as the other repositories in this
       * component.
       */
      private PerksRepository createPerksRepository() {
        return new PerksRepository(AppComponent2.this.apiServiceProvider.get(), AppComponent2.this.preferencesProvider.get());
      }
    }

    /**
     * Null check first, then a new subcomponent on each create.
     */
    private final class TermsAndConditionsFragmentSubcomponentBuilder implements TermsAndConditionsFragmentSubcomponent.Builder {
      @Override
      public TermsAndConditionsFragmentSubcomponent create(TermsAndConditionsFragment termsAndConditionsFragment) {
        Preconditions.checkNotNull(termsAndConditionsFragment);
        return new TermsAndConditionsFragmentSubcomponentImpl(termsAndConditionsFragment);
      }
    }

    /**
     * Stateless; the constructor argument is dropped.
     */
    private final class TermsAndConditionsFragmentSubcomponentImpl implements TermsAndConditionsFragmentSubcomponent {
      private TermsAndConditionsFragmentSubcomponentImpl(TermsAndConditionsFragment termsAndConditionsFragment) {

      }

      @Override
      public void inject(TermsAndConditionsFragment termsAndConditionsFragment) {
        injectTermsAndConditionsFragment(termsAndConditionsFragment);
      }

      /**
       * Only the three shared fragment fields are injected; the navigator is a new object from the
       * enclosing feedback subcomponent.
       */
      private TermsAndConditionsFragment injectTermsAndConditionsFragment(TermsAndConditionsFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        return instance;
      }
    }

    /**
     * Null check first, then a new subcomponent on each create.
     */
    private final class BuyOneFragmentSubcomponentBuilder implements BuyOneFragmentSubcomponent.Builder {
      @Override
      public BuyOneFragmentSubcomponent create(BuyOneFragment buyOneFragment) {
        Preconditions.checkNotNull(buyOneFragment);
        return new BuyOneFragmentSubcomponentImpl(buyOneFragment);
      }
    }

    /**
     * Stateless; the constructor argument is dropped.
     */
    private final class BuyOneFragmentSubcomponentImpl implements BuyOneFragmentSubcomponent {
      private BuyOneFragmentSubcomponentImpl(BuyOneFragment buyOneFragment) {

      }

      @Override
      public void inject(BuyOneFragment buyOneFragment) {
        injectBuyOneFragment(buyOneFragment);
      }

      /**
       * Sets just the view-model factory, the error handler and a new navigator, in that order.
       */
      private BuyOneFragment injectBuyOneFragment(BuyOneFragment instance) {
        ExtraFieldSetters.setViewModelFactory(instance, AppComponent2.this.viewModelFactory.get());
        ExtraFieldSetters.setErrorHandler(instance, AppComponent2.this.createUtilHelper());
        ExtraFieldSetters.setNavigator(instance, FeedbackSubcomponentImpl.this.provideUtil());
        return instance;
      }
    }

    /**
     * Null check first, then a new subcomponent on each create.
     */
    private final class GetOneFragmentSubcomponentBuilder implements GetOneFragmentSubcomponent.Builder {
      @Override
      public GetOneFragmentSubcomponent create(GetOneFragment getOneFragment) {
        Preconditions.checkNotNull(getOneFragment);
        return new GetOneFragmentSubcomponentImpl(getOneFragment);
      }
    }

    /**
     * Stateless; the constructor argument is dropped.
     */
    private final class GetOneFragmentSubcomponentImpl implements GetOneFragmentSubcomponent {
      private GetOneFragmentSubcomponentImpl(GetOneFragment getOneFragment) {

      }

      @Override
      public void inject(GetOneFragment getOneFragment) {
        injectGetOneFragment(getOneFragment);
      }

      /**
       * Same three fields as the buy-one fragment, each taken or built at the moment of injection.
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
