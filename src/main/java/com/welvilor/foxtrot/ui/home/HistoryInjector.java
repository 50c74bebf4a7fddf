package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment;

/**
 * Parameterized with PerksIntroFragment from home.perks; Factory shares that type argument.
 */
public interface HistoryInjector extends dagger.android.AndroidInjector<PerksIntroFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<PerksIntroFragment> {}
}
