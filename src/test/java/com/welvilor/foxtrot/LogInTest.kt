package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import android.widget.EditText
import com.foxtrotco.android.R
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.util.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A user logs in from the log-in screen against the REST stand-in and lands on home: the phone is registered for push,
 * and her saved address gives home its store and a cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class LogInTest : AgainstRestStandIn() {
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
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        assertTrue("her address's store and a cart", Jobs3Kit.waitUntil { prefs.storeId == 6 && prefs.cartId.isNotBlank() })
    }
}
