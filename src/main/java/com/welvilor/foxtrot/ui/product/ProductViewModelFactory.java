/*
 * Builds ProductViewModel instances for dagger from a ProductRepository provider. create wraps the
 * provider, and get pulls a repository from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.welvilor.foxtrot.ui.product;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductViewModelFactory implements dagger.internal.Factory<ProductViewModel> {
  // Queried once per get call; whether each call yields a fresh or a shared repository depends on
  // this provider.
  private final javax.inject.Provider<ProductRepository> repositoryProvider;

  public ProductViewModelFactory(javax.inject.Provider<ProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProductViewModel get() {
    // One repositoryProvider.get() and one new ProductViewModel per call; no instance is kept.
    return newInstance(repositoryProvider.get());
  }

  public static ProductViewModelFactory create(javax.inject.Provider<ProductRepository> repositoryProvider) {
    return new ProductViewModelFactory(repositoryProvider);
  }

  public static ProductViewModel newInstance(ProductRepository presenter) {
    return new ProductViewModel(presenter);
  }
}
