package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment;

/**
 * Parameterized with CompleteAccountFragment from basket.cart; Factory shares that type argument.
 */
public interface BasketItemInjector extends e.a.b_2<CompleteAccountFragment> {

    interface Factory extends e.a.b_2.a<CompleteAccountFragment> {}
}
