package com.welvilor.foxtrot.ui.cafe_pickup;

public final class PickupStateHolderInjector {

    /**
     * Sets CafePickupCategoryFragment.viewModel; a null argument overwrites the field with null.
     */
    public static void injectStateHolder(
            CafePickupCategoryFragment fragment,
            CafePickupViewModel viewModel) {

        fragment.viewModel = viewModel;
    }
}
