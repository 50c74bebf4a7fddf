package com.welvilor.foxtrot.ui.basket;

import com.welvilor.foxtrot.ui.home.perks.PerksIntroFragment;

/**
 * Tied to PerksIntroFragment; its Builder must carry the same type argument.
 */
public interface HomeComponent extends e.a.b_2<PerksIntroFragment> {
    interface Builder extends e.a.b_2.a<PerksIntroFragment> {}
}
