package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;

/**
 * Parameterises e.a.b_2 with BuyOneFragment and adds no members.
 */
public interface ItemHolderSubcomponent extends dagger.android.AndroidInjector<BuyOneFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<BuyOneFragment> {
  }
}
