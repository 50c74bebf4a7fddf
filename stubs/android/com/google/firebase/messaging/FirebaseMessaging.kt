// Stand-in for Firebase Cloud Messaging (firebase-messaging): the members the app calls. A device
// token comes from Google's servers, which no run here may reach, so asking for one fails, as on a
// device without Google services; messages are built and handed to the service by the caller.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forException(IllegalStateException("No messaging server can be reached"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** A received message: its sender, its data and, for display messages, its notification. */
class RemoteMessage(val from: String?, val data: Map<String, String>, val notification: Notification?) {
    class Notification(val title: String?, val body: String?)
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
