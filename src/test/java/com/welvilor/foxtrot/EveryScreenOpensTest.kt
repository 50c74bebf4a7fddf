/*
 * Logs a user in through the test server, saves that user as logged in, and sets up the splash
 * activity only to use its navigation controller. Each entry then calls one navigator method, or
 * sends the feedback link. It takes the intent that call started, builds and sets up the activity
 * it names, runs the main looper for two seconds and tears the screen down. An exception is kept
 * as "name: error" and the run goes on.
 */
package com.welvilor.foxtrot

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.gson.Gson
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.model.RewardsModel
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.util.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Every screen opens, logged in, from the intent its navigator method gives (the feedback screen from its link). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class EveryScreenOpensTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun everyScreenOpens() {
        val login = """{"email":"jane.doe@example.com","password":"Foxtrot#2024"}""".toRequestBody("application/json".toMediaType())
        val response = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v5/login/").post(login).build()).execute()
        // The session is saved before the splash is built, so every screen below is created with a
        // logged-in user.
        AppPreferences(app).apply {
            saveUser(Gson().fromJson(response.body!!.string(), LoginResponse::class.java).user)
            setLoggedIn(true)
        }
        // Set up fully so the host can start activities. Robolectric only records those starts and
        // does not launch them.
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val nav = host.navigationController
        // Each lambda defers its call so that it runs inside the runCatching below, and one
        // failing screen cannot stop the rest.
        val screens: List<Pair<String, () -> Unit>> = listOf(
            "home" to { nav.openHome(host) }, "search" to { nav.openSearchShop(host) },
            "support chat" to { nav.openSupportChat(host, "home") }, "help" to { nav.openSupportFaq(host, "home") },
            "addresses" to { nav.openAddressList(host, "home") }, "age" to { nav.openAgeRestriction(host, 1) },
            "all set" to { nav.openAllSet(host) }, "basket" to { nav.openBasket(host, "home") },
            "billing" to { nav.openBilling(host) }, "cafe" to { nav.openCafePickup(host, "home") },
            "concierge" to { nav.openConcierge(host) }, "password" to { nav.openChangePassword(host) },
            "images" to { nav.openDisplayProduct(host, emptyList(), 0) }, "new address" to { nav.openEditAddress(host) },
            "landing" to { nav.openLanding(host) }, "log in" to { nav.openLogin(host) },
            "order details" to { nav.openOrderDetails(host, "1") }, "orders" to { nav.openOrderHistory(host, "home") },
            "order placed" to { nav.openOrderProgress(host, 1, false, "home") },
            "order status" to { nav.openOrderStatus(host, 1, null, "home") },
            "perks" to { nav.openPerks(host, RewardsModel.Rewards()) }, "product" to { nav.openProductInfo(host, 101) },
            "profile" to { nav.openProfile(host) }, "referrals" to { nav.openReferrals(host, "home") },
            "reset password" to { nav.openResetPassword(host, "jane.doe@example.com") },
            "rate an order" to { host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("foxtrot://feedback/1")).setPackage(app.packageName)) })
        val failed = screens.mapNotNull { (name, open) ->
            runCatching {
                open()
                // Pops the latest recorded start. If the call started nothing this is null and the
                // next line throws, which counts as that screen's failure.
                val intent = shadowOf(app).nextStartedActivity
                // Navigator intents name their activity. The feedback link does not, so it is
                // resolved within the app's package, and no match fails on the null assertion.
                val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let {
                    android.content.ComponentName(it.packageName, it.name)
                }
                @Suppress("UNCHECKED_CAST")
                val screen = Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup()
                // Two seconds of looper time let posted and delayed work, such as server answers,
                // run while the screen is up, so their crashes land in this screen's entry.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                screen.pause().stop().destroy()
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        // Comparing with an empty list makes a failure message show every failing name with its
        // exception at once.
        assertEquals(emptyList<String>(), failed)
    }
}
