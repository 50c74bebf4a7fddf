package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.shop.detail.SubCategoryFilterFragment;

/**
 * Parameterized with SubCategoryFilterFragment from home.shop.detail; Factory shares that type.
 */
public interface ShopDetailInjector extends e.a.b_2<SubCategoryFilterFragment> {

    interface Factory extends e.a.b_2.a<SubCategoryFilterFragment> {}
}
