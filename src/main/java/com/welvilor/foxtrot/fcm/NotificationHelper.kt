/*
 * Turns an incoming push into a system notification. showRemoteMessage chooses the tap target from
 * the message data: either the deep link as a VIEW intent or HomeActivity. postNotification then
 * builds and posts the notification with that intent wrapped in a one-shot PendingIntent.
 * Notification ids come from the message's id field when it parses as an integer, and otherwise
 * from a process-wide counter.
 */
package com.welvilor.foxtrot.fcm

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.foxtrotco.android.R
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicInteger

object NotificationHelper {

    @TargetApi(5)
    private fun postNotification(context: Context, title: String?, body: String?, intent: Intent, notificationId: Int?) {
        val defaultChannel = "fcm_default_channel"
        // From Android O on, a notification needs a channel, so the default channel is registered
        // before posting; registering an existing id again does not reset the importance the user
        // chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(defaultChannel, "default_channel", NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.description = "default_channel"

            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(mChannel)

            val defaultNotificationBuilder = NotificationCompat.Builder(context, defaultChannel).apply {
                // -1 asks for all default sound, lights and vibration, and priority 1 means high
                // priority on versions that predate channels.
                setDefaults(-1)
                setSmallIcon(R.drawable.ic_logo_transparent_bg)
                setContentTitle(title)
                setContentText(body)
                setPriority(1)
                setTicker(context.getString(R.string.app_name))
                setColor(ContextCompat.getColor(context, R.color.colorAccent))
                // When the message has no id, the request code here and the notification id below
                // each draw a separate counter value. Apps targeting Android 12 and later must set
                // a mutability flag such as FLAG_IMMUTABLE.
                setContentIntent(PendingIntent.getActivity(context, notificationId ?: NotificationIdGenerator.nextId(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
                setVibrate(longArrayOf(0L))
                setAutoCancel(true)
            }
            manager.notify(notificationId ?: NotificationIdGenerator.nextId(), defaultNotificationBuilder.build())
        } else {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val defaultNotificationBuilder = NotificationCompat.Builder(context, defaultChannel).apply {
                setDefaults(-1)
                setSmallIcon(R.drawable.ic_logo_transparent_bg)
                setContentTitle(title)
                setContentText(body)
                setPriority(1)
                setTicker(context.getString(R.string.app_name))
                setColor(ContextCompat.getColor(context, R.color.colorAccent))
                setContentIntent(PendingIntent.getActivity(context, notificationId ?: NotificationIdGenerator.nextId(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
                setVibrate(longArrayOf(0L))
                setAutoCancel(true)
            }
            notificationManager.notify(notificationId ?: NotificationIdGenerator.nextId(), defaultNotificationBuilder.build())
        }
    }

    /**
     * Starts at 0, so the first id handed out is 1; AtomicInteger keeps it correct across threads,
     * and the count starts over when the process restarts.
     */
    object NotificationIdGenerator {
        private val counter = AtomicInteger(0)

        fun nextId(): Int {
            return counter.incrementAndGet()
        }
    }

    fun showRemoteMessage(context: Context, title: String?, body: String?, remoteMessage: RemoteMessage) {
        // A message with an empty data map posts nothing. A missing or empty deep-link value falls
        // back to the home screen. An id of 42 is used as given, while a non-numeric id becomes
        // null and a counter value is used instead.
        if (!remoteMessage.data.isEmpty()) {
            val intent = remoteMessage.data["deep-link"]?.let { deepLink ->
                if (deepLink.isEmpty()) {
                    buildHomeIntent(context)
                } else {
                    buildDeepLinkIntent(context, deepLink)
                }
            } ?: buildHomeIntent(context)
            postNotification(context, title, body, intent, remoteMessage.data["id"]?.toIntOrNull())
        }
    }

    private fun buildDeepLinkIntent(context: Context, deepLink: String): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(deepLink)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    private fun buildHomeIntent(context: Context): Intent {
        val intent = Intent(context, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }
    
}
