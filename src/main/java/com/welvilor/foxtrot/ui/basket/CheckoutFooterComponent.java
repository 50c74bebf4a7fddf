/*
 * Dagger-Android injector for DiscountDescriptionFragment; the nested Builder, an
 * AndroidInjector.Factory, produces the injector for each fragment instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionFragment;

public interface CheckoutFooterComponent extends dagger.android.AndroidInjector<DiscountDescriptionFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<DiscountDescriptionFragment> {}
}
