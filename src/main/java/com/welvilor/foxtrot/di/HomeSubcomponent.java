/*
 * Declares an AndroidInjector for HomeActivity, whose nested Builder is its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.home.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeSubcomponent extends AndroidInjector<HomeActivity> {

    interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }

}
