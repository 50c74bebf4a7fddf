package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;

/**
 * Parameterized with OfferProductFragment; CommentInjector in the feedback package uses it too.
 */
public interface CheckoutInjector extends e.a.b_2<OfferProductFragment> {

    interface Factory extends e.a.b_2.a<OfferProductFragment> {}
}
