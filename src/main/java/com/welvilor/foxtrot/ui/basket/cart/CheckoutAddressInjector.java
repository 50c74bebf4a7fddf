/*
 * Stores the given AddressViewModel in an AddressDataFragment's addressViewModel field,
 * overwriting any earlier value.
 */
package com.welvilor.foxtrot.ui.basket.cart;

import com.welvilor.foxtrot.ui.address.AddressViewModel;

public final class CheckoutAddressInjector {

    static public void inject(AddressDataFragment instance, AddressViewModel viewModel) {
        instance.addressViewModel = viewModel;

    }
}
