/*
 * Declares the AndroidInjector for OrderHistoryActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryActivity;

import dagger.android.AndroidInjector;

public interface OrderHistorySubcomponent extends AndroidInjector<OrderHistoryActivity> {

    interface Builder extends AndroidInjector.Factory<OrderHistoryActivity> {
    }

}
