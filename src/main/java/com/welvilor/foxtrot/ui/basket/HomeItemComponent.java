/*
 * Dagger-Android injector for BuyOneFragment, whose nested Builder is the AndroidInjector.Factory
 * that yields one per instance.
 */
package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;

public interface HomeItemComponent extends dagger.android.AndroidInjector<BuyOneFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<BuyOneFragment> {}
}
