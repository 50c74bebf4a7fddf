package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionFragment;

/**
 * Tied to DiscountDescriptionFragment; both type arguments must name this fragment.
 */
public interface CheckoutFooterComponent extends e.a.b_2<DiscountDescriptionFragment> {

    interface Builder extends e.a.b_2.a<DiscountDescriptionFragment> {}
}
