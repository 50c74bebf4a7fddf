/*
 * Walks from the login screen to the reset screen and back again. Every hop goes through
 * nextScreen, which polls for the next intent the app starts; the test then builds each activity
 * by hand from that intent. The email typed at the start is expected to come back pre-filled, and
 * the returning-user flag is expected to be set.
 */
package com.welvilor.foxtrot

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.foxtrotco.android.R
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.ui.onboarding.resetpassword.ResetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A user who forgot the password asks for a reset email and is sent back to log in with the email filled in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class ResetPasswordTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to 10 s of wall time. Each round sleeps 20 ms so background work can finish,
     * then advances the main looper 50 ms so posted callbacks run. It returns null on timeout, and
     * the callers' `!!` turns that into a failure.
     */
    private fun nextScreen(): Intent? {
        val end = System.currentTimeMillis() + 10_000
        var next = shadowOf(app).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(app).nextStartedActivity
        }
        return next
    }

    @Test
    fun forgotPasswordSendsTheResetAndReturnsToLogIn() {
        val login = Robolectric.buildActivity(OneGoLoginActivity::class.java,
            OneGoLoginActivity.createIntent(app, true, null)).setup().get()
        login.findViewById<EditText>(R.id.usernameEditText).setText("jane.doe@example.com")
        // forgotPwd is tapped first, so the test expects the following logIn tap to request the
        // reset and not to log in.
        login.findViewById<View>(R.id.forgotPwd).performClick()
        login.findViewById<View>(R.id.logIn).performClick()
        val toReset = nextScreen()!!
        assertEquals(ResetPasswordActivity::class.java.name, toReset.component?.className)

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, toReset).setup().get()
        // Tapping errorMessageButton is expected to start the login screen again, carrying the
        // email along.
        reset.findViewById<View>(R.id.errorMessageButton).performClick()
        val back = nextScreen()!!
        assertEquals(OneGoLoginActivity::class.java.name, back.component?.className)
        val again = Robolectric.buildActivity(OneGoLoginActivity::class.java, back).setup().get()
        assertEquals("jane.doe@example.com", again.findViewById<EditText>(R.id.usernameEditText).text.toString())
        // The first screen was built with `true` as createIntent's first argument, and the flag is
        // expected to survive the round trip through the reset screen.
        assertEquals(true, again.isReturningUser)
    }
}
