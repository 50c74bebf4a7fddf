/*
 * Runs the product-info screen against the HTTP server that the superclass supplies. Each test
 * goes through openProduct, which logs in over HTTP, saves the returned user in AppPreferences,
 * opens the product through a splash activity's navigation controller and hands back the built
 * screen. The login's bearer token is kept in `token`, so a test can read the server's cart
 * directly and check it against what the screen did. openProduct must run before any cart query,
 * because it is the only place `token` is set.
 */
package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import android.app.Application
import com.google.gson.Gson
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.order_status.productInfo.ProductInfoActivity
import com.welvilor.foxtrot.ui.product.AgeRestrictionActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.util.AppPreferences
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

/** From a product's screen a shopper adds it to the cart; a restricted product first asks for the age. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class ProductCartTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Lateinit and assigned only in openProduct, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String

    /** Jane logged in (store 6), as the app keeps her; [edit] changes the saved user. */
    private fun openProduct(productId: Int, edit: (LoginResponse) -> Unit = {}): ProductInfoActivity {
        val login = """{"email":"jane.doe@example.com","password":"Foxtrot#2024"}""".toRequestBody("application/json".toMediaType())
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v5/login/").post(login).build()).execute().body!!.string()
        // The same body string is parsed twice: once as raw JSON to pull out the token, and once
        // by Gson so that `edit` can change the user before it is saved.
        token = JSONObject(body).getJSONObject("user").getString("api_token")
        val response = Gson().fromJson(body, LoginResponse::class.java).also(edit)
        // The user, the logged-in flag and store 6 are saved before the splash activity is built,
        // so the app starts as a logged-in session at that store.
        AppPreferences(app).apply { saveUser(response.user); setLoggedIn(true); setStoreId(6) }
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // openProductInfo only records a started intent, and Robolectric does not launch it, so
        // the next line builds that activity by hand from the recorded intent.
        host.navigationController.openProductInfo(host, productId)
        val screen = Robolectric.buildActivity(ProductInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A non-empty title means the product's data has arrived; if it never does, the test fails
        // here with the "product shown" message.
        assertTrue("product shown", waitFor { screen.binding.productTitleTextView.text.isNotEmpty() })
        return screen
    }

    @Test
    fun addingAProductPutsItInTheServersCart() {
        val screen = openProduct(101)
        assertEquals("Honeycrisp Apples", screen.binding.productTitleTextView.text.toString())
        // The test expects one press of plus before adding to leave a quantity of 2 in the
        // server's cart, as asserted below.
        screen.binding.plusTextView.performClick()
        screen.binding.primaryButton.performClick()
        // This is a lambda so each waitFor attempt queries the cart again; it yields null when
        // there is no cart, no items or no item whose foxtrot_id is 101.
        val apples = {
            val call = Request.Builder().url(server.baseUrl() + "v5/users/1/cart").header("Authorization", "Bearer $token").build()
            val items = JSONObject(OkHttpClient().newCall(call).execute().body!!.string()).optJSONObject("cart")?.getJSONArray("items")
            (0 until (items?.length() ?: 0)).map { items!!.getJSONObject(it) }.firstOrNull { it.getInt("foxtrot_id") == 101 }
        }
        assertTrue("the server's cart holds the apples", waitFor { apples() != null })
        assertEquals(2, apples()!!.getInt("quantity"))
        // The cart count in AppPreferences is waited on as well, since the test does not assume it
        // is updated at the same moment as the server.
        assertTrue("the cart badge counts two", waitFor { AppPreferences(app).cartCount == 2 })
    }

    @Test
    fun aRestrictedProductWithNoSavedBirthdayOpensTheAgeGate() {
        // The birthday is cleared before the user is saved, so the screen finds none stored for
        // this restricted product.
        val screen = openProduct(301) { it.user!!.dateOfBirth = null }
        assertEquals("Pinot Noir", screen.binding.productTitleTextView.text.toString())
        screen.binding.primaryButton.performClick()
        // The gate must be started for a result, so it is read from the activity's shadow, not
        // from the application's list of started activities.
        val gate = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AgeRestrictionActivity::class.java.name, gate.intent.component?.className)
        assertEquals(200, gate.requestCode)
        val call = Request.Builder().url(server.baseUrl() + "v5/users/1/cart").header("Authorization", "Bearer $token").build()
        // A plain substring check on the raw body, so it relies on the server writing the field
        // with no space after the colon.
        assertTrue(!OkHttpClient().newCall(call).execute().body!!.string().contains("\"foxtrot_id\":301"))
    }
}
