package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment;

/**
 * Parameterized with PerksIntroFragment from home.perks; Factory shares that type argument.
 */
public interface HistoryInjector extends e.a.b_2<PerksIntroFragment> {

    interface Factory extends e.a.b_2.a<PerksIntroFragment> {}
}
