package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment;

/**
 * Tied to CheckoutFragment; change both type arguments together or neither.
 */
public interface LinesComponent extends e.a.b_2<CheckoutFragment> {

    interface Builder extends e.a.b_2.a<CheckoutFragment> {}
}
