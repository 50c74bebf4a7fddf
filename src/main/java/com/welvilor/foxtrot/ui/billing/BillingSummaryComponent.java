/*
 * Dagger-Android injector for PaymentCardListFragment, with a nested Builder serving as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.ui.billing;

public interface BillingSummaryComponent extends dagger.android.AndroidInjector<PaymentCardListFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PaymentCardListFragment> {}
}
