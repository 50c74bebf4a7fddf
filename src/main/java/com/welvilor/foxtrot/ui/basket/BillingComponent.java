package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;

/**
 * Tied to PaymentCardListFragment; BillingSummaryComponent in billing names the same type.
 */
public interface BillingComponent extends e.a.b_2<PaymentCardListFragment> {
    interface Builder extends e.a.b_2.a<PaymentCardListFragment> {}
}
