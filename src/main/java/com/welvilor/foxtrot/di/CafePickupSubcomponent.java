/*
 * Declares an AndroidInjector for CafePickupActivity, with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity;

import dagger.android.AndroidInjector;

public interface CafePickupSubcomponent extends AndroidInjector<CafePickupActivity> {

    interface Builder extends AndroidInjector.Factory<CafePickupActivity> {
    }

}
