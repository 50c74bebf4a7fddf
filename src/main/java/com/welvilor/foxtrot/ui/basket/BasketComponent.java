package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;

/**
 * Tied to AddNewCardFragment; PaymentComponent in the billing package names the same type.
 */
public interface BasketComponent extends e.a.b_2<AddNewCardFragment> {
    interface Builder extends e.a.b_2.a<AddNewCardFragment> {}
}
