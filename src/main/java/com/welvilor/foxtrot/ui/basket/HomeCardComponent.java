/*
 * Dagger-Android injector for GetOneFragment, whose nested Builder is the AndroidInjector.Factory
 * that yields one per instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

public interface HomeCardComponent extends dagger.android.AndroidInjector<GetOneFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GetOneFragment> {}
}
