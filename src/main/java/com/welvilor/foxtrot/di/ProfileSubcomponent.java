/*
 * Declares an AndroidInjector for ProfileActivity, whose nested Builder is its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.profile.ProfileActivity;

import dagger.android.AndroidInjector;

public interface ProfileSubcomponent extends AndroidInjector<ProfileActivity> {

    interface Builder extends AndroidInjector.Factory<ProfileActivity> {
    }

}
