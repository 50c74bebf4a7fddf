package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.stores.LocationFragment;

/**
 * Parameterized with LocationFragment from home.stores; Factory shares that type argument.
 */
public interface SearchInjector extends e.a.b_2<LocationFragment> {

    interface Factory extends e.a.b_2.a<LocationFragment> {}
}
