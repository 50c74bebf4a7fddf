/*
 * Injects an OrderHistoryViewModel from the parent order_history package into OrderHistoryFragment
 * by assigning its orderHistoryViewModel field; a second call replaces the first value.
 */
package com.welvilor.foxtrot.ui.order_status.order_history.fragment;

import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderHistoryFragmentInjector {
  public static void setViewModel(OrderHistoryFragment instance,
      OrderHistoryViewModel orderHistoryViewModel) {
    instance.orderHistoryViewModel = orderHistoryViewModel;
  }
}
