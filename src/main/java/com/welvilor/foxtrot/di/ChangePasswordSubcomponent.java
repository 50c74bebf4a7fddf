/*
 * Declares the AndroidInjector for ChangePasswordActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public interface ChangePasswordSubcomponent extends AndroidInjector<ChangePasswordActivity> {

    interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {
    }

}
