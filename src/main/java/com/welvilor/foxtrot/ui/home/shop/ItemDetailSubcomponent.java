package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

/**
 * Specialises e.a.b_2 for GetOneFragment; the Builder adds nothing either.
 */
public interface ItemDetailSubcomponent extends dagger.android.AndroidInjector<GetOneFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<GetOneFragment> {
  }
}
