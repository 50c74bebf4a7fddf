/*
 * Receives Firebase Cloud Messaging events and hands each one to Iterable's handler first. It then
 * logs the message and, when the message carries a notification payload, builds a local
 * notification through NotificationHelper. New tokens trigger Iterable's token refresh.
 */
package com.welvilor.foxtrot.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService

class FCMMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)
        Log.d("FCM", "From: " + remoteMessage.from)
        Log.d("FCM", "Message Notification: " + remoteMessage.data)
        // Data-only messages stop here, and NotificationHelper still posts nothing unless the data
        // map is non-empty.
        if (remoteMessage.notification != null) {
            Log.d("FCM", "Message Notification Body: " + remoteMessage.notification?.body)
            showNotification(remoteMessage)
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val title: String? = if (remoteMessage.notification != null) remoteMessage.notification!!.title else ""
        val body: String? = if (remoteMessage.notification != null) remoteMessage.notification!!.body else ""
        NotificationHelper.showRemoteMessage(this, title, body, remoteMessage)
    }

    override fun onNewToken(token: String) {
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

}
