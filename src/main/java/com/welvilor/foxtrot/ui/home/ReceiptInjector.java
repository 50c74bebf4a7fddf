package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;

/**
 * Parameterized with PaymentCardListFragment; OrderDetailsInjector in cafe_pickup uses it too.
 */
public interface ReceiptInjector extends e.a.b_2<PaymentCardListFragment> {

    interface Factory extends e.a.b_2.a<PaymentCardListFragment> {}
}
