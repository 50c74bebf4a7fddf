/*
 * Injector interface and factory typed to PaymentCardListFragment from billing, the same type
 * OrderDetailsInjector uses.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;

public interface ReceiptInjector extends dagger.android.AndroidInjector<PaymentCardListFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PaymentCardListFragment> {}
}
