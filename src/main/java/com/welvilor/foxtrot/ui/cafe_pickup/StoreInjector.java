package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Parameterized with CafePickupCategoriesFragment, whose view model PickupStateHolderInjector
 * assigns.
 */
public interface StoreInjector extends dagger.android.AndroidInjector<CafePickupCategoriesFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CafePickupCategoriesFragment> {}
}
