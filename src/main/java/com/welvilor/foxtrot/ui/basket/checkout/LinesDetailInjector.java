/*
 * Sets a DeliveryInstructionFragment's checkOutViewModel field to the CheckOutViewModel supplied.
 */
package com.welvilor.foxtrot.ui.basket.checkout;

public final class LinesDetailInjector {

    static public void inject(DeliveryInstructionFragment instance, CheckOutViewModel viewModel) {
        instance.checkOutViewModel = viewModel;
    }
}
