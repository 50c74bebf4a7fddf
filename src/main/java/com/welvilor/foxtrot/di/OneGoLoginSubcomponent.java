/*
 * Declares an AndroidInjector for OneGoLoginActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity;

import dagger.android.AndroidInjector;

public interface OneGoLoginSubcomponent extends AndroidInjector<OneGoLoginActivity> {

    interface Builder extends AndroidInjector.Factory<OneGoLoginActivity> {
    }

}
