package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;

/**
 * Parameterized with AddNewCardFragment from the billing package; Builder shares that type
 * argument.
 */
public interface BillingFragmentInjector extends dagger.android.AndroidInjector<AddNewCardFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<AddNewCardFragment> {}
}
