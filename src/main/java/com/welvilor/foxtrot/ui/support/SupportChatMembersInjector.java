/*
 * Stores the given SupportViewModel in SupportChatActivity's supportViewModel field by plain
 * assignment.
 */
package com.welvilor.foxtrot.ui.support;

public final class SupportChatMembersInjector {
  public static void injectViewModelFactory(SupportChatActivity instance,
      SupportViewModel factory) {
    instance.supportViewModel = factory;
  }
}
