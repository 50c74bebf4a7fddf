package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.stores.EventsFragment;

/**
 * Parameterized with EventsFragment from home.stores; Factory shares that type argument.
 */
public interface CategoryListInjector extends e.a.b_2<EventsFragment> {

    interface Factory extends e.a.b_2.a<EventsFragment> {}
}
