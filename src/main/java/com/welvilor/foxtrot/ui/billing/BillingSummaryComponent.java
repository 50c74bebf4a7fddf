package com.welvilor.foxtrot.ui.billing;

/**
 * Tied to PaymentCardListFragment, the same type BillingComponent uses.
 */
public interface BillingSummaryComponent extends e.a.b_2<PaymentCardListFragment> {

    interface Builder extends e.a.b_2.a<PaymentCardListFragment> {}
}
