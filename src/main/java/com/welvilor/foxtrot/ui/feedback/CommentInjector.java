/*
 * Injector interface and factory typed to OfferProductFragment from home.adapter.item, the type
 * CheckoutInjector also uses.
 */
package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;

public interface CommentInjector extends dagger.android.AndroidInjector<OfferProductFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<OfferProductFragment> {}
}
