/*
 * Stores a Dagger-Android DispatchingAndroidInjector in a BillingActivity's
 * dispatchingAndroidInjector field.
 */
package com.welvilor.foxtrot.ui.billing;

public final class BillingActivityInjector {

    public static void inject(BillingActivity instance, dagger.android.DispatchingAndroidInjector<Object> injector) {
        instance.dispatchingAndroidInjector = injector;
    }
}
