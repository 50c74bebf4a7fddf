package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.detail.EventDetailFragment;

/**
 * Parameterized with EventDetailFragment from home.detail; Factory shares that type argument.
 */
public interface ShopListInjector extends e.a.b_2<EventDetailFragment> {

    interface Factory extends e.a.b_2.a<EventDetailFragment> {}
}
