package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionSheet;

/**
 * Parameterized with DiscountDescriptionSheet from basket.cart; Builder shares that type argument.
 */
public interface BasketItemDetailInjector extends dagger.android.AndroidInjector<DiscountDescriptionSheet> {

    interface Builder extends dagger.android.AndroidInjector.Factory<DiscountDescriptionSheet> {}
}
