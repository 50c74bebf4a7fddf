/*
 * Copies two supplied dependencies into fields of a CafePickupActivity, one static method per
 * field; the two methods are independent and can be called in either order.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.ui.address.AddressViewModel;

public final class CafePickupActivityInjector {

    public static void injectAddressHelper(
            CafePickupActivity activity,
            AddressViewModel addressViewModel) {
        activity.addressViewModel = addressViewModel;
    }

    public static void injectAndroidInjector(
            CafePickupActivity activity,
            dagger.android.DispatchingAndroidInjector<Object> androidInjector) {
        activity.dispatchingAndroidInjector = androidInjector;
    }
}
