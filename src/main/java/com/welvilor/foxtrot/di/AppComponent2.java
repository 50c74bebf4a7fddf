package com.welvilor.foxtrot.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.welvilor.foxtrot.AppInjector;
import com.welvilor.foxtrot.FoxtrotApp;
import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;
import com.welvilor.foxtrot.api.StateFactory;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.address.EditAddressActivity;
import com.welvilor.foxtrot.ui.basket.BasketActivity;
import com.welvilor.foxtrot.ui.billing.BillingActivity;
import com.welvilor.foxtrot.ui.billing.BillingComponentFactory;
import com.welvilor.foxtrot.ui.billing.BillingPresenterFactory;
import com.welvilor.foxtrot.ui.billing.BillingRepository;
import com.welvilor.foxtrot.ui.billing.BillingViewModel;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupRepository;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupViewModel;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupPresenterFactory;
import com.welvilor.foxtrot.ui.cafe_pickup.PickupStateFactory;
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity;
import com.welvilor.foxtrot.ui.home.HomeActivity;
import com.welvilor.foxtrot.ui.home.detail.HomePresenterFactory;
import com.welvilor.foxtrot.ui.home.detail.HomeRepository;
import com.welvilor.foxtrot.ui.home.detail.HomeStoreFactory;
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
import com.welvilor.foxtrot.ui.product.ProductPresenterFactory;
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
import com.welvilor.foxtrot.util.ContextMapperFactory;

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

/**
 * Dagger-style root component: it builds the application-wide provider graph once per Application
 * and hands out per-activity subcomponent builders through the injector map.
 */
public final class AppComponent2 implements AppComponent {

  /**
   * Subcomponent builders reject a null activity with NullPointerException before constructing the
   * implementation, so the implementation always receives a non-null activity.
   */
  private final class ProductInfoSubcomponentBuilder
        implements ProductInfoSubcomponent.Builder {
    @Override
    public ProductInfoSubcomponent create(ProductInfoActivity productInfoActivity) {
      Preconditions.checkNotNull(productInfoActivity);
      return new ProductInfoComponentImpl(productInfoActivity);
    }
  }

  private final class PerksIntroductionActivityFactory
        implements PerksIntroductionSubcomponent.Builder {
    @Override
    public PerksIntroductionSubcomponent create(
          PerksIntroductionActivity perksIntroductionActivity) {
      Preconditions.checkNotNull(perksIntroductionActivity);
      return new PerksIntroductionComponentImpl(perksIntroductionActivity);
    }
  }

  private final class FeedbackActivityFactory implements FeedbackSubcomponent.Builder {
    @Override
    public FeedbackSubcomponent create(FeedbackActivity feedbackActivity) {
      Preconditions.checkNotNull(feedbackActivity);
      return new FeedbackSubcomponentImpl(feedbackActivity);
    }
  }

  private final class SupportFaqSubcomponentBuilder
      implements SupportFaqSubcomponent.Builder {
    @Override
    public SupportFaqSubcomponent create(SupportFAQActivity supportFAQActivity) {
      Preconditions.checkNotNull(supportFAQActivity);
      return new SupportFaqSubcomponentImpl(supportFAQActivity);
    }
  }

  /**
   * This implementation keeps no state from its constructor argument.
   */
  private final class SupportFaqSubcomponentImpl implements SupportFaqSubcomponent {
    private SupportFaqSubcomponentImpl(SupportFAQActivity supportFAQActivity) {

    }

    @Override
    public void inject(SupportFAQActivity supportFAQActivity) {

    }
  }

  private final class SupportChatSubcomponentBuilder
      implements SupportChatSubcomponent.Builder {
    @Override
    public SupportChatSubcomponent create(SupportChatActivity supportChatActivity) {
      Preconditions.checkNotNull(supportChatActivity);
      return new SupportChatSubcomponentImpl(supportChatActivity);
    }
  }

  private final class SupportChatSubcomponentImpl implements SupportChatSubcomponent {
    private SupportChatSubcomponentImpl(SupportChatActivity supportChatActivity) {

    }

    /**
     * Base fields are set first and the SupportChat-specific view model last. The SupportViewModel
     * is built directly here, not through viewModelMap, because SupportViewModel is not one of its
     * keys.
     */
    private SupportChatActivity injectSupportChatActivity(SupportChatActivity instance) {
      // The navigator is built over the application Context from contextProvider, not over the
      // activity being injected.
      BaseFieldSetters.setNavigator(instance, createConnectivityHelper());
      BaseFieldSetters.setErrorHandler(instance, createUtilHelper());
      BaseFieldSetters.setViewModelFactory(instance, viewModelFactory.get());
      // A new SupportRepository and SupportViewModel are made on every injection. Both share the
      // scoped AppExecutors and FoxtrotApi.
      SupportChatMembersInjector.injectViewModelFactory(instance, createSupportChatPresenterFactory());
      return instance;
    }

    private ActivityNavigator createConnectivityHelper() {
      return new ActivityNavigator(contextProvider.get());
    }

    private SupportRepository createSupportChatPresenter() {
      return new SupportRepository(apiServiceProvider.get(), preferencesProvider.get());
    }

    private SupportViewModel createSupportChatPresenterFactory() {
      return new SupportViewModel(createSupportChatPresenter());
    }

    @Override
    public void inject(SupportChatActivity instance) {
      injectSupportChatActivity(instance);
    }
  }

  /**
   * Builder for the root component. application(...) must be called before build(), otherwise
   * build() throws IllegalStateException.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates fresh AppContextProvider and NetworkModule instances, so two built
      // components share no module state.
      return new AppComponent2(new AppContextProvider(), new NetworkModule(), application);
    }

    @Override
    public AppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    public AppComponentBuilder setApplication(Application application) {
      // checkNotNull throws NullPointerException at once, so a null Application is caught here
      // rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  private Provider<FeedbackSubcomponent.Builder> feedbackActivityProvider;

  private Provider<SupportChatSubcomponent.Builder> supportChatActivityFactory;

  private Provider<SupportFaqSubcomponent.Builder> supportFaqActivityFactory;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<AppExecutors> apiServiceProvider;

  private Provider<AppPreferences> sharedPreferencesProvider;

  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private Provider<FoxtrotApi> preferencesProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<ProductViewModel> productViewModelProvider;

  private Provider<CafePickupRepository> cafePickupRepositoryProvider;

  private Provider<CafePickupViewModel> cafePickupViewModelProvider;

  private Provider<BillingRepository> billingHelper;

  private Provider<BillingViewModel> billingViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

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

  private Provider<OrderStatusSubcomponent.Builder>  orderStatusActivityFactory;

  private Provider<OrderHistorySubcomponent.Builder> orderHistoryActivityFactory;

  private Provider<OrderDetailsSubcomponent.Builder> orderDetailsActivityProvider;

  private Provider<OrderProgressSubcomponent.Builder> orderProgressActivityFactory;

  private Provider<ProductInfoSubcomponent.Builder> productInfoActivityProvider;

  private Provider<PerksIntroductionSubcomponent.Builder> perksIntroductionActivityFactory;

  private final Application application;

  /**
   * application is stored before initializeBindings runs, although the bindings read the
   * parameter, not the field.
   */
  private AppComponent2(
        AppContextProvider appContextProvider,
        NetworkModule networkModule,
        Application applicationParam) {
    this.application = applicationParam;
    initializeBindings(appContextProvider, networkModule, applicationParam);
  }

  /**
   * Each call returns an independent builder, so building twice yields two separate graphs with
   * their own scoped instances.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Called from injectFoxtrotApp, so the activity map is assembled when the app is injected. The
   * empty second map means this call contributes no bindings beyond the activity entries.
   */
  private DispatchingAndroidInjector<Object> androidInjector() {
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapActivityInjectors(), Collections.emptyMap());
  }

  /**
   * Builds a new HomeRepository on each call from the shared AppExecutors and FoxtrotApi; the
   * other create methods below follow the same pattern for their own repositories and view models.
   */
  private HomeRepository createHomeViewModelFactory() {
    return new HomeRepository(apiServiceProvider.get(), preferencesProvider.get());
  }

  private HomeViewModel createHomeViewModelProvider() {
    return new HomeViewModel(createHomeViewModelFactory());
  }

  private ProductRepository createProductViewModelFactory() {
    return new ProductRepository(apiServiceProvider.get(), preferencesProvider.get());
  }

  private ProductViewModel createProductViewModelProvider() {
    return new ProductViewModel(createProductViewModelFactory());
  }

  private CafePickupRepository createCafePickupRepository() {
    return new CafePickupRepository(apiServiceProvider.get(), preferencesProvider.get());
  }

  private CafePickupViewModel createCafePickupViewModelProvider() {
    return new CafePickupViewModel(createCafePickupRepository());
  }

  private BillingRepository createBillingViewModelFactory() {
    return new BillingRepository(apiServiceProvider.get(), preferencesProvider.get());
  }

  private BillingViewModel createBillingViewModelProvider() {
    return new BillingViewModel(createBillingViewModelFactory());
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a factory that captures
   * it, or that factory holds null. So applicationProvider comes before contextProvider,
   * contextProvider before sharedPreferencesProvider, the four view model providers before
   * viewModelMap, and viewModelMap before viewModelFactory. The subcomponent builder providers
   * capture nothing and may sit anywhere.
   */
  @SuppressWarnings("unchecked")
  private void initializeBindings(
        AppContextProvider appContextProvider,
        NetworkModule networkModule,
        Application applicationParam) {
    // Each anonymous provider returns a new builder on every get(). As inner classes, these
    // builders reach the enclosing component's providers when their subcomponents inject.
    this.splashActivityFactory =
        new Provider<SplashSubcomponent.Builder>() {
          @Override
          public SplashSubcomponent.Builder get() {
            return new SplashSubcomponentBuilder();
          }
        };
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
    this.oneGoLoginActivityProvider =
        new Provider<OneGoLoginSubcomponent.Builder>() {
          @Override
          public OneGoLoginSubcomponent.Builder get() {
            return new OneGoLoginSubcomponentFactory();
          }
        };
    this.resetPasswordActivityProvider =
        new Provider<ResetPasswordSubcomponent.Builder>() {
          @Override
          public ResetPasswordSubcomponent.Builder get() {
            return new ResetPasswordSubcomponentFactory();
          }
        };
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
            return new SearchShopSubcomponentFactory();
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

    this.perksIntroductionActivityFactory = new Provider<PerksIntroductionSubcomponent.Builder>() {
      @Override
      public PerksIntroductionSubcomponent.Builder get() {
        return new PerksIntroductionActivityFactory();
      }
    };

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

    this.supportFaqActivityFactory =
        new Provider<SupportFaqSubcomponent.Builder>() {
          @Override
          public SupportFaqSubcomponent.Builder get() {
            return new SupportFaqSubcomponentBuilder();
          }
        };

    // InstanceFactory rejects a null instance, but the builder has already refused null, so this
    // always wraps the same Application.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes with thread-safe lazy init, so every contextProvider.get() in this
    // component returns the same Context.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(appContextProvider, applicationProvider));
    // A single AppExecutors instance is shared by every repository built here, including those
    // made by the create methods below.
    this.apiServiceProvider =
        DoubleCheck.provider(StateFactory.getInstance());

    // The nested assignments also fill sharedPreferencesProvider and okHttpClientProvider, so
    // those fields are set as a side effect of building the FoxtrotApi provider. Only the outer
    // two are wrapped in DoubleCheck here, so one FoxtrotApi and one okhttp3.OkHttpClient instance serve the whole
    // component.
    this.preferencesProvider =
        DoubleCheck.provider(
          InjectedServiceFactory.create(
            networkModule,
            okHttpClientProvider =
              DoubleCheck.provider(
                UtilProviderFactory.create(
                  networkModule,
                  sharedPreferencesProvider =
                    ContextMapperFactory.create(
                      contextProvider)))));
    // Repository and view model providers are not wrapped in DoubleCheck in this component. Each
    // holds the scoped AppExecutors and FoxtrotApi providers.
    this.homeViewModelProvider =
        HomeStoreFactory.create(
            homeRepositoryProvider =
                HomePresenterFactory.create(apiServiceProvider, preferencesProvider));
    this.productViewModelProvider =
        ProductViewModelFactory.create(
            productRepositoryProvider =
                ProductPresenterFactory.create(apiServiceProvider, preferencesProvider));
    this.cafePickupViewModelProvider =
        PickupStateFactory.create(
            cafePickupRepositoryProvider =
                PickupPresenterFactory.create(apiServiceProvider, preferencesProvider));
        // billingHelper holds the BillingRepository provider and billingViewModelProvider the
        // BillingViewModel provider, following the same pattern as the three bindings above.
        billingViewModelProvider = BillingPresenterFactory.create(
            billingHelper = BillingComponentFactory.create(apiServiceProvider, preferencesProvider));

    // Raw casts widen each view model provider to the map's Provider<ViewModel> value type.
    this.viewModelMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(ProductViewModel.class, (Provider) productViewModelProvider)
        .put(CafePickupViewModel.class, (Provider) cafePickupViewModelProvider)
        .put(BillingViewModel.class, (Provider) billingViewModelProvider)
        .build();
    // Scoped so that every activity receiving viewModelFactory.get() shares one factory over the
    // same map.
    this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMap));
  }

  @Override
  public void inject(FoxtrotApp app) {
    injectFoxtrotApp(app);
  }

  /**
   * The event handler is set before the session manager. createUtilHelper returns a new
   * AppPreferences, so the app does not share its instance with any activity.
   */
  private FoxtrotApp injectFoxtrotApp(FoxtrotApp instance) {
    AppInjector.setEventHandler(instance, androidInjector());
    AppInjector.setSessionManager(instance, createUtilHelper());
    return instance;
  }

  /**
   * Rebuilt on every call and holds 28 entries, one per activity class; the capacity hint should
   * track the count. Each value yields a fresh subcomponent builder per get(), so no per-activity
   * state survives between injections.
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
    return injectorMapBuilder.build();
  }

  /**
   * A new AppPreferences is created on each call, always over the single scoped Context, never
   * over an activity Context.
   */
  private AppPreferences createUtilHelper() {
    return new AppPreferences(contextProvider.get());
  }

  /**
   * Same rule as the other builders: a null activity fails here with NullPointerException and no
   * subcomponent is created.
   */
  private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder {
    @Override
    public AddressListSubcomponent create(AddressActivityList instance) {
      Preconditions.checkNotNull(instance);
      return new AddressListInjector(instance);
    }
  }

  private final class BasketBuilder implements BasketSubcomponent.Builder {
    @Override
    public BasketSubcomponent create(BasketActivity instance) {
      Preconditions.checkNotNull(instance);
      return new BasketComponentImpl(instance);
    }
  }

  private final class AgeRestrictionSubcomponentBuilder
        implements AgeRestrictionSubcomponent.Builder {
    @Override
    public AgeRestrictionSubcomponent create(AgeRestrictionActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AgeRestrictionSubcomponentImpl(instance);
    }
  }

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

  private final class ReferralsSubcomponentBuilder
        implements ReferralsSubcomponent.Builder {
    @Override
    public ReferralsSubcomponent create(ReferralsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReferralsSubcomponentImpl(instance);
    }
  }

  private final class ReferralsHistorySubcomponentBuilder
        implements ReferralsHistorySubcomponent.Builder {
    @Override
    public ReferralsHistorySubcomponent create(ReferralsHistoryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReferralsHistorySubcomponentImpl(instance);
    }
  }

  private final class OrderStatusComponentBuilder
        implements OrderStatusSubcomponent.Builder {

    @Override
    public OrderStatusSubcomponent create(OrderStatusActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderStatusComponentImpl(instance);
    }
  }

  private final class OrderHistoryComponentBuilder implements OrderHistorySubcomponent.Builder {
    @Override
    public OrderHistorySubcomponent create(OrderHistoryActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderHistoryComponentImpl(instance);
    }
  }

  private final class OrderDetailsComponentBuilder implements OrderDetailsSubcomponent.Builder {

    @Override
    public OrderDetailsSubcomponent create(OrderDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new OrderDetailsComponentImpl(instance);
    }
  }

  private final class OrderProgressActivityFactory implements OrderProgressSubcomponent.Builder {
    @Override
    public OrderProgressSubcomponent create(OrderProgressActivity orderProgressActivity) {
      Preconditions.checkNotNull(orderProgressActivity);
      return new OrderProgressComponentImpl(orderProgressActivity);
    }
  }
}
