package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.stores.LocationFragment;

/**
 * Parameterized with LocationFragment from home.stores; Factory shares that type argument.
 */
public interface SearchInjector extends dagger.android.AndroidInjector<LocationFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<LocationFragment> {}
}
