/*
 * Tests log-out from the profile screen: it should remove this phone's device record on the
 * server, clear the stored session and open log-in. The test signs in over plain HTTP, registers
 * two devices and saves the session into `AppPreferences` itself, which stands in for the log-in
 * screen. It then opens the profile through a host's navigation controller, confirms log-out in
 * the alert dialog and polls for the log-in activity. It finishes by registering both devices
 * again, showing that only the phone's record was deleted.
 */
package com.welvilor.foxtrot

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.foxtrotco.android.R
import com.google.gson.Gson
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.ui.profile.ProfileActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.util.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** A logged-in user logs out from the profile screen: the device is removed, the session cleared, log-in opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class LogOutTest : AgainstRestStandIn() {
    /**
     * Robolectric's application; `AppPreferences` and the started-activity queue are both read
     * through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Sends a JSON POST to the test server and parses the reply. The bearer header is added only
     * when a token is given, so log-in goes out without one. `body!!` throws if the response has
     * no body.
     */
    private fun post(path: String, json: String, token: String? = null): JSONObject {
        val call = Request.Builder().url(server.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        token?.let { call.header("Authorization", "Bearer $it") }
        return JSONObject(OkHttpClient().newCall(call.build()).execute().body!!.string())
    }

    @Test
    fun logOutRemovesTheDeviceAndOpensLogIn() {
        // Signs in through the API rather than the log-in screen, leaving the UI flow to
        // `LogInTest`.
        val login = post("v5/login/", """{"email":"jane.doe@example.com","password":"Foxtrot#2024"}""")
        // The user object is parsed with Gson into the app's own model, so `saveUser` receives it
        // in the same shape the app stores.
        val user = Gson().fromJson(login.toString(), LoginResponse::class.java).user!!
        val token = login.getJSONObject("user").getString("api_token")
        // The device as the app registers it after log-in on a phone that has a push token.
        val device = """{"platform":"android","os_version":"35","notification_token":"push-1"}"""
        // A second device for the same user with a different push token; it must survive log-out,
        // since only this phone's record should go.
        val tablet = """{"platform":"android","os_version":"34","notification_token":"push-0"}"""
        // The tablet is registered first, so its id is known before the phone's and can be
        // compared after log-out.
        val tabletId = post("v5/user/device/", tablet, token).getJSONObject("device").getInt("id")
        val deviceId = post("v5/user/device/", device, token).getJSONObject("device").getInt("id")
        // Writes the session the way a finished log-in would, with the phone's device id, which is
        // what log-out removes.
        val prefs = AppPreferences(app).apply { saveUser(user); setLoggedIn(true); saveDeviceId(deviceId) }

        // The splash activity serves only as a `BaseActivity` host that owns a
        // `navigationController`.
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openProfile(host)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, intent.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        // Empties the queue of activities started while the screens were set up, so the poll below
        // sees only what log-out starts.
        shadowOf(app).clearNextStartedActivities()
        profile.findViewById<View>(R.id.logOut).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Polls for up to 10 s; `nextStartedActivity` removes each intent it returns. The sleep
        // lets the server call off the main thread run, then `idleFor` runs main-looper tasks due
        // within 50 ms.
        val end = System.currentTimeMillis() + 10_000
        var next = shadowOf(app).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(OneGoLoginActivity::class.java.name, next?.component?.className)
        // The session is cleared: the logged-in flag is off, no user is stored and the token reads
        // as an empty string.
        assertFalse(prefs.isLoggedIn())
        assertNull(prefs.user)
        assertEquals("", prefs.getAuthToken())
        // The same phone registering again gets a new device: the old one is gone; the user's tablet stays.
        assertEquals(tabletId, post("v5/user/device/", tablet, token).getJSONObject("device").getInt("id"))
        // A different id for the same payload shows that the phone's earlier record no longer
        // exists.
        assertNotEquals(deviceId, post("v5/user/device/", device, token).getJSONObject("device").getInt("id"))
    }
}
