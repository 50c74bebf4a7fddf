/*
 * Assigns an OrderDetailsViewModel to OrderDetailsActivity's field spelled orderdetailsviewmodel,
 * all lower case, so any rename must match that spelling.
 */
package com.welvilor.foxtrot.ui.order_status.order_details;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsActivityInjector {
  public static void injectNavigator(OrderDetailsActivity instance,
      OrderDetailsViewModel orderDetailsViewModel) {
    instance.orderdetailsviewmodel = orderDetailsViewModel;
  }
}
