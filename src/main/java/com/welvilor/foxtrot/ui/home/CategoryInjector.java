package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.stores.EventInfoFragment;

/**
 * Parameterized with EventInfoFragment from home.stores; Factory shares that type argument.
 */
public interface CategoryInjector extends e.a.b_2<EventInfoFragment> {

    interface Factory extends e.a.b_2.a<EventInfoFragment> {}
}
