package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;

/**
 * Tied to OffersHowItWorksFragment; keep both type arguments on this fragment.
 */
public interface HomeFooterComponent extends e.a.b_2<OffersHowItWorksFragment> {
    interface Builder extends e.a.b_2.a<OffersHowItWorksFragment> {}
}
