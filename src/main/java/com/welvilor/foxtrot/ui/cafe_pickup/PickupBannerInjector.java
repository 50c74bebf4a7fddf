package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Parameterized with CafePickupShopFragment, whose view model PickupBannerStateInjector assigns.
 */
public interface PickupBannerInjector extends e.a.b_2<CafePickupShopFragment> {

    interface Factory extends e.a.b_2.a<CafePickupShopFragment> {}
}
