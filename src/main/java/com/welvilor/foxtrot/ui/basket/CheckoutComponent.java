package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.cart.AddressDataFragment;

/**
 * Tied to AddressDataFragment; keep the Builder's type parameter the same.
 */
public interface CheckoutComponent extends e.a.b_2<AddressDataFragment> {

    interface Builder extends e.a.b_2.a<AddressDataFragment> {}
}
