/*
 * Two setters that fill a CartFragment's cartViewModel and addressViewModel fields; each writes
 * only its own field, so either may run first.
 */
package com.welvilor.foxtrot.ui.basket.cart;

import com.welvilor.foxtrot.ui.address.AddressViewModel;

public final class CheckoutInjector {

    static public void injectListener(CartFragment instance, CartViewModel viewModel) {
        instance.cartViewModel = viewModel;
    }

    static public void injectAddress(CartFragment instance, AddressViewModel viewModel) {
        instance.addressViewModel = viewModel;
    }
}
