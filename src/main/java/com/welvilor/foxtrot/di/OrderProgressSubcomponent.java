/*
 * Declares the AndroidInjector for OrderProgressActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity;

import dagger.android.AndroidInjector;

public interface OrderProgressSubcomponent extends AndroidInjector<OrderProgressActivity> {

    interface Builder extends AndroidInjector.Factory<OrderProgressActivity> {
    }

}
