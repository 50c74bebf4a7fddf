package com.welvilor.foxtrot.ui.order_status.order_history;

import com.welvilor.foxtrot.ui.order_status.order_history.fragment.OrderHistoryFragment;

/**
 * Specialises e.a.b_2 for OrderHistoryFragment; the nested Builder declares nothing.
 */
public interface OrderHistoryItemSubcomponent extends e.a.b_2<OrderHistoryFragment> {
  interface Builder extends e.a.b_2.a<OrderHistoryFragment> {
  }
}
