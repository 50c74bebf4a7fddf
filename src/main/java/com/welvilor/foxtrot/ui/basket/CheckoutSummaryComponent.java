/*
 * Dagger-Android injector for CartFragment, whose nested Builder is the AndroidInjector.Factory
 * that yields one per instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.cart.CartFragment;

public interface CheckoutSummaryComponent extends dagger.android.AndroidInjector<CartFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CartFragment> {}
}
