/*
 * Declares an AndroidInjector for AddressActivityList, plus a nested Builder that serves as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.address.AddressActivityList;

import dagger.android.AndroidInjector;

public interface AddressListSubcomponent extends AndroidInjector<AddressActivityList> {

    interface Builder extends AndroidInjector.Factory<AddressActivityList> {
    }

}
