/*
 * Injector interface and factory for CafePickupAislesFragment, both using that same type argument.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public interface PickupPageInjector extends dagger.android.AndroidInjector<CafePickupAislesFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CafePickupAislesFragment> {}
}
