package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;

/**
 * Parameterized with OffersHowItWorksFragment from home.offers.howitworks; Factory shares that
 * type.
 */
public interface WishlistInjector extends e.a.b_2<OffersHowItWorksFragment> {

    interface Factory extends e.a.b_2.a<OffersHowItWorksFragment> {}
}
