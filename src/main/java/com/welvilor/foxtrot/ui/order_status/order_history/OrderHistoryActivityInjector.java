package com.welvilor.foxtrot.ui.order_status.order_history;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryActivityInjector {
  // Stores dispatchingAndroidInjector on OrderHistoryActivity, overwriting any previous value.
  public static void injectAndroidInjector(OrderHistoryActivity instance,
      e.a.c_2<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
