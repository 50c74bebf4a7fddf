/*
 * Gives a ResetPasswordActivity the LoginViewModel from the login package by writing its
 * loginViewModel field; no other state is touched.
 */
package com.welvilor.foxtrot.ui.onboarding.resetpassword;

import com.welvilor.foxtrot.ui.onboarding.login.LoginViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordActivityInjector {
  public static void injectNavigator(ResetPasswordActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
