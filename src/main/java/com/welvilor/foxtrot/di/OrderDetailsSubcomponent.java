/*
 * Declares the AndroidInjector for OrderDetailsActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsActivity;

import dagger.android.AndroidInjector;

public interface OrderDetailsSubcomponent extends AndroidInjector<OrderDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<OrderDetailsActivity> {
    }

}
