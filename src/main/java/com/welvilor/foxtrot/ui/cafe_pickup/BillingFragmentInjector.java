package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;

/**
 * Parameterized with AddNewCardFragment from the billing package; Factory shares that type
 * argument.
 */
public interface BillingFragmentInjector extends dagger.android.AndroidInjector<AddNewCardFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<AddNewCardFragment> {}
}
