package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment;

/**
 * Parameterized with AddPromoCodeFragment from basket.pickup; Builder shares that type argument.
 */
public interface BasketFragmentInjector extends dagger.android.AndroidInjector<AddPromoCodeFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<AddPromoCodeFragment> {}
}
