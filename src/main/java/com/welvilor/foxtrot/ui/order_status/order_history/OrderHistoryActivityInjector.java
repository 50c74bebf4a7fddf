/*
 * Gives an OrderHistoryActivity its DispatchingAndroidInjector by writing
 * dispatchingAndroidInjector; the injector is typed for Object rather than a specific class.
 */
package com.welvilor.foxtrot.ui.order_status.order_history;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryActivityInjector {
  public static void injectAndroidInjector(OrderHistoryActivity instance,
      dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
