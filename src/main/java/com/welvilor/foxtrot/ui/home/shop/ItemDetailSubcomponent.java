package com.welvilor.foxtrot.ui.home.shop;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

/**
 * Specialises e.a.b_2 for GetOneFragment; the Builder adds nothing either.
 */
public interface ItemDetailSubcomponent extends e.a.b_2<GetOneFragment> {
  interface Builder extends e.a.b_2.a<GetOneFragment> {
  }
}
