package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.perks.PerksFragment;

/**
 * Parameterized with PerksFragment from home.perks; Factory shares that type argument.
 */
public interface OrderInjector extends dagger.android.AndroidInjector<PerksFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PerksFragment> {}
}
