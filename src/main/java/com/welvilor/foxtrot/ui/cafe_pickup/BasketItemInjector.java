package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment;

/**
 * Parameterized with CompleteAccountFragment from basket.cart; Builder shares that type argument.
 */
public interface BasketItemInjector extends dagger.android.AndroidInjector<CompleteAccountFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CompleteAccountFragment> {}
}
