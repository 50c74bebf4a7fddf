package com.welvilor.foxtrot.ui.home.shop;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopActivityInjector {
  // Stores dispatchingAndroidInjector on the activity, replacing any earlier value.
  public static void injectAndroidInjector(SearchShopActivity instance,
      e.a.c_2<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
