/*
 * Injector interface and factory typed to BuyOneFragment, the same type argument
 * ReviewHeaderInjector uses.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;

public interface HeaderSectionInjector extends dagger.android.AndroidInjector<BuyOneFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<BuyOneFragment> {}
}
