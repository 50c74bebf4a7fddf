/*
 * Builds ProductRepository instances for dagger. create stores two providers; get pulls an
 * AppExecutors and a FoxtrotApi and passes them to newInstance, which calls the constructor.
 * newInstance can also be called directly, without going through any provider.
 */
package com.welvilor.foxtrot.ui.product;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductRepositoryFactory implements dagger.internal.Factory<ProductRepository> {
  private final javax.inject.Provider<AppExecutors> appExecutorsProvider;

  private final javax.inject.Provider<FoxtrotApi> apiProvider;

  public ProductRepositoryFactory(javax.inject.Provider<AppExecutors> appExecutorsProvider,
      javax.inject.Provider<FoxtrotApi> apiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ProductRepository get() {
    // Every call constructs a distinct ProductRepository and caches nothing. Both providers are
    // read once.
    return newInstance(appExecutorsProvider.get(), apiProvider.get());
  }

  public static ProductRepositoryFactory create(javax.inject.Provider<AppExecutors> appExecutorsProvider,
      javax.inject.Provider<FoxtrotApi> apiProvider) {
    return new ProductRepositoryFactory(appExecutorsProvider, apiProvider);
  }

  // The parameter named repository is the AppExecutors and session is the FoxtrotApi; they keep
  // the constructor's order.
  public static ProductRepository newInstance(AppExecutors repository, FoxtrotApi session) {
    return new ProductRepository(repository, session);
  }
}
