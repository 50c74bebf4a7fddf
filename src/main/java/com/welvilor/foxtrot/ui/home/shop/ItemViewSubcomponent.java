package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;

/**
 * Specialises e.a.b_2 for OfferProductFragment; declares no members of its own.
 */
public interface ItemViewSubcomponent extends dagger.android.AndroidInjector<OfferProductFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<OfferProductFragment> {
  }
}
