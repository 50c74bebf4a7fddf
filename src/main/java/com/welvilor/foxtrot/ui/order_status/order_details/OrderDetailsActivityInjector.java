package com.welvilor.foxtrot.ui.order_status.order_details;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailsActivityInjector {
  // Writes the activity's field named viewModel, not orderDetailsViewModel.
  public static void injectNavigator(OrderDetailsActivity instance,
      OrderDetailsViewModel orderDetailsViewModel) {
    instance.orderdetailsviewmodel = orderDetailsViewModel;
  }
}
