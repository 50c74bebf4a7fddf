/*
 * Writes a given CafePickupViewModel into a CafePickupShopFragment's cafePickupViewModel field,
 * overwriting the previous value.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public final class PickupBannerStateInjector {

    public static void injectStateHolder(
            CafePickupShopFragment fragment,
            CafePickupViewModel viewModel) {

        fragment.cafePickupViewModel = viewModel;
    }
}
