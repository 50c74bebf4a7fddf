package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

/**
 * Specialises AndroidInjector for GetOneFragment; the Builder adds nothing either.
 */
public interface ItemDetailSubcomponent extends dagger.android.AndroidInjector<GetOneFragment> {
  interface Builder extends dagger.android.AndroidInjector.Factory<GetOneFragment> {
  }
}
