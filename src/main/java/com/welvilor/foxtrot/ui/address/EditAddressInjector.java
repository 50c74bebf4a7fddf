/*
 * Sets an EditAddressActivity's addressViewModel field to the AddressViewModel passed in.
 */
package com.welvilor.foxtrot.ui.address;

public final class EditAddressInjector {

    public static void inject(EditAddressActivity instance, AddressViewModel viewModel) {
        instance.addressViewModel = viewModel;
    }
}
