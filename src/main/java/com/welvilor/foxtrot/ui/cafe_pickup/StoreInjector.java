package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Parameterized with CafePickupCategoryFragment, whose view model PickupStateHolderInjector
 * assigns.
 */
public interface StoreInjector extends dagger.android.AndroidInjector<CafePickupCategoryFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CafePickupCategoryFragment> {}
}
