/*
 * Starts the app the way a launcher would and checks where it sends the user. launchAndFollow
 * resolves the launch activity from the package manager, not by naming a class. It then runs the
 * looper long enough for the delayed routing and returns the class of the next activity started.
 * One test checks the landing screen's bottom margin on an xxhdpi screen, and that its slides stop
 * changing once it is destroyed.
 */
package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.foxtrotco.android.R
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

    /**
     * Advances the main looper by 1.3 s so that routing posted with a delay can run. It returns
     * the class name of the first activity started afterwards; if none was started, the `!!`
     * throws.
     */
    private fun launchAndFollow(): String {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the launch intent's component, which is why the cast to an Activity
        // class is unchecked.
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
    @Config(qualifiers = "xxhdpi")   // three pixels a dp
    fun theLandingClearsTheNavigationBarAndStopsItsSlidesOnceLeft() {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup()
        val res = app.resources
        // navigation_bar_height is looked up among the platform's "android" resources, not the
        // app's own.
        val bar = res.getDimension(res.getIdentifier("navigation_bar_height", "dimen", "android")).toInt()
        val browse = landing.get().findViewById<View>(R.id.browseMenu).layoutParams as ViewGroup.MarginLayoutParams
        // At xxhdpi the density is 3, so 16 dp becomes 48 px, and the expected margin is 48 plus
        // the bar's height.
        assertEquals((16 * res.displayMetrics.density).toInt() + bar, browse.bottomMargin)   // the layout's 16 dp above the bar
        val slide = landing.get().findViewById<TextView>(R.id.descText)
        // After 4 s of looper time the slide text is expected to have moved on to the second
        // description.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(app.getString(R.string.landing_desc_2), slide.text.toString())
        landing.get().findViewById<View>(R.id.browseMenu).performClick()   // she browses the menu: the landing closes
        landing.pause().stop().destroy()
        // Eight more seconds after destroy leave the text unchanged, which shows the slide timer
        // stopped when the screen was left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(app.getString(R.string.landing_desc_2), slide.text.toString())
    }

    @Test
    fun aSavedLoginOpensHome() {
        AppPreferences(app).apply {
            // Only the id, first name and token are set; this test has no server, so the saved
            // login alone must route to home.
            saveUser(User(id = 1, firstName = "Jane", apiToken = "token"))
            setLoggedIn(true)
        }
        assertEquals(HomeActivity::class.java.name, launchAndFollow())
    }
}
