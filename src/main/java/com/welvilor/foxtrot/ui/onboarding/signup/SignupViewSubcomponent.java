package com.welvilor.foxtrot.ui.onboarding.signup;

/**
 * Same shape as SignupSubcomponent, but for EnterAddressFragment.
 */
public interface SignupViewSubcomponent extends e.a.b_2<EnterAddressFragment> {
  interface Builder extends e.a.b_2.a<EnterAddressFragment> {
  }
}
