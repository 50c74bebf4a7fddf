/*
 * Assigns the given ProductViewModel to ProductGroupFragment.productViewModel; the fragment and
 * the caller then share that one object.
 */
package com.welvilor.foxtrot.ui.product;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFragmentInjector {
  public static void setNavigator(ProductGroupFragment instance,
      ProductViewModel productViewModel) {
    instance.productViewModel = productViewModel;
  }
}
