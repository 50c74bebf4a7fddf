package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.billing.BillingBottomSheet;

/**
 * Parameterized with BillingBottomSheet; the Factory below uses the same class.
 */
public interface BillingDialogInjector extends e.a.b_2<BillingBottomSheet> {

    interface Factory extends e.a.b_2.a<BillingBottomSheet> {}
}
