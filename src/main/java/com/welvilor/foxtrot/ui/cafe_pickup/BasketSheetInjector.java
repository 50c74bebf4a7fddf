package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2;

/**
 * Parameterized with AddPromoCodeFragment2, not AddPromoCodeFragment; Builder carries the same
 * type.
 */
public interface BasketSheetInjector extends dagger.android.AndroidInjector<AddPromoCodeFragment2> {

    interface Builder extends dagger.android.AndroidInjector.Factory<AddPromoCodeFragment2> {}
}
