package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.billing.AddNewCardFragment;

/**
 * Parameterized with AddNewCardFragment, the same type BillingFragmentInjector uses.
 */
public interface HomeScreenInjector extends e.a.b_2<AddNewCardFragment> {

    interface Factory extends e.a.b_2.a<AddNewCardFragment> {}
}
