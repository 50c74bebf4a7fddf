package com.welvilor.foxtrot.ui.onboarding.signup;

/**
 * Specialises e.a.b_2 for AddressOutsideFragment; no members beyond the Builder.
 */
public interface SignupSubcomponent extends e.a.b_2<AddressOutsideFragment> {
  interface Builder extends e.a.b_2.a<AddressOutsideFragment> {
  }
}
