/*
 * Sets an AddNewCardFragment's billingViewModel field to the BillingViewModel supplied.
 */
package com.welvilor.foxtrot.ui.billing;

public final class BillingInjector {

    static public void inject(AddNewCardFragment instance, BillingViewModel viewModel) {
        instance.billingViewModel = viewModel;
    }
}
