/*
 * Narrows AndroidInjector and its Factory to EnterAddressFragment without adding any members.
 */
package com.welvilor.foxtrot.ui.onboarding.signup;

public interface SignupViewSubcomponent extends dagger.android.AndroidInjector<EnterAddressFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<EnterAddressFragment> {
  }
}
