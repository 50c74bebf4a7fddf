/*
 * Declares an AndroidInjector for EditAddressActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.address.EditAddressActivity;

import dagger.android.AndroidInjector;

public interface EditAddressSubcomponent extends AndroidInjector<EditAddressActivity> {

    interface Builder extends AndroidInjector.Factory<EditAddressActivity> {
    }

}
