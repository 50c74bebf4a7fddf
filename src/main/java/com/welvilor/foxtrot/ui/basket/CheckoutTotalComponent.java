package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment;

/**
 * Tied to CompleteAccountFragment; its Builder must use that same fragment type.
 */
public interface CheckoutTotalComponent extends e.a.b_2<CompleteAccountFragment> {

    interface Builder extends e.a.b_2.a<CompleteAccountFragment> {}
}
