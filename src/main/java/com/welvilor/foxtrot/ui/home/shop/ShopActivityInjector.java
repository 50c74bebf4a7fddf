/*
 * Hands a SearchShopActivity the DispatchingAndroidInjector it keeps in
 * dispatchingAndroidInjector; a second call overwrites the first value.
 */
package com.welvilor.foxtrot.ui.home.shop;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopActivityInjector {
  public static void injectAndroidInjector(SearchShopActivity instance,
      dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
