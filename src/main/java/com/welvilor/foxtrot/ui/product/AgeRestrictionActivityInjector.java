/*
 * Sets two separate fields on an AgeRestrictionActivity: its DispatchingAndroidInjector and its
 * ProductViewModel. Neither method reads the other's field, so their order does not matter.
 */
package com.welvilor.foxtrot.ui.product;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgeRestrictionActivityInjector {
  public static void injectAndroidInjector(AgeRestrictionActivity instance,
      dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectNavigator(AgeRestrictionActivity instance,
      ProductViewModel productViewModel) {
    instance.productViewModel = productViewModel;
  }
}
