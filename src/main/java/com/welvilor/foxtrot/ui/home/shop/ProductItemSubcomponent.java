package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment;

/**
 * Specialises e.a.b_2 for OffersHowItWorksFragment from the offers package.
 */
public interface ProductItemSubcomponent extends dagger.android.AndroidInjector<OffersHowItWorksFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<OffersHowItWorksFragment> {
  }
}
