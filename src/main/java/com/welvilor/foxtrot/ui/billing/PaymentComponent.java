package com.welvilor.foxtrot.ui.billing;

/**
 * Tied to AddNewCardFragment, the same type BasketComponent uses.
 */
public interface PaymentComponent extends e.a.b_2<AddNewCardFragment> {

    interface Builder extends e.a.b_2.a<AddNewCardFragment> {}
}
