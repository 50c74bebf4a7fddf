/*
 * Tests what a user can do with an order that already exists: tracking it from home, the
 * first-order question, perks, history and detail, and rating it from a link. `@Before` logs in
 * over HTTP, stores the session in `AppPreferences`, places an order through the API and keeps its
 * id and a splash host. `open` runs a tap or navigation call, then finds the started intent and
 * builds that activity. The `stub.server.statusStepSeconds` system property is set by some tests
 * to steer the order's status and is cleared after each test.
 */
package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import com.welvilor.foxtrot.Jobs3Kit.texts
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.foxtrotco.android.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.feedback.FeedbackActivity
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.order_status.OrderStatusActivity
import com.welvilor.foxtrot.ui.order_status.PerksIntroductionActivity
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity
import com.welvilor.foxtrot.ui.order_status.order_details.OrderDetailsFragment
import com.welvilor.foxtrot.ui.order_status.order_history.OrderHistoryActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.util.AppPreferences
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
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

/** Order jobs on an order Jane placed (as checkout places it): how she heard of us, live status from home, history and detail, perks, rating it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class OrderJobsTest : AgainstRestStandIn() {
    /**
     * Robolectric's application, used for preferences, strings and the started-activity queue.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One client, shared by every `call`.
     */
    private val http = OkHttpClient()
    /**
     * Stays uninitialized until log-in, so the log-in request goes out without an Authorization
     * header.
     */
    private lateinit var token: String
    private lateinit var host: BaseActivity
    private var orderId = 0

    /**
     * Sends a request with any HTTP method and a JSON body only when one is given, then parses the
     * reply as a JSON object. `body!!` throws if there is no body.
     */
    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        return JsonParser.parseString(http.newCall(request.build()).execute().body!!.string()).asJsonObject
    }

    /** Jane logs in and has placed a delivery order of 3 bags of apples. */
    @Before
    fun logInAndPlaceAnOrder() {
        // The reply is parsed into the app's own `LoginResponse`, so `saveUser` gets the stored
        // shape.
        val login = Gson().fromJson(call("POST", "v5/login/", """{"email":"jane.doe@example.com","password":"Foxtrot#2024"}"""), LoginResponse::class.java)
        AppPreferences(app).apply { saveUser(login.user); setLoggedIn(true) }
        // The token is taken back from preferences, so the API calls use the same token the app
        // will use.
        token = AppPreferences(app).getAuthToken()
        // Adds three of item 101 to the user's cart, which the order below is placed from.
        call("POST", "v5/cart", """{"cart_id":"","user_id":1,"store_id":6,"foxtrot_id":101,"quantity":3,"remove_similar":true,"meta_data":{"note":""}}""")
        // Places a delivery order the way checkout does; its id is read from `data.id`.
        orderId = call("POST", "v5/orders-v2", """{"addressId":1,"userId":1,"paymentToken":"card_jane_visa","order_type":"delivery",
            "scheduledDelivery":false,"deviceType":"android","notes":"Buzz 4","contactlessDelivery":false}""")["data"].asJsonObject["id"].asInt
        // The splash activity serves as the host for navigation calls and as the default `from`
        // for `open`.
        host = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @After
    fun resetStatusClock() {
        // System properties live for the whole JVM, so the value is cleared so that later tests
        // start from the server's default.
        System.clearProperty("stub.server.statusStepSeconds")
    }

    /**
     * Runs `open`, then takes intents from `from`'s for-result queue, falling back to the
     * application's queue, until one targets `type`. When both queues are empty the sequence ends
     * and `first` throws.
     */
    private fun <T : android.app.Activity> open(type: Class<T>, from: android.app.Activity = host, open: () -> Unit): T {
        open()
        val started = generateSequence { shadowOf(from).nextStartedActivityForResult?.intent ?: shadowOf(app).nextStartedActivity }
            .first { it.component?.className == type.name }
        // The activity is built from the intent that was actually started, so it gets the extras
        // the caller set.
        return Robolectric.buildActivity(type, started).setup().get()
    }

    @Test
    fun homesTrackOrderBarFollowsTheOrderAsItMoves() {
        System.setProperty("stub.server.statusStepSeconds", "3600")   // the order stays submitted for now
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        // The track-your-order bar shows only once home has found the order.
        assertTrue(waitFor { home.findViewById<View>(R.id.llTrackYourOrderHA).isShown })
        val screen = open(OrderStatusActivity::class.java, home) { home.findViewById<View>(R.id.llTrackYourOrderFAB).performClick() }
        // The status screen receives the order through the `order_id` extra.
        assertEquals(orderId, screen.intent.getIntExtra("order_id", 0))
        val timeline = screen.window.decorView
        // home hands the order over, so it shows at once; the first poll's answer loads the tracking page
        assertTrue(waitFor { screen.findViewById<WebView>(R.id.web_viewShowMap).url != null })
        // While the status stays submitted, the timeline shows submitted but not delivered.
        assertTrue(texts(timeline).contains(app.getString(R.string.submitted)))
        assertTrue(texts(timeline).none { it == app.getString(R.string.order_delivered) })
        System.setProperty("stub.server.statusStepSeconds", "0")      // the order is delivered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))   // the screen polls every 30 s
        // The next poll brings the delivered status into the timeline.
        assertTrue(waitFor { texts(timeline).contains(app.getString(R.string.order_delivered)) })
    }

    @Test
    fun howDidYouHearIsAnsweredWithOneOfItsAnswers() {
        // after a customer's first order the screen asks, first for a typed answer, Back giving the answers to tap
        val progress = open(OrderProgressActivity::class.java) { host.navigationController.openOrderProgress(host, orderId, true, "home") }
        // The typed-answer form comes first.
        assertTrue(waitFor { progress.findViewById<View>(R.id.layout_submit_feedback_manual).isShown })
        // Back leaves the typed form and shows the tappable answers.
        progress.findViewById<View>(R.id.backSecondForm).performClick()
        val answer = progress.findViewById<TextView>(R.id.tvSocialMediaOPA)
        assertTrue(answer.isShown)
        assertEquals(app.getString(R.string.order_progress_social_media), answer.text.toString())
        answer.performClick()
        // Unlike `waitUntil`, this hands back the value found: the status screen's intent, or
        // null, which the `!!` below rejects.
        val next = Jobs3Kit.waitFor {   // taken, the order's status follows
            generateSequence { shadowOf(progress).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == OrderStatusActivity::class.java.name }
        }
        // The status screen is opened for the same order.
        assertEquals(orderId, next!!.getIntExtra("order_id", 0))
    }

    @Test
    fun thePerksIntroductionShowsHowCloseJaneIsAndTheRewards() {
        // Opens the order's status screen through the host's navigation controller.
        val status = open(OrderStatusActivity::class.java) { host.navigationController.openOrderStatus(host, orderId, null, "home") }
        val perks = status.findViewById<View>(R.id.llPerksRootViewOrderStatus)
        // The perks row shows only after the status screen has loaded.
        assertTrue(waitFor { perks.isShown })
        // Runs pending main-thread work for a second before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val intro = open(PerksIntroductionActivity::class.java, status) { perks.performClick() }
        // The screen's values are compared with the server's rewards for user 1, not with fixed
        // numbers.
        val rewards = call("GET", "v5/rewards/1")["rewards"].asJsonObject
        // The balance is formatted with two decimals and a dollar sign, for example 12.5 shows as
        // $12.50.
        assertEquals("$" + java.text.DecimalFormat("0.00").format(rewards["balance"].asDouble), intro.findViewById<TextView>(R.id.tvBalance).text.toString())
        // Only the start of the text is checked, as the number of days comes first.
        assertTrue(intro.findViewById<TextView>(R.id.tvDaysRemaining).text.startsWith(rewards["daysRemaining"].asString))
        assertEquals(app.getString(R.string.free_coffee), intro.findViewById<TextView>(R.id.tvHeaderFreeCoffee).text.toString())
    }

    @Test
    fun orderHistoryOpensTheOrderDetail() {
        // History is opened through the host's navigation controller, as other screens open it.
        val screen = open(OrderHistoryActivity::class.java) { host.navigationController.openOrderHistory(host, "home") }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows appear once the order history loads.
        assertTrue(waitFor { list.childCount > 0 })
        val row = list.getChildAt(0)
        // The row's total is kept so that the detail can be checked against the same value.
        val total = row.findViewById<TextView>(R.id.tvPriceOHA).text.toString()
        assertEquals("2300 N Lincoln Ave", row.findViewById<TextView>(R.id.tvAddressOHA).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.findViewById<View>(R.id.llRootOHA).performClick()
        // Waits until the detail fragment exists and its view has been created.
        assertTrue(waitFor { screen.supportFragmentManager.fragments.any { it is OrderDetailsFragment && it.view != null } })
        val detail = screen.supportFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>().single().requireView()
        // The product list loads after the fragment, so its rows are polled for the item name.
        assertTrue(waitFor { texts(detail.findViewById(R.id.rvProductInfo)).any { it.contains("Honeycrisp Apples") } })
        assertEquals(total, detail.findViewById<TextView>(R.id.tvTotalODA).text.toString())
        // Three items at the server's price give the same subtotal checkout showed.
        assertEquals("\$11.97", detail.findViewById<TextView>(R.id.tvSubTotalODA).text.toString())
    }

    @Test
    fun deliveredOrderIsRatedFromItsLink() {
        // With a step of 0 the order reads as delivered, and only a delivered order is rated here.
        System.setProperty("stub.server.statusStepSeconds", "0")   // the order has been delivered
        // Setting the package keeps resolution inside this app; Robolectric records the intent
        // instead of launching anything.
        host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("foxtrot://feedback/$orderId")).setPackage(app.packageName))
        val link = shadowOf(app).nextStartedActivity
        // Resolving through the package manager checks that the manifest maps the link to the
        // feedback screen.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(FeedbackActivity::class.java.name, target)
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, link).setup().get()
        val ratings = screen.findViewById<RecyclerView>(R.id.ratingRecycler)
        // Three rating choices load; the third is tapped.
        assertTrue(waitFor { ratings.childCount == 3 })
        ratings.getChildAt(2).performClick()   // "Great"
        val tags = screen.findViewById<RecyclerView>(R.id.quickSelectTagsRecycler)
        // Quick tags appear after a rating is chosen.
        assertTrue(waitFor { texts(tags).contains("On time") })
        (0 until tags.childCount).map { tags.getChildAt(it) }.first { texts(it).contains("On time") }.performClick()
        screen.findViewById<View>(R.id.submitRatingConstraint).performClick()
        // The screen finishes after the rating is sent.
        assertTrue(waitFor { screen.isFinishing })
        // The server reports that feedback now exists for this order.
        assertTrue(call("GET", "v6/orders/$orderId/feedback-check")["feedback"].asJsonObject["exists"].asBoolean)
    }
}
