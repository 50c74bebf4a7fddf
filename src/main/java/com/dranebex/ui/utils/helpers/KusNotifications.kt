/*
 * Creates a high-importance notification channel and posts chat notifications to it for in-app
 * messages, satisfaction prompts and pushes. Each notification's id is the hash of its
 * conversation id, so a newer notification for the same conversation replaces the older one.
 * Tapping a notification opens KusMainActivity with the conversation id in its extras. The pending
 * intent uses the same hash as its request code, so each conversation keeps its own intent.
 */
package com.dranebex.ui.utils.helpers

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.KusPushNotification
import com.dranebex.ui.activities.KusMainActivity
import com.dranebex.core.utils.log.KusLog

/**
 * The channel id both when creating the channel and when building each notification.
 */
internal const val DRANEBEX_NOTIFICATION_CHANNEL = "dranebex_chat"

/** The channel the SDK's chat notifications go to. */
fun createDranebexNotificationChannel(application: Application) {
    // Notification channels only exist from API 26 on. On older versions NotificationCompat
    // ignores the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(DRANEBEX_NOTIFICATION_CHANNEL, "Support chat", NotificationManager.IMPORTANCE_HIGH)
        application.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}

/** Notifications for chat events that no open chat screen shows. */
internal object KusNotificationService {
    /**
     * setAutoCancel dismisses the notification when it is tapped.
     */
    private fun notify(context: Context, id: String, title: String?, text: String?, contentIntent: PendingIntent? = null) {
        val notification = NotificationCompat.Builder(context, DRANEBEX_NOTIFICATION_CHANNEL)
            .setContentIntent(contentIntent)
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        try {
            // If posting is refused with a SecurityException, the error is logged and the
            // notification is dropped; nothing is thrown to the caller.
            NotificationManagerCompat.from(context).notify(id.hashCode(), notification)
        } catch (e: SecurityException) {
            KusLog.kusLogError("Notification not allowed", e)
        }
    }

    /**
     * A message without a conversation id falls back to the message's own id and gets no content
     * intent, so tapping it only dismisses it.
     */
    fun showInAppNotification(chatMessage: KusChatMessage, context: Context) =
        notify(context, chatMessage.conversationId ?: chatMessage.id,
            chatMessage.sentByUser?.displayName ?: chatMessage.sentByUser?.name, chatMessage.body,
            chatMessage.conversationId?.let { openConversation(context, it) })

    /**
     * A null org gives the notification no title.
     */
    fun showSatisfactionNotification(conversationId: String, org: KusUser?, satisfaction: KusSatisfaction, context: Context) =
        notify(context, conversationId, org?.displayName, satisfaction.introduction, openConversation(context, conversationId))

    /** A push message's notification; tapping it opens the SDK's screens on the message's conversation. */
    fun showPushNotification(push: KusPushNotification, context: Context) =
        notify(context, push.sessionId, push.kusUser?.displayName ?: push.kusUser?.name, push.chatMessage,
            openConversation(context, push.sessionId))

    /** Tapping a chat notification opens the SDK's screens on its conversation. */
    private fun openConversation(context: Context, conversationId: String): PendingIntent {
        val intent = Intent(context, KusMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("openConversationWithId", conversationId)
            // The key is sent with an explicit null value, so no default message is passed.
            putExtra("openNewConversationWithDefaultMessage", null as String?)
            // This is the same hash used as the notification id in notify, so the activity can
            // match the two.
            putExtra("pushNotificationId", conversationId.hashCode())
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same
        // request code. FLAG_IMMUTABLE is required for pending intents on recent Android versions.
        return PendingIntent.getActivity(context, conversationId.hashCode(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
