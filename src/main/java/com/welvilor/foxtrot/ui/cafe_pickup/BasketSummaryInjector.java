package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.NestedFragmentDialog;

/**
 * Parameterized with NestedFragmentDialog from the basket package; Factory shares that type.
 */
public interface BasketSummaryInjector extends e.a.b_2<NestedFragmentDialog> {

    interface Factory extends e.a.b_2.a<NestedFragmentDialog> {}
}
