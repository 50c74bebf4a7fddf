/*
 * Writes a given CafePickupViewModel into a CafePickupAislesFragment's cafePickupViewModel field,
 * overwriting the previous value.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public final class PickupStateInjector {

    public static void injectStateHolder(
            CafePickupAislesFragment fragment,
            CafePickupViewModel viewModel) {

        fragment.cafePickupViewModel = viewModel;
    }
}
