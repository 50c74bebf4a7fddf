/*
 * Declares a Dagger Android injector for PendingFragment and its factory type, adding no methods
 * of its own.
 */
package com.welvilor.foxtrot.ui.referrals.history.contract;

public interface HistoryFragmentSubcomponent extends dagger.android.AndroidInjector<PendingFragment> {
  public interface Builder extends dagger.android.AndroidInjector.Factory<PendingFragment> {
  }
}
