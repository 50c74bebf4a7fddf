/*
 * Declares an AndroidInjector for LandingActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.onboarding.landing.LandingActivity;

import dagger.android.AndroidInjector;

public interface LandingSubcomponent extends AndroidInjector<LandingActivity> {

    interface Builder extends AndroidInjector.Factory<LandingActivity> {
    }

}
