package com.welvilor.foxtrot.ui.referrals.history.contract;

/**
 * Typed to ReceivedFragment; the nested Builder uses the same type argument.
 */
public interface HistoryDetailSubcomponent extends e.a.b_2<ReceivedFragment> {
  public interface Builder extends e.a.b_2.a<ReceivedFragment> {
  }
}
