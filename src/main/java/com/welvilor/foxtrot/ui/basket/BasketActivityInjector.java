package com.welvilor.foxtrot.ui.basket;

public final class BasketActivityInjector {

    /**
     * Stores the injector in the activity field, overwriting any earlier value.
     */
    public static void inject(BasketActivity instance, e.a.c_2<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
