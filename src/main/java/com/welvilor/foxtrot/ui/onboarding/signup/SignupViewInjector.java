/*
 * Sets EnterAddressFragment.signUpViewModel to the SignUpViewModel passed in, overwriting whatever
 * the field held before.
 */
package com.welvilor.foxtrot.ui.onboarding.signup;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupViewInjector {
  public static void setViewModel(EnterAddressFragment instance, SignUpViewModel signUpViewModel) {
    instance.signUpViewModel = signUpViewModel;
  }
}
