/*
 * Hands a RemoteMessage directly to a created FCMMessageService and inspects what the
 * NotificationManager shadow recorded. The test checks the notification's title and text, then the
 * URI and the target activity of the intent held by its content PendingIntent. single() fails the
 * test if the service posts no notification or more than one.
 */
package com.welvilor.foxtrot

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.welvilor.foxtrot.fcm.FCMMessageService
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message carrying a deep link becomes a notification that opens the linked screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class PushMessageTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun pushWithDeepLinkPostsANotificationThatOpensIt() {
        val service = Robolectric.buildService(FCMMessageService::class.java).create().get()
        // The deep link goes in the data map under "deep-link", while the title and body go in the
        // message's notification part.
        service.onMessageReceived(RemoteMessage("1234567890",
            mapOf("deep-link" to "foxtrot://feedback/1001"),
            RemoteMessage.Notification("How was your order?", "Tell us in a tap")))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("How was your order?", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Tell us in a tap", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The PendingIntent's shadow keeps the Intent it was made from, which is how the test
        // reaches the data URI.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Uri.parse("foxtrot://feedback/1001"), opens.data)
        assertEquals(FeedbackActivity::class.java.name,
            app.packageManager.resolveActivity(opens.setPackage(app.packageName), 0)!!.activityInfo.name)
    }
}
