/*
 * Declares an AndroidInjector for OrderStatusActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.order_status.OrderStatusActivity;

import dagger.android.AndroidInjector;

public interface OrderStatusSubcomponent extends AndroidInjector<OrderStatusActivity> {

    interface Builder extends AndroidInjector.Factory<OrderStatusActivity> {
    }

}
