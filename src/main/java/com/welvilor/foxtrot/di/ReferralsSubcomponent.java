/*
 * Declares an AndroidInjector for ReferralsActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.referrals.ReferralsActivity;

import dagger.android.AndroidInjector;

public interface ReferralsSubcomponent extends AndroidInjector<ReferralsActivity> {

    interface Builder extends AndroidInjector.Factory<ReferralsActivity> {
    }

}
