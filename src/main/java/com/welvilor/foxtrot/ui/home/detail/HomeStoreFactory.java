package com.welvilor.foxtrot.ui.home.detail;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeStoreFactory implements e.b.d_2<HomeViewModel> {
  private final g.a.a<HomeRepository> presenterProvider;

  public HomeStoreFactory(g.a.a<HomeRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call returns a fresh HomeViewModel; this class keeps no instance.
    return newInstance(presenterProvider.get());
  }

  public static HomeStoreFactory create(g.a.a<HomeRepository> presenterProvider) {
    return new HomeStoreFactory(presenterProvider);
  }

  public static HomeViewModel newInstance(HomeRepository presenter) {
    return new HomeViewModel(presenter);
  }
}
