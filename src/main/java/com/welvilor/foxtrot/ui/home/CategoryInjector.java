package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.stores.EventInfoFragment;

/**
 * Parameterized with EventInfoFragment from home.stores; Factory shares that type argument.
 */
public interface CategoryInjector extends dagger.android.AndroidInjector<EventInfoFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<EventInfoFragment> {}
}
