/*
 * Assigns the supplied ShopViewModel to a DigitalGiftCardFragment's shopViewModel field, with no
 * null check or other work.
 */
package com.welvilor.foxtrot.di.injectors;

import com.welvilor.foxtrot.ui.home.shop.ShopViewModel;

public final class ListenerInjector {

    static public void inject(DigitalGiftCardFragment instance, ShopViewModel viewModel) {
        instance.shopViewModel = viewModel;
    }
}
