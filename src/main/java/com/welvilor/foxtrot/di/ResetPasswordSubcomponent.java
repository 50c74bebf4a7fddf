/*
 * Declares the AndroidInjector for ResetPasswordActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.onboarding.resetpassword.ResetPasswordActivity;

import dagger.android.AndroidInjector;

public interface ResetPasswordSubcomponent extends AndroidInjector<ResetPasswordActivity> {

    interface Builder extends AndroidInjector.Factory<ResetPasswordActivity> {
    }

}
