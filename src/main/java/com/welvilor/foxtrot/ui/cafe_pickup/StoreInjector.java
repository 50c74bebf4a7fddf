package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Parameterized with CafePickupCategoryFragment, whose view model PickupStateHolderInjector
 * assigns.
 */
public interface StoreInjector extends e.a.b_2<CafePickupCategoryFragment> {

    interface Factory extends e.a.b_2.a<CafePickupCategoryFragment> {}
}
