// Stand-in for the Iterable SDK's IterableFirebaseMessagingService (com.iterable:iterableapi is
// not served here): the two static hooks the app's FirebaseMessagingService calls.
package com.iterable.iterableapi;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService {
    /**
     * Returns whether the message is one of Iterable's (its data carries an "itbl" payload). The
     * real SDK shows those itself; this stand-in leaves every message to the app.
     */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return remoteMessage != null && remoteMessage.getData().containsKey("itbl");
    }

    /** A new FCM token: registers the device for push again. */
    public static void handleTokenRefresh() {
        IterableApi.getInstance().registerForPush();
    }
}
