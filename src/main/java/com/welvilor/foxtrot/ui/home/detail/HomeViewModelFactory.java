/*
 * Builds HomeViewModel instances for dagger. get pulls a HomeRepository from the provider and
 * passes it to newInstance; create and the constructor only store that provider.
 */
package com.welvilor.foxtrot.ui.home.detail;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModelFactory implements dagger.internal.Factory<HomeViewModel> {
  private final javax.inject.Provider<HomeRepository> repositoryProvider;

  public HomeViewModelFactory(javax.inject.Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call returns a fresh HomeViewModel; this class keeps no instance.
    return newInstance(repositoryProvider.get());
  }

  public static HomeViewModelFactory create(javax.inject.Provider<HomeRepository> repositoryProvider) {
    return new HomeViewModelFactory(repositoryProvider);
  }

  // The parameter named presenter is the HomeRepository the view model is built with.
  public static HomeViewModel newInstance(HomeRepository presenter) {
    return new HomeViewModel(presenter);
  }
}
