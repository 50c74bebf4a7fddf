package com.welvilor.foxtrot.ui.order_status.order_history;

import com.welvilor.foxtrot.ui.order_status.order_history.fragment.OrderHistoryFragment;

/**
 * Specialises AndroidInjector for OrderHistoryFragment; the nested Builder declares nothing.
 */
public interface OrderHistoryItemSubcomponent extends dagger.android.AndroidInjector<OrderHistoryFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<OrderHistoryFragment> {
  }
}
