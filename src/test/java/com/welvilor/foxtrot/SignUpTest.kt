/*
 * Takes new users through sign-up on the login screen, which has @Config install DeviceGeocoder as
 * a shadow. addressStep fills in the credentials and waits for the address fragment. enter picks
 * the first suggestion for a typed address and submits it, either with the continue button or with
 * the keyboard's done action. One test follows an address through to AllSetActivity and checks the
 * saved store, the saved address and the region stored on the server. The other test follows an
 * address to the outside-area step and then on to home.
 */
package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import android.app.Application
import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.foxtrotco.android.R
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.onboarding.signup.AddressOutsideFragment
import com.welvilor.foxtrot.ui.onboarding.signup.AllSetActivity
import com.welvilor.foxtrot.ui.onboarding.signup.EnterAddressFragment
import com.welvilor.foxtrot.util.AppPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new user signs up on the log-in screen, enters a delivery address, and reaches "all set". */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class, shadows = [DeviceGeocoder::class])
class SignUpTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * createIntent is given `false` this time, and the test expects a logIn tap with an unknown
     * email to sign up and then show EnterAddressFragment.
     */
    private fun addressStep(email: String): Pair<OneGoLoginActivity, EnterAddressFragment> {
        val screen = Robolectric.buildActivity(OneGoLoginActivity::class.java,
            OneGoLoginActivity.createIntent(app, false, null)).setup().get()
        screen.findViewById<EditText>(R.id.usernameEditText).setText(email)
        screen.findViewById<EditText>(R.id.passWordEditText).setText("Secret#2024")
        screen.findViewById<android.view.View>(R.id.logIn).performClick()
        assertTrue("address step", waitFor {
            screen.supportFragmentManager.fragments.any { it is EnterAddressFragment && it.view != null }
        })
        // Returns the activity and the first EnterAddressFragment; the wait above ensures that
        // fragment exists and has a view.
        return screen to screen.supportFragmentManager.fragments.first { it is EnterAddressFragment } as EnterAddressFragment
    }

    /**
     * The typed text only triggers suggestions. The field's text is then replaced with the first
     * suggestion's own string, so the address submitted is the suggested one.
     */
    private fun enter(step: EnterAddressFragment, typed: String, byKeyboard: Boolean = false) {
        val field: AutoCompleteTextView = step.binding.addressAutoComplete
        field.setText(typed)
        assertTrue("suggestions", waitFor { (field.adapter?.count ?: 0) > 0 })
        field.setText(field.adapter.getItem(0).toString())
        if (byKeyboard) field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        else step.requireView().findViewById<android.view.View>(R.id.continueBtn).performClick()
    }

    @Test
    fun signUpWithAnAddressReachesAllSet() {
        val (_, step) = addressStep("sam.new@example.com")
        val prefs = AppPreferences(app)
        // The user is already logged in and saved before any address is entered, so the user's id
        // can be read here.
        assertTrue(prefs.isLoggedIn())
        val userId = prefs.user!!.id!!
        enter(step, "2300 N Lincoln")
        assertTrue("all set", waitFor {
            // peekNextStartedActivity leaves the intent in the queue, so repeated polling does not
            // consume it.
            shadowOf(app).peekNextStartedActivity()?.component?.className == AllSetActivity::class.java.name
        })
        assertEquals(6, prefs.storeId)
        // The saved address1 is the first suggestion's full text, not the shorter text that was
        // typed.
        assertEquals("2300 N Lincoln Ave", prefs.address?.address1)
        // This is a lambda so each waitFor attempt fetches the user from the server again.
        val user = {
            val call = Request.Builder().url(server.baseUrl() + "v5/users/$userId/")
                .header("Authorization", "Bearer " + prefs.getAuthToken()).build()
            JSONObject(OkHttpClient().newCall(call).execute().body!!.string()).getJSONObject("user")
        }
        // optInt yields 0 while the field is missing, so the wait lasts until the region is stored
        // as 1.
        assertTrue("region saved on the server", waitFor { user().optInt("preferred_region") == 1 })
    }

    @Test
    fun anAddressOutsideTheServiceAreaOpensTheOutsideStepThenHome() {
        val (screen, step) = addressStep("alex.far@example.com")
        // This test submits through the keyboard's done action and never taps continueBtn.
        enter(step, "1100 N Glebe", byKeyboard = true)
        assertTrue("outside step", waitFor {
            screen.supportFragmentManager.fragments.any { it is AddressOutsideFragment && it.view != null }
        })
        screen.supportFragmentManager.fragments.first { it is AddressOutsideFragment }.requireView()
            .findViewById<android.view.View>(R.id.browseMenu).performClick()
        // The intent is read right after the tap with no wait, so the start of HomeActivity must
        // happen synchronously within the click.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
