/*
 * Declares the AndroidInjector for PerksIntroductionActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.order_status.PerksIntroductionActivity;

import dagger.android.AndroidInjector;

public interface PerksIntroductionSubcomponent extends AndroidInjector<PerksIntroductionActivity> {

    interface Builder extends AndroidInjector.Factory<PerksIntroductionActivity> {
    }

}
