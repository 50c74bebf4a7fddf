package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.detail.HomeFragment;

/**
 * Parameterized with HomeFragment from home.detail; Factory shares that type argument.
 */
public interface PromoInjector extends dagger.android.AndroidInjector<HomeFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<HomeFragment> {}
}
