package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;

/**
 * Parameterized with OfferProductFragment from home.adapter.item; CheckoutInjector uses it too.
 */
public interface CommentInjector extends e.a.b_2<OfferProductFragment> {

    interface Factory extends e.a.b_2.a<OfferProductFragment> {}
}
