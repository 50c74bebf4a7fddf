package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.shop.ShopFragment;

/**
 * Parameterized with ShopFragment from home.shop; Factory shares that type argument.
 */
public interface ShopSectionInjector extends dagger.android.AndroidInjector<ShopFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<ShopFragment> {}
}
