/*
 * Dagger-Android injector for AddPromoCodeFragment2; its public nested Builder, an
 * AndroidInjector.Factory, creates the injector for a given fragment.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2;

public interface PickupComponent extends dagger.android.AndroidInjector<AddPromoCodeFragment2> {

    public interface Builder extends dagger.android.AndroidInjector.Factory<AddPromoCodeFragment2> {}
}
