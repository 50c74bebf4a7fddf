/*
 * Dagger-Android injector for CompleteAccountFragment; its nested Builder, an
 * AndroidInjector.Factory, creates the injector for a given fragment.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment;

public interface CheckoutTotalComponent extends dagger.android.AndroidInjector<CompleteAccountFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CompleteAccountFragment> {}
}
