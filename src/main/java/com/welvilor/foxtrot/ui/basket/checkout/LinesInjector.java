package com.welvilor.foxtrot.ui.basket.checkout;

public final class LinesInjector {
    /**
     * Writes checkOutViewModel, which CheckoutFragment's viewModel also reads.
     */
    static public void inject(CheckoutFragment instance, CheckOutViewModel viewModel) {
        instance.checkOutViewModel = viewModel;
    }
}
