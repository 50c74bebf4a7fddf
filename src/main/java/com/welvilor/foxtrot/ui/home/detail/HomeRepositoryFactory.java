/*
 * Builds HomeRepository instances for dagger. create wraps two providers; get pulls an
 * AppExecutors and a FoxtrotApi and passes them to newInstance, which calls the constructor.
 * newInstance can also be called directly with ready objects, without going through any provider.
 */
package com.welvilor.foxtrot.ui.home.detail;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeRepositoryFactory implements dagger.internal.Factory<HomeRepository> {
  private final javax.inject.Provider<AppExecutors> appExecutorsProvider;

  private final javax.inject.Provider<FoxtrotApi> apiProvider;

  public HomeRepositoryFactory(javax.inject.Provider<AppExecutors> appExecutorsProvider,
      javax.inject.Provider<FoxtrotApi> apiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRepository get() {
    // Every call constructs a distinct HomeRepository and caches nothing. Both providers are read,
    // in argument order.
    return newInstance(appExecutorsProvider.get(), apiProvider.get());
  }

  public static HomeRepositoryFactory create(javax.inject.Provider<AppExecutors> appExecutorsProvider,
      javax.inject.Provider<FoxtrotApi> apiProvider) {
    return new HomeRepositoryFactory(appExecutorsProvider, apiProvider);
  }

  // The parameter named repository is the AppExecutors and session is the FoxtrotApi; they are
  // passed in that order to the constructor.
  public static HomeRepository newInstance(AppExecutors repository, FoxtrotApi session) {
    return new HomeRepository(repository, session);
  }
}
