package com.welvilor.foxtrot.ui.referrals.history;

public final class ReferralsHistoryMembersInjector {
  /**
   * Both setters overwrite their field unconditionally, so a later call replaces an earlier value.
   */
  public static void injectAndroidInjector(ReferralsHistoryActivity instance,
      e.a.c_2<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(ReferralsHistoryActivity instance,
      HistoryViewModel factory) {
    instance.viewModel = factory;
  }
}
