/*
 * Dagger-Android injector for AddressDataFragment; its nested Builder, an AndroidInjector.Factory,
 * creates the injector for a given fragment.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.cart.AddressDataFragment;

public interface CheckoutComponent extends dagger.android.AndroidInjector<AddressDataFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<AddressDataFragment> {}
}
