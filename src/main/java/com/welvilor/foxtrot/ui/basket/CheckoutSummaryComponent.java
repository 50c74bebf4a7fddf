package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.cart.CartFragment;

/**
 * Tied to CartFragment; the Builder must name CartFragment as well.
 */
public interface CheckoutSummaryComponent extends e.a.b_2<CartFragment> {

    interface Builder extends e.a.b_2.a<CartFragment> {}
}
