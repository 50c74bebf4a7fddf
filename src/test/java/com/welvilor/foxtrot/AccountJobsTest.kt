/*
 * Drives the onboarding, profile, password and referral screens as taps would, using Robolectric.
 * Each screen is built with buildActivity, its views are clicked, and next() checks and builds
 * whatever the tap started. A user is either created by newUser or logged in by Jobs3Kit.logIn and
 * kept in AppPreferences before any screen is built. Results are checked on screen and also by
 * reading the account back over the REST API through call and the inherited server.
 */
package com.welvilor.foxtrot

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.foxtrotco.android.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welvilor.foxtrot.Jobs3Kit.call
import com.welvilor.foxtrot.Jobs3Kit.texts
import com.welvilor.foxtrot.Jobs3Kit.waitUntil
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.onboarding.landing.LandingActivity
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.ui.profile.ChangePasswordActivity
import com.welvilor.foxtrot.ui.profile.ProfileActivity
import com.welvilor.foxtrot.ui.referrals.ReferralsActivity
import com.welvilor.foxtrot.ui.referrals.history.ReferralsHistoryActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Onboarding from the launcher, the profile and the referrals, as a person taps them, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class AccountJobsTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Starts the screen the last tap opened. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(screen: Class<T>): T {
        // Takes one started intent off the application shadow's record, so each tap's start is
        // checked once. If nothing was started, the intent is null and the class-name assertion
        // fails.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent?.component?.className)
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked at once.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun tap(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    /** A new person with an account made by the stand-in and kept as signed in; their token. */
    private fun newUser(email: String): String {
        // The password is fixed, so the later change-password test knows what the old one was.
        val body = """{"email":"$email","password":"Secret#2024"}"""
        // The response must carry a user. If it does not, the !! fails the test here rather than
        // on a later screen.
        val user = Gson().fromJson(call(server, "", "POST", "v5/users/", body), LoginResponse::class.java).user!!
        // Runs before any screen is built, so the screens opened afterwards find this user saved
        // and marked as logged in.
        AppPreferences(app).apply { saveUser(user); setLoggedIn(true) }
        return user.apiToken!!
    }

    /** Home, and from its account menu the screen behind [item]. */
    private fun <T : Activity> fromMenu(item: Int, screen: Class<T>): T {
        // A new home screen is built on each call. The menu item's click starts the target screen,
        // and next() checks its class.
        tap(Robolectric.buildActivity(HomeActivity::class.java).setup().get(), item)
        return next(screen)
    }

    @Test
    fun theLandingFromTheLauncherOpensLogInSignUpAndTheMenu() {
        // Uses the package manager's launch intent, so the splash screen starts with the intent
        // the launcher would give it.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Moves the main looper's clock ahead 1.3 s, so delayed work the splash posted in that
        // window runs and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_300))
        val landing = next(LandingActivity::class.java)
        // The same landing screen is tapped three times. Each next() consumes only the intent from
        // the tap just before it.
        tap(landing, R.id.logIn)
        assertEquals("Log in", next(OneGoLoginActivity::class.java).findViewById<TextView>(R.id.pageTitleTextView).text)
        tap(landing, R.id.signUp)
        assertEquals("Sign up", next(OneGoLoginActivity::class.java).findViewById<TextView>(R.id.pageTitleTextView).text)
        tap(landing, R.id.browseMenu)
        next(HomeActivity::class.java)
        // Only the menu tap is checked to finish the landing screen.
        assertTrue(landing.isFinishing)
    }

    @Test
    fun signUpSwitchesToLogInAndBackKeepingTheEmail() {
        // The test builds only this first screen itself. Every later screen comes from an intent a
        // tap started.
        val signUp = Robolectric.buildActivity(OneGoLoginActivity::class.java, OneGoLoginActivity.createIntent(app, false, null)).setup().get()
        signUp.findViewById<EditText>(R.id.usernameEditText).setText("jane.doe@example.com")
        // The toggle starts a new login screen rather than changing this one. Because next()
        // builds that screen only from the started intent, the email seen there must have come
        // through the start.
        tap(signUp, R.id.changeReturnUserStatusTextView)
        val logIn = next(OneGoLoginActivity::class.java)
        assertEquals("Log in", logIn.findViewById<TextView>(R.id.pageTitleTextView).text)
        assertEquals("jane.doe@example.com", logIn.findViewById<EditText>(R.id.usernameEditText).text.toString())
        assertEquals(View.VISIBLE, logIn.findViewById<View>(R.id.forgotPwd).visibility)
        tap(logIn, R.id.changeReturnUserStatusTextView)
        assertEquals("Sign up", next(OneGoLoginActivity::class.java).findViewById<TextView>(R.id.pageTitleTextView).text)
    }

    @Test
    fun aNewUserFillsInTheProfileAndEveryFieldIsSaved() {
        val token = newUser("quinn.new@example.com")
        val profile = fromMenu(R.id.profile, ProfileActivity::class.java)
        with(profile.binding) {
            editTextFirst.setText("Quinn")
            editTextLast.setText("Quinn-Hale")
            editTextEmail.setText("quinn.hale@example.com")
            maskEditText.setText("2145550199")
            maskEditTextDob.setText("05/12/1991")
            // Clicking the region field opens a dialog. The region is then picked from the
            // dialog's view, not typed.
            editText.performClick()
        }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dallas).performClick()
        // Runs the work the pick posted, so the field shows the chosen region name before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Dallas", profile.binding.editText.text.toString())
        tap(profile, R.id.save)
        // Saving is not immediate, so the test waits until the profile screen finishes before
        // reading the server.
        assertTrue("the profile closes once saved", waitUntil { profile.isFinishing })
        // Reads the saved user back from the server, using the token from newUser and the user id
        // kept in preferences.
        val user = call(server, token, "GET", "v5/users/${AppPreferences(app).userId}/").getAsJsonObject("user")
        // Shows how each field is converted on the way to the server. The date typed as 05/12/1991
        // is stored as 1991-05-12, the phone keeps its raw ten digits, and the Dallas pick is
        // stored as the region value "2".
        assertEquals(listOf("Quinn", "Quinn-Hale", "quinn.hale@example.com", "2145550199", "1991-05-12", "2"),
            listOf("firstName", "lastName", "primaryEmail", "phone", "dateOfBirth", "preferred_region").map { user[it].asString })
        // The locally kept user must be updated too, not only the server record.
        assertEquals("Quinn", AppPreferences(app).user?.firstName)
    }

    @Test
    fun thePasswordIsChangedFromTheProfile() {
        newUser("rowan.new@example.com")
        val profile = fromMenu(R.id.profile, ProfileActivity::class.java)
        tap(profile, R.id.changePassword)
        val screen = next(ChangePasswordActivity::class.java)
        screen.binding.secondInput.setText("Changed#2025")
        screen.binding.firstInput.setText("Changed#2025")
        tap(screen, R.id.save)
        assertTrue("the screen closes once saved", waitUntil { screen.isFinishing })
        // Logging in again with the new password shows that the server accepted the change. A
        // status of 1 marks that login as accepted.
        val login = call(server, "", "POST", "v5/login/", """{"email":"rowan.new@example.com","password":"Changed#2025"}""")
        assertEquals(1, login["status"].asInt)
    }

    @Test
    fun theReferralLinkIsCopiedAndShared() {
        // This user already has the referral code that the link ends in.
        Jobs3Kit.logIn(app, server)
        val referrals = fromMenu(R.id.referrals, ReferralsActivity::class.java)
        val link = "https://foxtrot.example/r/JANE1990"
        assertEquals(link, referrals.findViewById<TextView>(R.id.tvReferralCodeRA).text.toString())
        tap(referrals, R.id.tvReferralCodeRA)
        // Tapping the link copies the same text into the clipboard's first item.
        assertEquals(link, (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
        // The toast's text is collected from its view tree, so a match anywhere in the toast's
        // text passes.
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains("Link copied"))
        tap(referrals, R.id.inviteButton)
        // The invite button starts a chooser whose EXTRA_INTENT holds the actual share intent. The
        // share text must end with a newline followed by the link.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("\n$link"))
    }

    @Test
    fun theReferralHistoryShowsPendingAndReceived() {
        Jobs3Kit.logIn(app, server)
        val referrals = fromMenu(R.id.referrals, ReferralsActivity::class.java)
        tap(referrals, R.id.historyLayout)
        val history = next(ReferralsHistoryActivity::class.java)
        // The history loads asynchronously, so the test waits for the empty-pending message on the
        // first tab.
        assertTrue(waitUntil { texts(history.window.decorView).contains("No pending referrals yet.") })
        // Tab index 1 holds the received referrals. Selecting it must show the credit line.
        history.findViewById<TabLayout>(R.id.tabsRHA).getTabAt(1)!!.select()
        assertTrue(waitUntil { texts(history.window.decorView).contains("\$50 in referral credit received") })
    }
}
