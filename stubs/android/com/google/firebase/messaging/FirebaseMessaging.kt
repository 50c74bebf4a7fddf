// Stand-in for Firebase Cloud Messaging (firebase-messaging): the members the app calls. Google's
// servers can't be reached here, so the device token is made here, one for this install, as a device
// with Google services hands one out; messages are built and handed to the service by the caller.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val installToken by lazy { "fcm-" + UUID.randomUUID() }

    val token: Task<String>
        get() = Tasks.forResult(installToken)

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
