package com.welvilor.foxtrot.ui.home.detail;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenterFactory implements dagger.internal.Factory<HomeRepository> {
  private final javax.inject.Provider<AppExecutors> repositoryProvider;

  private final javax.inject.Provider<FoxtrotApi> sessionProvider;

  public HomePresenterFactory(javax.inject.Provider<AppExecutors> repositoryProvider,
      javax.inject.Provider<FoxtrotApi> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HomeRepository get() {
    // Every call constructs a distinct HomeRepository and caches nothing. Both providers are read,
    // in argument order.
    return newInstance(repositoryProvider.get(), sessionProvider.get());
  }

  public static HomePresenterFactory create(javax.inject.Provider<AppExecutors> repositoryProvider,
      javax.inject.Provider<FoxtrotApi> sessionProvider) {
    return new HomePresenterFactory(repositoryProvider, sessionProvider);
  }

  public static HomeRepository newInstance(AppExecutors repository, FoxtrotApi session) {
    return new HomeRepository(repository, session);
  }
}
