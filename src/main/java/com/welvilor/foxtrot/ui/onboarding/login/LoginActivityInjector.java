/*
 * Fills three fields of a OneGoLoginActivity: its DispatchingAndroidInjector, a LoginViewModel,
 * and a SignUpViewModel from the signup package. Each method writes a different field and reads
 * none, so callers may run them in any order.
 */
package com.welvilor.foxtrot.ui.onboarding.login;

import com.welvilor.foxtrot.ui.onboarding.signup.SignUpViewModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivityInjector {
  public static void injectAndroidInjector(OneGoLoginActivity instance,
      dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectNavigator(OneGoLoginActivity instance, LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectViewModel(OneGoLoginActivity instance, SignUpViewModel signUpViewModel) {
    instance.signUpViewModel = signUpViewModel;
  }
}
