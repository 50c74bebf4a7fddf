package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import android.widget.EditText
import com.foxtrotco.android.R
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.util.AppPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.FoxtrotServer
import java.time.Duration

/** A user logs in from the log-in screen against the REST stand-in, lands on home, and the phone is registered for push. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class LogInTest {
    companion object {
        private lateinit var server: FoxtrotServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = FoxtrotServer.start(0)
            System.setProperty("foxtrot.api.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("foxtrot.api.url")
            server.stop()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun logInOpensHomeAndKeepsTheSession() {
        val screen = Robolectric.buildActivity(OneGoLoginActivity::class.java,
            OneGoLoginActivity.createIntent(app, true, null)).setup().get()
        screen.findViewById<EditText>(R.id.usernameEditText).setText("jane.doe@example.com")
        screen.findViewById<EditText>(R.id.passWordEditText).setText("Foxtrot#2024")
        screen.findViewById<android.view.View>(R.id.logIn).performClick()
        val end = System.currentTimeMillis() + 10_000
        var next = shadowOf(app).peekNextStartedActivity()
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(app).peekNextStartedActivity()
        }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val prefs = AppPreferences(app)
        assertTrue(prefs.isLoggedIn())
        assertEquals("Jane", prefs.user?.firstName)
        assertTrue(prefs.getAuthToken().isNotEmpty())
        assertTrue("device registered", Jobs3Kit.waitUntil { prefs.getDeviceId() > 0 })
    }
}
