/*
 * Dagger-Android injector for OffersHowItWorksFragment; the nested Builder, an
 * AndroidInjector.Factory, produces the injector for each fragment instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;

public interface HomeFooterComponent extends dagger.android.AndroidInjector<OffersHowItWorksFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<OffersHowItWorksFragment> {}
}
