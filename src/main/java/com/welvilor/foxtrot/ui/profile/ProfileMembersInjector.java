/*
 * Writes the given ProfileViewModel into ProfileActivity's profileViewModel field, overwriting any
 * earlier value.
 */
package com.welvilor.foxtrot.ui.profile;

public final class ProfileMembersInjector {
  public static void injectViewModelFactory(ProfileActivity instance,
      ProfileViewModel factory) {
    instance.profileViewModel = factory;
  }
}
