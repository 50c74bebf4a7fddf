/*
 * Hands a HistoryViewModel to a PendingFragment by direct field assignment, replacing any value
 * already there.
 */
package com.welvilor.foxtrot.ui.referrals.history.contract;

import com.welvilor.foxtrot.ui.referrals.history.HistoryViewModel;

public final class HistoryFragmentMembersInjector {
  public static void injectHistoryFragment(PendingFragment instance, HistoryViewModel factory) {
    instance.viewModel = factory;
  }
}
