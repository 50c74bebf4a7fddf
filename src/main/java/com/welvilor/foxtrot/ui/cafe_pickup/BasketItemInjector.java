package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment;

/**
 * Parameterized with CompleteAccountFragment from basket.cart; Factory shares that type argument.
 */
public interface BasketItemInjector extends dagger.android.AndroidInjector<CompleteAccountFragment> {

    interface Factory extends dagger.android.AndroidInjector.Factory<CompleteAccountFragment> {}
}
