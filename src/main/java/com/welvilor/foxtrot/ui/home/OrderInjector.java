package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.perks.PerksFragment;

/**
 * Parameterized with PerksFragment from home.perks; Factory shares that type argument.
 */
public interface OrderInjector extends e.a.b_2<PerksFragment> {

    interface Factory extends e.a.b_2.a<PerksFragment> {}
}
