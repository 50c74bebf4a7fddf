package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.detail.EventDetailFragment;

/**
 * Parameterized with EventDetailFragment from home.detail; Factory shares that type argument.
 */
public interface ShopListInjector extends dagger.android.AndroidInjector<EventDetailFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<EventDetailFragment> {}
}
