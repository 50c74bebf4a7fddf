package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;

/**
 * Injector interface and factory typed to BuyOneFragment from home.adapter.item, as
 * HeaderSectionInjector also is.
 */
public interface ReviewHeaderInjector extends dagger.android.AndroidInjector<BuyOneFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<BuyOneFragment> {}
}
