package com.welvilor.foxtrot.ui.referrals;

public final class ReferralsMembersInjector {
  /**
   * Each method assigns one field; the caller decides when and in which order.
   */
  public static void injectAndroidInjector(ReferralsActivity instance,
      e.a.c_2<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(ReferralsActivity instance,
      ReferralsViewModel factory) {
    instance.viewModel = factory;
  }
}
