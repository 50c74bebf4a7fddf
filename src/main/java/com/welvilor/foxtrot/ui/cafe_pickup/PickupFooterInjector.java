/*
 * Injector interface and factory for CafePickupProductFragment, both using that same type
 * argument.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public interface PickupFooterInjector extends dagger.android.AndroidInjector<CafePickupProductFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CafePickupProductFragment> {}
}
