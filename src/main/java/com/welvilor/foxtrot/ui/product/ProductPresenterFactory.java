package com.welvilor.foxtrot.ui.product;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductPresenterFactory implements dagger.internal.Factory<ProductRepository> {
  private final javax.inject.Provider<AppExecutors> repositoryProvider;

  private final javax.inject.Provider<FoxtrotApi> sessionProvider;

  public ProductPresenterFactory(javax.inject.Provider<AppExecutors> repositoryProvider,
      javax.inject.Provider<FoxtrotApi> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProductRepository get() {
    // Every call constructs a distinct ProductRepository and caches nothing. Both providers are
    // read once.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static ProductPresenterFactory create(javax.inject.Provider<AppExecutors> repositoryProvider,
      javax.inject.Provider<FoxtrotApi> sessionProvider) {
    return new ProductPresenterFactory(repositoryProvider, sessionProvider);
  }

  public static ProductRepository newInstance(AppExecutors repository, FoxtrotApi session) {
    return new ProductRepository(repository, session);
  }
}
