/*
 * Writes the given CartViewModel into a GiftingOptionsFragment's cartViewModel field, replacing
 * any earlier reference.
 */
package com.welvilor.foxtrot.ui.basket.gifting;

import com.welvilor.foxtrot.ui.basket.cart.CartViewModel;

public final class SlotsInjector {

    static public void inject(GiftingOptionsFragment instance, CartViewModel viewModel) {
        instance.cartViewModel = viewModel;
    }
}
