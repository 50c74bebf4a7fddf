package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Parameterized with PastOrdersFragment, whose view model CafePickupStateInjector assigns.
 */
public interface PickupHeaderInjector extends e.a.b_2<PastOrdersFragment> {

    interface Factory extends e.a.b_2.a<PastOrdersFragment> {}
}
