/*
 * Declares a Dagger Android injector for ReceivedFragment and its factory type, adding no methods
 * of its own.
 */
package com.welvilor.foxtrot.ui.referrals.history.contract;

public interface HistoryDetailSubcomponent extends dagger.android.AndroidInjector<ReceivedFragment> {
  public interface Builder extends dagger.android.AndroidInjector.Factory<ReceivedFragment> {
  }
}
