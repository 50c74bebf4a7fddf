/*
 * Sets a PaymentCardListFragment's billingViewModel field to the BillingViewModel supplied,
 * unchanged.
 */
package com.welvilor.foxtrot.ui.billing;

public final class BillingPresenterInjector {

    static public void inject(PaymentCardListFragment instance, BillingViewModel viewModel) {
        instance.billingViewModel = viewModel;
    }
}
