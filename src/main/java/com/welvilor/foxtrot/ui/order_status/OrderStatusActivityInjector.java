/*
 * Writes the given OrderStatusViewModel into an OrderStatusActivity's orderStatusViewModel field
 * by direct assignment, without validation.
 */
package com.welvilor.foxtrot.ui.order_status;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderStatusActivityInjector {
  public static void injectNavigator(OrderStatusActivity instance,
      OrderStatusViewModel orderStatusViewModel) {
    instance.orderStatusViewModel = orderStatusViewModel;
  }
}
