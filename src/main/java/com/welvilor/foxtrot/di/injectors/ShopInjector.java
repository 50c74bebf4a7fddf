/*
 * Assigns the supplied ShopViewModel to a PhysicalGiftCardFragment's shopViewModel field, storing
 * the reference as passed.
 */
package com.welvilor.foxtrot.di.injectors;

import com.welvilor.foxtrot.ui.home.shop.ShopViewModel;

public final class ShopInjector {
    static public void inject(PhysicalGiftCardFragment instance, ShopViewModel viewModel) {
        instance.shopViewModel = viewModel;
    }


}
