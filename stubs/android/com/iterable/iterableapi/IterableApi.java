// Stand-in for the Iterable marketing SDK's IterableApi (com.iterable:iterableapi is not served
// here): the members the app calls. There is no Iterable backend on this machine, so it only keeps
// what it was given and counts push registrations.
package com.iterable.iterableapi;

import android.content.Context;

public class IterableApi {
    private static final IterableApi sharedInstance = new IterableApi();

    private Context context;
    private String apiKey;
    private IterableConfig config;
    private int pushRegistrations;
    private final IterableInAppManager inAppManager = new IterableInAppManager();

    IterableApi() {
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        sharedInstance.context = context != null ? context.getApplicationContext() : null;
        sharedInstance.apiKey = apiKey;
        sharedInstance.config = config != null ? config : new IterableConfig.Builder().build();
    }

    public static IterableApi getInstance() {
        return sharedInstance;
    }

    /** Registers this device's push token with Iterable (here: counted). */
    public void registerForPush() {
        pushRegistrations++;
    }

    /** The in-app message manager (here: one that holds no messages). */
    public IterableInAppManager getInAppManager() {
        return inAppManager;
    }
}
