package com.welvilor.foxtrot.ui.product;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductPresenterFactory implements dagger.internal.Factory<ProductRepository> {
  private final g.a.a<AppExecutors> repositoryProvider;

  private final g.a.a<FoxtrotApi> sessionProvider;

  public ProductPresenterFactory(g.a.a<AppExecutors> repositoryProvider,
      g.a.a<FoxtrotApi> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProductRepository get() {
    // Every call constructs a distinct ProductRepository and caches nothing. Both providers are
    // read once.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static ProductPresenterFactory create(g.a.a<AppExecutors> repositoryProvider,
      g.a.a<FoxtrotApi> sessionProvider) {
    return new ProductPresenterFactory(repositoryProvider, sessionProvider);
  }

  public static ProductRepository newInstance(AppExecutors repository, FoxtrotApi session) {
    return new ProductRepository(repository, session);
  }
}
