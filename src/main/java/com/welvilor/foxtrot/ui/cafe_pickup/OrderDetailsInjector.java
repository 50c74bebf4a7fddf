package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;

/**
 * Parameterized with PaymentCardListFragment; ReceiptInjector in the home package uses it too.
 */
public interface OrderDetailsInjector extends e.a.b_2<PaymentCardListFragment> {

    interface Factory extends e.a.b_2.a<PaymentCardListFragment> {}
}
