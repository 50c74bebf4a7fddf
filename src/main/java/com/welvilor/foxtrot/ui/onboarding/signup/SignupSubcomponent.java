package com.welvilor.foxtrot.ui.onboarding.signup;

/**
 * Specialises AndroidInjector for AddressOutsideFragment; no members beyond the Builder.
 */
public interface SignupSubcomponent extends dagger.android.AndroidInjector<AddressOutsideFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<AddressOutsideFragment> {
  }
}
