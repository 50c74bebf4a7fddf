/*
 * Declares an AndroidInjector for BillingActivity, whose nested Builder is its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.billing.BillingActivity;

import dagger.android.AndroidInjector;

public interface BillingSubcomponent extends AndroidInjector<BillingActivity> {

    interface Builder extends AndroidInjector.Factory<BillingActivity> {
    }

}
