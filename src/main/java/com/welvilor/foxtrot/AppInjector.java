/*
 * Static setters that write a dispatching injector and a preferences object straight into fields
 * of a FoxtrotApp instance, one field per method.
 */
package com.welvilor.foxtrot;

import com.welvilor.foxtrot.util.AppPreferences;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjector {

    public static void setEventHandler(FoxtrotApp app, DispatchingAndroidInjector<Object> eventHandler) {
        app.dispatchingAndroidInjector = eventHandler;
    }

    public static void setSessionManager(FoxtrotApp app, AppPreferences appPreference) {
        app.prefUtils = appPreference;
    }
}
