package com.welvilor.foxtrot.ui.feedback;

import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;

/**
 * Parameterized with BuyOneFragment from home.adapter.item; HeaderSectionInjector uses it too.
 */
public interface ReviewHeaderInjector extends e.a.b_2<BuyOneFragment> {

    interface Factory extends e.a.b_2.a<BuyOneFragment> {}
}
