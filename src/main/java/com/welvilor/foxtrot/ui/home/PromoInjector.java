package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.detail.HomeFragment;

/**
 * Parameterized with HomeFragment from home.detail; Factory shares that type argument.
 */
public interface PromoInjector extends e.a.b_2<HomeFragment> {

    interface Factory extends e.a.b_2.a<HomeFragment> {}
}
