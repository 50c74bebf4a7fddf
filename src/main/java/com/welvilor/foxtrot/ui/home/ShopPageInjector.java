package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.shop.detail.ShopDetailFragment;

/**
 * Parameterized with ShopDetailFragment from home.shop.detail; Factory shares that type argument.
 */
public interface ShopPageInjector extends dagger.android.AndroidInjector<ShopDetailFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ShopDetailFragment> {}
}
