/*
 * Dagger-Android injector for PaymentCardListFragment; its nested Builder, an
 * AndroidInjector.Factory, creates the injector for a given fragment.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;

public interface BillingComponent extends dagger.android.AndroidInjector<PaymentCardListFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PaymentCardListFragment> {}
}
