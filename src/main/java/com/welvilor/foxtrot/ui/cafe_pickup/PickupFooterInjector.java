package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Parameterized with CafePickupProductFragment, whose view model ViewStateInjector assigns.
 */
public interface PickupFooterInjector extends e.a.b_2<CafePickupProductFragment> {

    interface Factory extends e.a.b_2.a<CafePickupProductFragment> {}
}
