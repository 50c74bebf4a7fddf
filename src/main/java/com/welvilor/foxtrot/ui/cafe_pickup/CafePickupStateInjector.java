/*
 * Stores a given CafePickupViewModel in a PastOrdersFragment's viewModel field, overwriting any
 * earlier value.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public final class CafePickupStateInjector {

    public static void injectStateHolder(
            PastOrdersFragment fragment,
            CafePickupViewModel viewModel) {

        fragment.viewModel = viewModel;
    }
}
