package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.stores.StoresFragment;

/**
 * Parameterized with StoresFragment from home.stores; Factory shares that type argument.
 */
public interface CartInjector extends e.a.b_2<StoresFragment> {

    interface Factory extends e.a.b_2.a<StoresFragment> {}
}
