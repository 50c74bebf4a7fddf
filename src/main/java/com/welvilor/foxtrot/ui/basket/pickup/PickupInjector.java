/*
 * Fills two fields of an AddPromoCodeFragment2: injectListener sets cartViewModel, and injectStore
 * puts a CafePickupViewModel into cafePickupViewModularCartModel; each writes only its own field,
 * so call order does not matter.
 */
package com.welvilor.foxtrot.ui.basket.pickup;

import com.welvilor.foxtrot.ui.basket.cart.CartViewModel;
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupViewModel;

public final class PickupInjector {

    static public void injectListener(AddPromoCodeFragment2 instance, CartViewModel viewModel) {
        instance.cartViewModel = viewModel;
    }

    static public void injectStore(AddPromoCodeFragment2 instance, CafePickupViewModel viewModel) {
        instance.cafePickupViewModularCartModel = viewModel;
    }
}
