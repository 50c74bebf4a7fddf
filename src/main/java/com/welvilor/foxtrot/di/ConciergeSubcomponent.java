/*
 * Declares an AndroidInjector for ConciergeActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.concierge.ConciergeActivity;

import dagger.android.AndroidInjector;

public interface ConciergeSubcomponent extends AndroidInjector<ConciergeActivity> {

    interface Builder extends AndroidInjector.Factory<ConciergeActivity> {
    }

}
