package com.welvilor.foxtrot.ui.home.detail;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenterFactory implements e.b.d_2<HomeRepository> {
  private final g.a.a<AppExecutors> repositoryProvider;

  private final g.a.a<FoxtrotApi> sessionProvider;

  public HomePresenterFactory(g.a.a<AppExecutors> repositoryProvider,
      g.a.a<FoxtrotApi> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HomeRepository get() {
    // Every call constructs a distinct HomeRepository and caches nothing. Both providers are read,
    // in argument order.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static HomePresenterFactory create(g.a.a<AppExecutors> repositoryProvider,
      g.a.a<FoxtrotApi> sessionProvider) {
    return new HomePresenterFactory(repositoryProvider, sessionProvider);
  }

  public static HomeRepository newInstance(AppExecutors repository, FoxtrotApi session) {
    return new HomeRepository(repository, session);
  }
}
