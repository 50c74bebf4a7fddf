package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.stores.StoresFragment;

/**
 * Parameterized with StoresFragment from home.stores; Factory shares that type argument.
 */
public interface CartInjector extends dagger.android.AndroidInjector<StoresFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<StoresFragment> {}
}
