/*
 * Injector interface and factory for CafePickupShopFragment, both sharing that single type
 * argument.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public interface PickupBannerInjector extends dagger.android.AndroidInjector<CafePickupShopFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CafePickupShopFragment> {}
}
