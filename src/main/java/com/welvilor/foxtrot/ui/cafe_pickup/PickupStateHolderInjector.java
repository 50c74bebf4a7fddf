package com.welvilor.foxtrot.ui.cafe_pickup;

public final class PickupStateHolderInjector {

    /**
     * Sets CafePickupCategoriesFragment.cafePickupViewModel; a null argument overwrites the field with null.
     */
    public static void injectStateHolder(
            CafePickupCategoriesFragment fragment,
            CafePickupViewModel viewModel) {

        fragment.cafePickupViewModel = viewModel;
    }
}
