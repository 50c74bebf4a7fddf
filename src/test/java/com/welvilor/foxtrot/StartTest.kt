package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import com.welvilor.foxtrot.model.User
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.onboarding.landing.LandingActivity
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

/** The app as its host starts it: FoxtrotApp, then the manifest's launcher, which routes by the saved login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class StartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun launchAndFollow(): String {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_300))
        assertTrue("the launcher closes once it has routed", launcher.get().isFinishing)
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun aNewUserIsSentToTheLanding() {
        assertEquals(LandingActivity::class.java.name, launchAndFollow())
    }

    @Test
    fun aSavedLoginOpensHome() {
        AppPreferences(app).apply {
            saveUser(User(id = 1, firstName = "Jane", apiToken = "token"))
            setLoggedIn(true)
        }
        assertEquals(HomeActivity::class.java.name, launchAndFollow())
    }
}
