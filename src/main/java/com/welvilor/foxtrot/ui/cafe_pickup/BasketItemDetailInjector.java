package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionSheet;

/**
 * Parameterized with DiscountDescriptionSheet from basket.cart; Factory shares that type argument.
 */
public interface BasketItemDetailInjector extends e.a.b_2<DiscountDescriptionSheet> {

    interface Factory extends e.a.b_2.a<DiscountDescriptionSheet> {}
}
