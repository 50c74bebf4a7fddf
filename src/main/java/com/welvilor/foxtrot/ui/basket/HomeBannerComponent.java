package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment;

/**
 * Tied to OfferProductFragment; its Builder must use the same type argument.
 */
public interface HomeBannerComponent extends e.a.b_2<OfferProductFragment> {
    interface Builder extends e.a.b_2.a<OfferProductFragment> {}
}
