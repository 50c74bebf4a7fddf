/*
 * Declares a dagger-android injector and its factory, both typed to PaymentCardListFragment from
 * the billing package.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment;

public interface OrderDetailsInjector extends dagger.android.AndroidInjector<PaymentCardListFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PaymentCardListFragment> {}
}
