/*
 * Hands a HistoryViewModel to a ReceivedFragment by direct field assignment, replacing any value
 * already there.
 */
package com.welvilor.foxtrot.ui.referrals.history.contract;

import com.welvilor.foxtrot.ui.referrals.history.HistoryViewModel;

public final class HistoryDetailMembersInjector {
  public static void injectHistoryDetail(ReceivedFragment instance, HistoryViewModel factory) {
    instance.viewModel = factory;
  }
}
