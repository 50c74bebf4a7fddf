/*
 * Stores the given ProfileViewModel in the change-password activity's profileViewModel field by
 * plain assignment.
 */
package com.welvilor.foxtrot.ui.profile;

public final class ChangePasswordMembersInjector {
  public static void injectViewModelFactory(
      ChangePasswordActivity instance, ProfileViewModel factory) {
    instance.profileViewModel = factory;
  }
}
