/*
 * Logs in through Jobs3Kit in @Before and builds a splash activity to serve as the navigation
 * host. The test opens the support chat the way the host's navigation controller does and builds
 * the started SupportChatActivity. It then waits for that activity to start a chat screen with the
 * chat-only widget type and to finish itself.
 */
package com.welvilor.foxtrot

import android.app.Application
import com.welvilor.foxtrot.Jobs3Kit.waitFor
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.ui.support.SupportChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The support chat, opened as home's menu opens it, against the REST stand-in (the chat servers are not started). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class SupportJobsTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var host: BaseActivity

    @Before
    fun logIn() {
        Jobs3Kit.logIn(app, server)
        host = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Test
    fun supportChatFetchesItsTokenAndOpensTheChat() {
        // "home" is passed as the place the chat is opened from.
        host.navigationController.openSupportChat(host, "home")
        val chat = Robolectric.buildActivity(SupportChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val opened = waitFor {
            // generateSequence drains the queue of started intents until it is empty, keeping the
            // first one whose class name ends in the given suffix; non-matching intents are
            // discarded. waitFor repeats the drain until a match appears.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className?.endsWith("KusMainActivity") == true }
        }
        assertEquals("CHAT_ONLY", opened?.getStringExtra("widget_type"))
        // The support activity is expected to close once it has handed off to the chat screen.
        assertTrue(chat.isFinishing)
    }
}
