/*
 * Writes the supplied ProductViewModel into ProductInfoFragment's productViewModel field through
 * plain assignment, without null checks.
 */
package com.welvilor.foxtrot.ui.product;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsInjector {
  public static void setNavigator(ProductInfoFragment instance,
      ProductViewModel productViewModel) {
    instance.productViewModel = productViewModel;
  }
}
