/*
 * Injector interface and factory typed to AddNewCardFragment, the same type
 * BillingFragmentInjector uses.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;

public interface HomeScreenInjector extends dagger.android.AndroidInjector<AddNewCardFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<AddNewCardFragment> {}
}
