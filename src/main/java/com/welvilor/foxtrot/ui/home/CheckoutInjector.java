/*
 * Injector interface and factory typed to OfferProductFragment from home.adapter.item, as
 * CommentInjector also is.
 */
package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;

public interface CheckoutInjector extends dagger.android.AndroidInjector<OfferProductFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<OfferProductFragment> {}
}
