package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.shop.ShopFragment;

/**
 * Parameterized with ShopFragment from home.shop; Factory shares that type argument.
 */
public interface ShopSectionInjector extends e.a.b_2<ShopFragment> {

    interface Factory extends e.a.b_2.a<ShopFragment> {}
}
