package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.NestedFragmentDialog;

/**
 * Parameterized with NestedFragmentDialog from the basket package; Builder shares that type.
 */
public interface BasketSummaryInjector extends dagger.android.AndroidInjector<NestedFragmentDialog> {

    interface Builder extends dagger.android.AndroidInjector.Factory<NestedFragmentDialog> {}
}
