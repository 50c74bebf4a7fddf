/*
 * Sets an AddressActivityList's addressViewModel field to the AddressViewModel passed in.
 */
package com.welvilor.foxtrot.ui.address;

public final class AddressListInjector {

    public static void inject(AddressActivityList instance, AddressViewModel viewModel) {
        instance.addressViewModel = viewModel;
    }
}
