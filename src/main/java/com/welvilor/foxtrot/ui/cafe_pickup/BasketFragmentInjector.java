package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment;

/**
 * Parameterized with AddPromoCodeFragment from basket.pickup; Factory shares that type argument.
 */
public interface BasketFragmentInjector extends e.a.b_2<AddPromoCodeFragment> {

    interface Factory extends e.a.b_2.a<AddPromoCodeFragment> {}
}
