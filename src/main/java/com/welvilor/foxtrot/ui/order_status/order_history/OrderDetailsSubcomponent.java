package com.welvilor.foxtrot.ui.order_status.order_history;

import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsFragment;

/**
 * Specialises e.a.b_2 for OrderDetailsFragment from the order_details package.
 */
public interface OrderDetailsSubcomponent extends e.a.b_2<OrderDetailsFragment> {
  interface Builder extends e.a.b_2.a<OrderDetailsFragment> {
  }
}
