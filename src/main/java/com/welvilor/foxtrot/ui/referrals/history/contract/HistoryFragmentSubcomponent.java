package com.welvilor.foxtrot.ui.referrals.history.contract;

/**
 * Typed to PendingFragment; the nested Builder uses the same type argument.
 */
public interface HistoryFragmentSubcomponent extends e.a.b_2<PendingFragment> {
  public interface Builder extends e.a.b_2.a<PendingFragment> {
  }
}
