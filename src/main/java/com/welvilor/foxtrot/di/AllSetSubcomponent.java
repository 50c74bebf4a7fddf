/*
 * Declares an AndroidInjector for AllSetActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.onboarding.signup.AllSetActivity;

import dagger.android.AndroidInjector;

public interface AllSetSubcomponent extends AndroidInjector<AllSetActivity> {

    interface Builder extends AndroidInjector.Factory<AllSetActivity> {
    }

}
