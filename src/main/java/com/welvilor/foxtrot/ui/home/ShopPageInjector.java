package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.shop.detail.ShopDetailFragment;

/**
 * Parameterized with ShopDetailFragment from home.shop.detail; Factory shares that type argument.
 */
public interface ShopPageInjector extends e.a.b_2<ShopDetailFragment> {

    interface Factory extends e.a.b_2.a<ShopDetailFragment> {}
}
