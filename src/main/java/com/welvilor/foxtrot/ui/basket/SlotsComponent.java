package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.basket.gifting.GiftingOptionsFragment;

/**
 * Tied to GiftingOptionsFragment; both type arguments must stay the same.
 */
public interface SlotsComponent extends e.a.b_2<GiftingOptionsFragment> {
    interface Builder extends e.a.b_2.a<GiftingOptionsFragment> {}
}
