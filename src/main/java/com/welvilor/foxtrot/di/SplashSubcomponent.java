/*
 * Declares an AndroidInjector for SplashActivity, whose nested Builder is its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {

    interface Builder extends AndroidInjector.Factory<SplashActivity> {
    }

}
