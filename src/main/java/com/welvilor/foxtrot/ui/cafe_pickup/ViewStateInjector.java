/*
 * Writes a given CafePickupViewModel into a CafePickupProductFragment's cafePickupViewModel field,
 * overwriting the previous value.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public final class ViewStateInjector {

    public static void injectStateHolder(
            CafePickupProductFragment fragment,
            CafePickupViewModel viewModel) {

        fragment.cafePickupViewModel = viewModel;
    }
}
