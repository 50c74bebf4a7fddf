/*
 * Declares an AndroidInjector for SupportFAQActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.support.SupportFAQActivity;

import dagger.android.AndroidInjector;

public interface SupportFaqSubcomponent extends AndroidInjector<SupportFAQActivity> {

    interface Builder extends AndroidInjector.Factory<SupportFAQActivity> {
    }

}
