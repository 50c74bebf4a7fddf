package com.welvilor.foxtrot.ui.basket.checkout;

public final class LinesInjector {
    /**
     * Writes to the field named viewModel, not checkOutViewModel.
     */
    static public void inject(CheckoutFragment instance, CheckOutViewModel viewModel) {
        instance.checkOutViewModel = viewModel;
    }
}
