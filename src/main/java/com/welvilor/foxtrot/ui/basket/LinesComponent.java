/*
 * Dagger-Android injector for CheckoutFragment, whose nested Builder is the
 * AndroidInjector.Factory that yields one per instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment;

public interface LinesComponent extends dagger.android.AndroidInjector<CheckoutFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CheckoutFragment> {}
}
