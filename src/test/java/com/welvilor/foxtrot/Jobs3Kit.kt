package com.welvilor.foxtrot

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.foxtrotco.android.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.ui.onboarding.signup.EnterAddressFragment
import com.welvilor.foxtrot.util.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.FoxtrotServer
import java.time.Duration

/** What the job tests share: the session, the waits and the screens' texts. */
internal object Jobs3Kit {
    private val json = "application/json".toMediaType()

    /** Logs Jane (or the user of [email]) in through the API and keeps the session as the log-in screen does. */
    fun logIn(app: Application, server: FoxtrotServer, email: String = "jane.doe@example.com"): String {
        val body = """{"email":"$email","password":"Foxtrot#2024"}""".toRequestBody(json)
        val response = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v5/login/").post(body).build()).execute()
        val user = Gson().fromJson(response.body!!.string(), LoginResponse::class.java).user!!
        AppPreferences(app).apply { saveUser(user); setLoggedIn(true) }
        return user.apiToken!!
    }

    /** Signs [email] up on the log-in screen and gives the address step the first address it suggests for [typed]. */
    fun signUp(app: Application, email: String, typed: String) {
        val screen = Robolectric.buildActivity(OneGoLoginActivity::class.java, OneGoLoginActivity.createIntent(app, false, null)).setup().get()
        screen.findViewById<EditText>(R.id.usernameEditText).setText(email)
        screen.findViewById<EditText>(R.id.passWordEditText).setText("Secret#2024")
        screen.findViewById<View>(R.id.logIn).performClick()
        assertTrue(waitUntil { screen.supportFragmentManager.fragments.any { it is EnterAddressFragment && it.view != null } })
        val step = screen.supportFragmentManager.fragments.first { it is EnterAddressFragment } as EnterAddressFragment
        val field: AutoCompleteTextView = step.binding.addressAutoComplete
        field.setText(typed)
        assertTrue(waitUntil { (field.adapter?.count ?: 0) > 0 })
        field.setText(field.adapter.getItem(0).toString())
        step.requireView().findViewById<View>(R.id.continueBtn).performClick()
    }

    /** A call to the stand-in as Jane, its JSON answer. */
    fun call(server: FoxtrotServer, token: String, method: String, path: String, body: String? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody(json)).build()
        return JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string()).asJsonObject
    }

    /** Runs the main looper until [done] holds or 10 s pass; the last value of [done]. */
    fun <T> waitFor(done: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        var value = done()
        while ((value == null || value == false) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value = done()
        }
        return value
    }

    /** Runs the main looper until [done] holds or 10 s pass; whether it holds. */
    fun waitUntil(done: () -> Boolean): Boolean = waitFor(done) == true

    /** Fills the add-card form under [form] as she would: a card number, its CVC and zip, and this month's expiry. */
    fun fillCardForm(form: View) {
        form.findViewById<EditText>(R.id.etCreditCardNumber).setText("5555555555554444")
        form.findViewById<EditText>(R.id.etCVC).setText("123")
        form.findViewById<EditText>(R.id.etZipCode).setText("60614")
        form.findViewById<View>(R.id.etExpiration).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // this month
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Whether a text under [root] has held [part] since this call. It is read at each layout of [root] too: one wait step
     * runs on for as long as anything animates, so a snackbar can come and go within it.
     */
    fun seen(root: View, part: String): () -> Boolean {
        var seen = false
        root.viewTreeObserver.addOnGlobalLayoutListener { seen = seen || texts(root).any { it.contains(part) } }
        return { seen || texts(root).any { it.contains(part) } }
    }

    /** The texts of the text views under [root], depth first. */
    fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** Every view under [root], depth first. */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}

/** A test class against the REST stand-in: it runs while the class's tests do, and the app's API address points at it. */
abstract class AgainstRestStandIn {
    companion object {
        lateinit var server: FoxtrotServer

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

    /** Material keeps one snackbar queue for the process: a snackbar an earlier test left up would hold this test's back. */
    @Before
    fun forgetEarlierSnackbars() {
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /**
     * The test's screens go, as a person leaving the app: work that outlives the test (a late answer, a chat event, a
     * snackbar) lays out none of them between tests, before Robolectric has the next test's application.
     */
    @After
    fun closeScreens() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        (Stage.values().toSet() - Stage.PRE_ON_CREATE - Stage.DESTROYED).flatMap { monitor.getActivitiesInStage(it) }.forEach { screen ->
            if (monitor.getLifecycleStageOf(screen) == Stage.RESUMED) instrumentation.callActivityOnPause(screen)
            instrumentation.callActivityOnDestroy(screen)
        }
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { name -> windows.getRootView(name)?.let { windows.removeView(it, true) } }
    }
}
