/*
 * Sets a CompleteAccountFragment's cartViewModel field to the CartViewModel supplied.
 */
package com.welvilor.foxtrot.ui.basket.cart;

public final class CheckoutTotalInjector {


    static public void inject(CompleteAccountFragment instance, CartViewModel viewModel) {
        instance.cartViewModel = viewModel;

    }
}
