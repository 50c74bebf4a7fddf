/*
 * Stores the given OrderDetailsViewModel in OrderDetailsFragment's field named viewModel, not
 * orderdetailsviewmodel as in the activity.
 */
package com.welvilor.foxtrot.ui.order_status.order_details;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsInjector {
  public static void setNavigator(OrderDetailsFragment instance,
      OrderDetailsViewModel orderDetailsViewModel) {
    instance.viewModel = orderDetailsViewModel;
  }
}
