package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.stores.EventsFragment;

/**
 * Parameterized with EventsFragment from home.stores; Factory shares that type argument.
 */
public interface CategoryListInjector extends dagger.android.AndroidInjector<EventsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<EventsFragment> {}
}
