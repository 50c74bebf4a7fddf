package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.billing.BillingBottomSheet;

/**
 * Parameterized with BillingBottomSheet; the Builder below uses the same class.
 */
public interface BillingDialogInjector extends dagger.android.AndroidInjector<BillingBottomSheet> {

    interface Builder extends dagger.android.AndroidInjector.Factory<BillingBottomSheet> {}
}
