package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;

/**
 * Parameterized with OffersHowItWorksFragment from home.offers.howitworks; Factory shares that
 * type.
 */
public interface WishlistInjector extends dagger.android.AndroidInjector<OffersHowItWorksFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<OffersHowItWorksFragment> {}
}
