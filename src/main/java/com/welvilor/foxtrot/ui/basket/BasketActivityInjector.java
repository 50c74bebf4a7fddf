/*
 * Stores a Dagger-Android DispatchingAndroidInjector in a BasketActivity's
 * dispatchingAndroidInjector field, assigning the reference as given.
 */
package com.welvilor.foxtrot.ui.basket;

public final class BasketActivityInjector {

    public static void inject(BasketActivity instance, dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
