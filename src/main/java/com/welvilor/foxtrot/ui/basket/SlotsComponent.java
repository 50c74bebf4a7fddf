/*
 * Dagger-Android injector for GiftingOptionsFragment; its nested Builder, an
 * AndroidInjector.Factory, creates the injector for a given fragment.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.gifting.GiftingOptionsFragment;

public interface SlotsComponent extends dagger.android.AndroidInjector<GiftingOptionsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GiftingOptionsFragment> {}
}
