/*
 * Dagger-Android injector for DeliveryInstructionFragment; the nested Builder, an
 * AndroidInjector.Factory, produces the injector for each fragment instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.checkout.DeliveryInstructionFragment;

public interface LinesDetailComponent extends dagger.android.AndroidInjector<DeliveryInstructionFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<DeliveryInstructionFragment> {}
}
