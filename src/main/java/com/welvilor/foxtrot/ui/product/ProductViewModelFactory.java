package com.welvilor.foxtrot.ui.product;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductViewModelFactory implements dagger.internal.Factory<ProductViewModel> {
  private final javax.inject.Provider<ProductRepository> presenterProvider;

  public ProductViewModelFactory(javax.inject.Provider<ProductRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProductViewModel get() {
    // One presenterProvider.get() and one new ProductViewModel per call; no instance is kept.
    return newInstance(presenterProvider.get());
  }

  public static ProductViewModelFactory create(javax.inject.Provider<ProductRepository> presenterProvider) {
    return new ProductViewModelFactory(presenterProvider);
  }

  public static ProductViewModel newInstance(ProductRepository presenter) {
    return new ProductViewModel(presenter);
  }
}
