package com.welvilor.foxtrot.ui.product;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgeRestrictionActivityInjector {
  public static void injectAndroidInjector(AgeRestrictionActivity instance,
      e.a.c_2<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectNavigator(AgeRestrictionActivity instance,
      ProductViewModel productViewModel) {
    instance.productViewModel = productViewModel;
  }
}
