/*
 * Dagger-Android injector for OfferProductFragment; its nested Builder, an
 * AndroidInjector.Factory, creates the injector for a given fragment.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;

public interface HomeBannerComponent extends dagger.android.AndroidInjector<OfferProductFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<OfferProductFragment> {}
}
