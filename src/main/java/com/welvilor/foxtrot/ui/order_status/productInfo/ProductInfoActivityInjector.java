/*
 * Assigns a ProductViewModel from the product package to ProductInfoActivity.productViewModel, the
 * same view model type the product fragments receive.
 */
package com.welvilor.foxtrot.ui.order_status.productInfo;

import com.welvilor.foxtrot.ui.product.ProductViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductInfoActivityInjector {
  public static void injectNavigator(ProductInfoActivity instance,
      ProductViewModel productViewModel) {
    instance.productViewModel = productViewModel;
  }
}
