/*
 * Wires Android activities and fragments to their dependencies, in the style of a Dagger
 * component. AppComponentBuilder takes the Application and builds AppComponent2. For each screen,
 * a nested builder rejects a null target and returns a subcomponent; that subcomponent's inject
 * method fills the target's fields through static setter helpers: a navigator, app preferences,
 * the shared ViewModelProvider.Factory, and sometimes a screen-specific view model. Fragment
 * subcomponents are inner classes of the home activity subcomponent, so they can reach both that
 * subcomponent and the outer component's provider fields. Each inject call builds its navigators,
 * repositories and view models anew rather than reusing earlier ones.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;
import com.welvilor.foxtrot.base.BaseFieldSetters;
import com.welvilor.foxtrot.base.ExtraFieldSetters;
import com.welvilor.foxtrot.common.fragment.ChildFragment;
import com.welvilor.foxtrot.ui.address.AddressActivityList;
import com.welvilor.foxtrot.ui.home.AccountFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.BlogDetailFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ChildFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.EventDetailFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.GetOneFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.HomeActivity;
import com.welvilor.foxtrot.ui.home.HomeFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.LocationFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.PerksFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ProductDetailFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ProductGroupFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ProductInfoFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ReceiptFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ShopDetailFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.ShopFragmentSubcomponent;
import com.welvilor.foxtrot.ui.home.detail.BlogDetailFragment;
import com.welvilor.foxtrot.ui.home.detail.EventDetailFragment;
import com.welvilor.foxtrot.ui.home.detail.HomeFragment;
import com.welvilor.foxtrot.ui.home.detail.HomeFragmentInjector;
import com.welvilor.foxtrot.ui.home.perks.PerksFragment;
import com.welvilor.foxtrot.ui.home.perks.PerksFragmentInjector;
import com.welvilor.foxtrot.ui.home.perks.PerksRepository;
import com.welvilor.foxtrot.ui.home.perks.PerksViewModel;
import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;
import com.welvilor.foxtrot.ui.home.shop.ShopFragment;
import com.welvilor.foxtrot.ui.home.shop.ShopFragmentInjector;
import com.welvilor.foxtrot.ui.home.shop.ShopRepository;
import com.welvilor.foxtrot.ui.home.shop.ShopViewModel;
import com.welvilor.foxtrot.ui.home.shop.detail.ShopDetailFragment;
import com.welvilor.foxtrot.ui.home.stores.LocationFragment;
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivity;
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivityInjector;
import com.welvilor.foxtrot.ui.product.DisplayProductActivity;
import com.welvilor.foxtrot.ui.product.ProductGroupFragment;
import com.welvilor.foxtrot.ui.product.ProductGroupFragmentInjector;
import com.welvilor.foxtrot.ui.product.ProductInfoFragment;
import com.welvilor.foxtrot.ui.product.ProductInfoFragmentInjector;
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;
import com.welvilor.foxtrot.ui.splash.SplashActivity;
import com.welvilor.foxtrot.util.ActivityNavigator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

// Application component: hands out subcomponents that inject activities and fragments.
public final class AppComponent2 implements AppComponent {

    /**
     * Executor source read each time a perks or shop repository is built, so every repository gets
     * the object this provider returns at that moment.
     */
    private Provider<AppExecutors> appExecutorsProvider;

    /**
     * API source handed to the perks and shop repositories together with the executors.
     */
    private Provider<FoxtrotApi> foxtrotApiProvider;

    /**
     * Supplies the view model factory for every activity and fragment injected here; each use
     * calls get() and casts the result to ViewModelProvider.Factory, so the provided object must
     * implement that interface or the cast throws ClassCastException.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * This and the following provider fields each hold a builder for one activity-level
     * subcomponent; the builder, not the subcomponent, is what they supply.
     */
    private Provider<SplashSubcomponent.Builder> splashActivityFactory;

    private Provider<HomeSubcomponent.Builder> homeActivityFactory;

    private Provider<LandingSubcomponent.Builder> landingActivityProvider;

    private Provider<ResetPasswordSubcomponent.Builder> resetPasswordActivityProvider;

    private Provider<SearchShopSubcomponent.Builder> searchShopActivityProvider;

    private Provider<ConciergeSubcomponent.Builder> conciergeActivityProvider;

    private Provider<PerksIntroductionSubcomponent.Builder> perksIntroductionActivityFactory;

    private final class ProductInfoSubcomponentImpl implements ProductInfoSubcomponent {
        /**
         * The activity passed to the constructor is not stored; the fields are written on
         * whichever instance is later passed to inject.
         */
        private ProductInfoSubcomponentImpl(ProductInfoActivity activity) {
        }

        /**
         * Sets the three base fields through BaseFieldSetters (navigator, preferences, factory)
         * and then the product view model, which comes from the outer component's
         * createProductViewModel. It returns the same activity it was given, not a copy.
         */
        private ProductInfoActivity injectProductInfoActivity(ProductInfoActivity activity) {
            BaseFieldSetters.setNavigator(activity, createActivityNavigator());
            BaseFieldSetters.setAppPreferences(activity, AppComponent2.this.createAppPreferences());
            BaseFieldSetters.setViewModelFactory(activity,
                    (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
            ProductInfoActivityInjector.setProductViewModel(activity, AppComponent2.this.createProductViewModel());
            return activity;
        }

        /**
         * Each call constructs a new ActivityNavigator around the context from the outer
         * component's contextProvider, so two injections give two separate navigator instances.
         */
        private ActivityNavigator createActivityNavigator() {
            return new ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        /**
         * The return value of the helper is dropped; the only effect of injecting is the field
         * writes on the activity.
         */
        @Override
        public void inject(ProductInfoActivity activity) {
            injectProductInfoActivity(activity);
        }
    }

    /**
     * Builders like this one check their argument first. Preconditions.checkNotNull throws
     * NullPointerException on a null activity, so no subcomponent is created for null.
     */
    private final class ProductInfoSubcomponentBuilder implements ProductInfoSubcomponent.Builder {
        @Override
        public ProductInfoSubcomponent create(ProductInfoActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ProductInfoSubcomponentImpl(activity);
        }
    }

    /**
     * Injects the same three base fields as the product info activity but no screen-specific view
     * model.
     */
    private final class DisplayProductSubcomponentImpl implements DisplayProductSubcomponent {
        private DisplayProductSubcomponentImpl(DisplayProductActivity activity) {
        }

        /**
         * Same order as the other activity injectors: navigator, then preferences, then the
         * factory read from the outer provider.
         */
        private DisplayProductActivity injectDisplayProduct(DisplayProductActivity activity) {
            BaseFieldSetters.setNavigator(activity, createActivityNavigator());
            BaseFieldSetters.setAppPreferences(activity, AppComponent2.this.createAppPreferences());
            BaseFieldSetters.setViewModelFactory(activity,
                    (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Separate copy of the navigator factory; each activity subcomponent builds its own
         * navigator from the outer component's context.
         */
        private ActivityNavigator createActivityNavigator() {
            return new ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        @Override
        public void inject(DisplayProductActivity activity) {
            injectDisplayProduct(activity);
        }
    }

    private final class DisplayProductSubcomponentBuilder implements DisplayProductSubcomponent.Builder {
        @Override
        public DisplayProductSubcomponent create(DisplayProductActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DisplayProductSubcomponentImpl(activity);
        }
    }

    /**
     * Null-checks the address list before creating its subcomponent; the checked list is passed
     * straight to the subcomponent constructor.
     */
    private final class AddressListSubcomponentBuilder implements AddressListSubcomponent.Builder {
        @Override
        public AddressListSubcomponent create(AddressActivityList list) {
            Preconditions.checkNotNull(list);
            return new AddressListSubcomponentImpl(list);
        }
    }

    /**
     * Same pattern for the change password activity: a null argument throws before any
     * subcomponent is built.
     */
    private final class ChangePasswordSubcomponentBuilder implements ChangePasswordSubcomponent.Builder {
        @Override
        public ChangePasswordSubcomponent create(ChangePasswordActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ChangePasswordSubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the home activity. Its fragment subcomponents are inner classes, so they
     * call this subcomponent's createActivityNavigator for their navigator and read the outer
     * component's providers through AppComponent2.this.
     */
    private final class HomeActivitySubcomponentImpl implements HomeSubcomponent {
        /**
         * This and the following provider fields each hold a builder for one fragment subcomponent
         * under the home activity.
         */
        private Provider<HomeFragmentSubcomponent.Builder> homeFragmentProvider;

        private Provider<ShopFragmentSubcomponent.Builder> shopFragmentProvider;

        private Provider<LocationFragmentSubcomponent.Builder> locationFragmentProvider;

        private Provider<PerksFragmentSubcomponent.Builder> perksFragmentProvider;

        private Provider<EventDetailFragmentSubcomponent.Builder> eventDetailFragmentProvider;

        private Provider<ProductDetailFragmentSubcomponent.Builder> productDetailFragmentProvider;

        private Provider<AccountFragmentSubcomponent.Builder> accountFragmentProvider;

        private Provider<ReceiptFragmentSubcomponent.Builder> receiptFragmentProvider;

        /**
         * Like the activity-level constructors, this keeps no reference to the activity it is
         * given.
         */
        private HomeActivitySubcomponentImpl(HomeActivity activity) {
        }

        /**
         * Null-checks the fragment, then wraps it in a new subcomponent; the child fragment and
         * shop detail builders below work the same way.
         */
        private final class GetOneFragmentSubcomponentBuilder implements GetOneFragmentSubcomponent.Builder {
            @Override
            public GetOneFragmentSubcomponent create(GetOneFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new GetOneFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ChildFragmentSubcomponentBuilder implements ChildFragmentSubcomponent.Builder {
            @Override
            public ChildFragmentSubcomponent create(ChildFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ChildFragmentSubcomponentImpl(fragment);
            }
        }

        private final class ShopDetailFragmentSubcomponentBuilder implements ShopDetailFragmentSubcomponent.Builder {
            @Override
            public ShopDetailFragmentSubcomponent create(ShopDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ShopDetailFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects a product group fragment through ExtraFieldSetters. Fragments receive the
         * factory first, then preferences, then the navigator, which is the reverse of the order
         * used for activities.
         */
        private final class ProductGroupFragmentSubcomponentImpl implements ProductGroupFragmentSubcomponent {
            private ProductGroupFragmentSubcomponentImpl(ProductGroupFragment fragment) {
            }

            /**
             * Returns the same fragment it received after the four field writes.
             */
            private ProductGroupFragment injectProductGroupFragment(ProductGroupFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setAppPreferences(fragment, AppComponent2.this.createAppPreferences());
                // The navigator comes from the enclosing home subcomponent, not from a factory
                // inside this class.
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.createActivityNavigator());
                // Uses the same outer createProductViewModel as the product info activity and
                // fragment, so all three get their product view model from one method.
                ProductGroupFragmentInjector.setProductViewModel(fragment, AppComponent2.this.createProductViewModel());
                return fragment;
            }

            @Override
            public void inject(ProductGroupFragment fragment) {
                injectProductGroupFragment(fragment);
            }
        }

        private final class ProductGroupFragmentSubcomponentBuilder implements ProductGroupFragmentSubcomponent.Builder {
            @Override
            public ProductGroupFragmentSubcomponent create(ProductGroupFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProductGroupFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Blog detail fragments get only the three shared fields: factory, preferences and
         * navigator, with no extra view model.
         */
        private final class BlogDetailFragmentSubcomponentImpl implements BlogDetailFragmentSubcomponent {
            private BlogDetailFragmentSubcomponentImpl(BlogDetailFragment fragment) {
            }

            private BlogDetailFragment injectBlogDetailFragment(BlogDetailFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setAppPreferences(fragment, AppComponent2.this.createAppPreferences());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.createActivityNavigator());
                return fragment;
            }

            @Override
            public void inject(BlogDetailFragment fragment) {
                injectBlogDetailFragment(fragment);
            }
        }

        private final class BlogDetailFragmentSubcomponentBuilder implements BlogDetailFragmentSubcomponent.Builder {
            @Override
            public BlogDetailFragmentSubcomponent create(BlogDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BlogDetailFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Event detail fragments are injected exactly like blog detail fragments, with no
         * screen-specific view model.
         */
        private final class EventDetailFragmentSubcomponentImpl implements EventDetailFragmentSubcomponent {
            private EventDetailFragmentSubcomponentImpl(EventDetailFragment fragment) {
            }

            private EventDetailFragment injectEventDetailFragment(EventDetailFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setAppPreferences(fragment, AppComponent2.this.createAppPreferences());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.createActivityNavigator());
                return fragment;
            }

            @Override
            public void inject(EventDetailFragment fragment) {
                injectEventDetailFragment(fragment);
            }
        }

        private final class EventDetailFragmentSubcomponentBuilder implements EventDetailFragmentSubcomponent.Builder {
            @Override
            public EventDetailFragmentSubcomponent create(EventDetailFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new EventDetailFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Adds a product view model after the shared fields, taken from the outer component's
         * createProductViewModel.
         */
        private final class ProductInfoFragmentSubcomponentImpl implements ProductInfoFragmentSubcomponent {
            private ProductInfoFragmentSubcomponentImpl(ProductInfoFragment fragment) {
            }

            private ProductInfoFragment injectProductInfoFragment(ProductInfoFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setAppPreferences(fragment, AppComponent2.this.createAppPreferences());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.createActivityNavigator());
                ProductInfoFragmentInjector.setProductViewModel(fragment, AppComponent2.this.createProductViewModel());
                return fragment;
            }

            @Override
            public void inject(ProductInfoFragment fragment) {
                injectProductInfoFragment(fragment);
            }
        }

        private final class ProductInfoFragmentSubcomponentBuilder implements ProductInfoFragmentSubcomponent.Builder {
            @Override
            public ProductInfoFragmentSubcomponent create(ProductInfoFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ProductInfoFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Builds the perks view model locally instead of asking the outer component for it. Each
         * injection creates a new chain of PerksViewModel, PerksRepository, executors and API.
         */
        private final class PerksFragmentSubcomponentImpl implements PerksFragmentSubcomponent {
            private PerksFragmentSubcomponentImpl(PerksFragment fragment) {
            }

            /**
             * The perks view model is set last, after the factory, preferences and navigator.
             */
            private PerksFragment injectPerksFragment(PerksFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setAppPreferences(fragment, AppComponent2.this.createAppPreferences());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.createActivityNavigator());
                PerksFragmentInjector.setPerksViewModel(fragment, createPerksViewModel());
                return fragment;
            }

            /**
             * Wraps a new repository, so two fragments injected one after the other hold two
             * distinct view models backed by two distinct repositories.
             */
            private PerksViewModel createPerksViewModel() {
                return new PerksViewModel(createPerksRepository());
            }

            /**
             * Reads both outer providers each time it is called; the repository takes the
             * executors as its first argument and the API as its second.
             */
            private PerksRepository createPerksRepository() {
                return new PerksRepository(AppComponent2.this.appExecutorsProvider.get(),
                        AppComponent2.this.foxtrotApiProvider.get());
            }

            @Override
            public void inject(PerksFragment fragment) {
                injectPerksFragment(fragment);
            }
        }

        private final class PerksFragmentSubcomponentBuilder implements PerksFragmentSubcomponent.Builder {
            @Override
            public PerksFragmentSubcomponent create(PerksFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new PerksFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Location fragments get only the three shared fields.
         */
        private final class LocationFragmentSubcomponentImpl implements LocationFragmentSubcomponent {
            private LocationFragmentSubcomponentImpl(LocationFragment fragment) {
            }

            private LocationFragment injectLocationFragment(LocationFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setAppPreferences(fragment, AppComponent2.this.createAppPreferences());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.createActivityNavigator());
                return fragment;
            }

            @Override
            public void inject(LocationFragment fragment) {
                injectLocationFragment(fragment);
            }
        }

        private final class LocationFragmentSubcomponentBuilder implements LocationFragmentSubcomponent.Builder {
            @Override
            public LocationFragmentSubcomponent create(LocationFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new LocationFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Mirrors the perks subcomponent: the shop view model is built locally from a new
         * repository over the shared executors and API.
         */
        private final class ShopFragmentSubcomponentImpl implements ShopFragmentSubcomponent {
            private ShopFragmentSubcomponentImpl(ShopFragment fragment) {
            }

            /**
             * The shop view model is the last field written, after the three shared fields.
             */
            private ShopFragment injectShopFragment(ShopFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setAppPreferences(fragment, AppComponent2.this.createAppPreferences());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.createActivityNavigator());
                ShopFragmentInjector.setShopViewModel(fragment, createShopViewModel());
                return fragment;
            }

            /**
             * Same two arguments, in the same order, as the perks repository: executors first,
             * then API.
             */
            private ShopRepository createShopRepository() {
                return new ShopRepository(AppComponent2.this.appExecutorsProvider.get(),
                        AppComponent2.this.foxtrotApiProvider.get());
            }

            /**
             * Calls createShopRepository on every call, so each view model gets its own repository
             * instance.
             */
            private ShopViewModel createShopViewModel() {
                return new ShopViewModel(createShopRepository());
            }

            @Override
            public void inject(ShopFragment fragment) {
                injectShopFragment(fragment);
            }
        }

        private final class ShopFragmentSubcomponentBuilder implements ShopFragmentSubcomponent.Builder {
            @Override
            public ShopFragmentSubcomponent create(ShopFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new ShopFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Home fragments get the shared fields and then a home view model from the outer
         * component's createHomeViewModel.
         */
        private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
            private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
            }

            private HomeFragment injectHomeFragment(HomeFragment fragment) {
                ExtraFieldSetters.setViewModelFactory(fragment,
                        (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
                ExtraFieldSetters.setAppPreferences(fragment, AppComponent2.this.createAppPreferences());
                ExtraFieldSetters.setNavigator(fragment, HomeActivitySubcomponentImpl.this.createActivityNavigator());
                HomeFragmentInjector.setHomeViewModel(fragment, AppComponent2.this.createHomeViewModel());
                return fragment;
            }

            @Override
            public void inject(HomeFragment fragment) {
                injectHomeFragment(fragment);
            }
        }

        private final class HomeFragmentSubcomponentBuilder implements HomeFragmentSubcomponent.Builder {
            @Override
            public HomeFragmentSubcomponent create(HomeFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new HomeFragmentSubcomponentImpl(fragment);
            }
        }
    }

    /**
     * Entry point for the home activity: after the null check it returns a new home subcomponent,
     * which then hands out the fragment builders defined inside it.
     */
    private final class HomeSubcomponentBuilder implements HomeSubcomponent.Builder {
        @Override
        public HomeSubcomponent create(HomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new HomeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Splash activity subcomponent; it injects only the three base fields, in the same order as
     * the other activity injectors.
     */
    private final class SplashSubcomponentImpl implements SplashSubcomponent {
        private SplashSubcomponentImpl(SplashActivity activity) {
        }

        private SplashActivity injectSplashActivity(SplashActivity activity) {
            BaseFieldSetters.setNavigator(activity, createActivityNavigator());
            BaseFieldSetters.setAppPreferences(activity, AppComponent2.this.createAppPreferences());
            BaseFieldSetters.setViewModelFactory(activity,
                    (ViewModelProvider.Factory) AppComponent2.this.viewModelFactoryProvider.get());
            return activity;
        }

        /**
         * Each splash injection creates its own navigator from the outer context provider.
         */
        private ActivityNavigator createActivityNavigator() {
            return new ActivityNavigator(AppComponent2.this.contextProvider.get());
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }
    }

    /**
     * Rejects a null splash activity with NullPointerException before creating the subcomponent.
     */
    private final class SplashSubcomponentBuilder implements SplashSubcomponent.Builder {
        @Override
        public SplashSubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new SplashSubcomponentImpl(activity);
        }
    }

    /**
     * Static, so it can be created before any AppComponent2 instance exists; its only state is the
     * Application it collects before build.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Stays null until application or setApplication is called; build depends on it being set.
         */
        private Application application;

        @Override
        public AppComponent build() {
            // checkBuilderRequirement throws IllegalStateException if no application was supplied,
            // so build fails before any component is constructed.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Each build call creates a new AppContextProvider and NetworkModule, so two builds
            // from one builder share the Application but not these two objects.
            return new AppComponent2(new AppContextProvider(), new NetworkModule(), application);
        }

        /**
         * Passes the argument to setApplication so that the same null check applies, then returns
         * this for chaining, for example builder.application(app).build().
         */
        @Override
        public AppComponent.Builder application(Application application) {
            setApplication(application);
            return this;
        }

        /**
         * Throws NullPointerException on null. If called twice, the second Application replaces
         * the first, and build uses whichever was set last.
         */
        public AppComponentBuilder setApplication(Application application) {
            Preconditions.checkNotNull(application);
            this.application = application;
            return this;
        }
    }
}
