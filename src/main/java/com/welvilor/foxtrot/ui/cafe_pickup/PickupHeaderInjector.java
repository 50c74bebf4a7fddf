/*
 * Injector interface and factory for PastOrdersFragment, both using that same type argument.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public interface PickupHeaderInjector extends dagger.android.AndroidInjector<PastOrdersFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PastOrdersFragment> {}
}
