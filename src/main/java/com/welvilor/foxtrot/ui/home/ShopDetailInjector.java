package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.shop.detail.SubCategoryFilterFragment;

/**
 * Parameterized with SubCategoryFilterFragment from home.shop.detail; Factory shares that type.
 */
public interface ShopDetailInjector extends dagger.android.AndroidInjector<SubCategoryFilterFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<SubCategoryFilterFragment> {}
}
