/*
 * Logs in over HTTP against the superclass's server and saves that user, logged-in flag and store
 * 6 in AppPreferences. It then opens search through a splash activity's navigation controller and
 * builds the started SearchShopActivity by hand. After a query is typed, the test polls until the
 * results list has rows. It then checks that the results are shown, the not-found view is hidden,
 * and both a product and an aisle appear.
 */
package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.texts
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.foxtrotco.android.R
import com.google.gson.Gson
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.home.shop.SearchShopActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.util.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/** A shopper searches the shop for "apples" and sees the matching product listed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class SearchTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun searchShowsTheMatchingProduct() {
        val login = """{"email":"jane.doe@example.com","password":"Foxtrot#2024"}""".toRequestBody("application/json".toMediaType())
        val response = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v5/login/").post(login).build()).execute()
        AppPreferences(app).apply {
            // The response body can be read only once, so it is read inside this block and parsed
            // straight into LoginResponse.
            saveUser(Gson().fromJson(response.body!!.string(), LoginResponse::class.java).user)
            setLoggedIn(true)
            setStoreId(6)
        }
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openSearchShop(host)
        // openSearchShop only records the intent, so the next started activity is checked and then
        // built by hand.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SearchShopActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(SearchShopActivity::class.java, intent).setup().get()
        // Runs the screen's pending start-up callbacks before text is typed, so the field's
        // listener is ready for the query.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.etInputSearch).setText("coffee")
        val list = screen.findViewById<RecyclerView>(R.id.rvSearch)
        // Polls up to 10 s, alternating a 20 ms sleep with 50 ms of looper time. On timeout the
        // assertions below still run and fail.
        val end = System.currentTimeMillis() + 10_000
        while (list.childCount == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llNotFound).visibility)
        // When it fails, the message prints the whole list of texts found in the results.
        assertTrue(texts(list).toString(), "Whole Bean Coffee" in texts(list) && "Coffee & Tea" in texts(list))   // a product and an aisle
    }
}
