/*
 * Stores the given CheckOutViewModel in a RedeemGiftCardFragment's checkOutViewModel field,
 * passing the reference through unchanged.
 */
package com.welvilor.foxtrot.di.injectors;

import com.welvilor.foxtrot.ui.basket.checkout.CheckOutViewModel;

public final class BasketInjector {

    static public void inject(RedeemGiftCardFragment instance, CheckOutViewModel viewModel) {
        instance.checkOutViewModel = viewModel;
    }
}
