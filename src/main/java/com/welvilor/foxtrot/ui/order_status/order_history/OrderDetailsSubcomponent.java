package com.welvilor.foxtrot.ui.order_status.order_history;

import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsFragment;

/**
 * Specialises AndroidInjector for OrderDetailsFragment from the order_details package.
 */
public interface OrderDetailsSubcomponent extends dagger.android.AndroidInjector<OrderDetailsFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<OrderDetailsFragment> {
  }
}
