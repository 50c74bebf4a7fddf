package com.welvilor.foxtrot.ui.home;

import com.welvilor.foxtrot.ui.home.adapter.item.BuyOneFragment;

/**
 * Parameterized with BuyOneFragment; ReviewHeaderInjector in the feedback package uses it too.
 */
public interface HeaderSectionInjector extends e.a.b_2<BuyOneFragment> {

    interface Factory extends e.a.b_2.a<BuyOneFragment> {}
}
