package com.welvilor.foxtrot.ui.home.detail;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeStoreFactory implements dagger.internal.Factory<HomeViewModel> {
  private final javax.inject.Provider<HomeRepository> presenterProvider;

  public HomeStoreFactory(javax.inject.Provider<HomeRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call returns a fresh HomeViewModel; this class keeps no instance.
    return newInstance(presenterProvider.get());
  }

  public static HomeStoreFactory create(javax.inject.Provider<HomeRepository> presenterProvider) {
    return new HomeStoreFactory(presenterProvider);
  }

  public static HomeViewModel newInstance(HomeRepository presenter) {
    return new HomeViewModel(presenter);
  }
}
