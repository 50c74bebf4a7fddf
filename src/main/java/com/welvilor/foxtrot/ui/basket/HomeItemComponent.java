package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;

/**
 * Tied to BuyOneFragment; its Builder must carry the same type argument.
 */
public interface HomeItemComponent extends e.a.b_2<BuyOneFragment> {
    interface Builder extends e.a.b_2.a<BuyOneFragment> {}
}
