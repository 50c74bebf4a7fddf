package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.adapter.item.GetOneFragment;

/**
 * Tied to GetOneFragment; the Builder must name GetOneFragment too.
 */
public interface HomeCardComponent extends e.a.b_2<GetOneFragment> {
    interface Builder extends e.a.b_2.a<GetOneFragment> {}
}
