package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;

/**
 * Parameterized with AddNewCardFragment from the billing package; Factory shares that type
 * argument.
 */
public interface BillingFragmentInjector extends e.a.b_2<AddNewCardFragment> {

    interface Factory extends e.a.b_2.a<AddNewCardFragment> {}
}
