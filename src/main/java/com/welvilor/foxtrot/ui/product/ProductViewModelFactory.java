package com.welvilor.foxtrot.ui.product;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductViewModelFactory implements dagger.internal.Factory<ProductViewModel> {
  private final g.a.a<ProductRepository> presenterProvider;

  public ProductViewModelFactory(g.a.a<ProductRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProductViewModel get() {
    // One presenterProvider.get() and one new ProductViewModel per call; no instance is kept.
    return newInstance(presenterProvider.get());
  }

  public static ProductViewModelFactory create(g.a.a<ProductRepository> presenterProvider) {
    return new ProductViewModelFactory(presenterProvider);
  }

  public static ProductViewModel newInstance(ProductRepository presenter) {
    return new ProductViewModel(presenter);
  }
}
