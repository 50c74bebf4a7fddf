/*
 * Declares the AndroidInjector for ReferralsHistoryActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity;

import dagger.android.AndroidInjector;

public interface ReferralsHistorySubcomponent extends AndroidInjector<ReferralsHistoryActivity> {

    interface Builder extends AndroidInjector.Factory<ReferralsHistoryActivity> {
    }

}
