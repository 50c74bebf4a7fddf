package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Parameterized with CafePickupAislesFragment from this package, so no import is needed.
 */
public interface PickupPageInjector extends e.a.b_2<CafePickupAislesFragment> {

    interface Factory extends e.a.b_2.a<CafePickupAislesFragment> {}
}
