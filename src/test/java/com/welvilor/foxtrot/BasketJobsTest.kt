package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import com.welvilor.foxtrot.Jobs3Kit.texts
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braintreepayments.api.Braintree
import com.foxtrotco.android.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.basket.BasketActivity
import com.welvilor.foxtrot.ui.basket.cart.CartFragment
import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment
import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment
import com.welvilor.foxtrot.ui.billing.BillingActivity
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.util.AppPreferences
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.FoxtrotServer

/** Basket jobs: the cart, a promo code, a new card, and placing an order, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class BasketJobsTest {
    companion object {
        private lateinit var server: FoxtrotServer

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

    private val app: Application = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()
    private lateinit var token: String

    private fun call(method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        return http.newCall(request.build()).execute().body!!.string()
    }

    /** Jane logs in, and her cart holds 3 bags of apples (product 101), added as the product screen adds them. */
    @Before
    fun logInWithApplesInTheCart() {
        val login = Gson().fromJson(call("POST", "v5/login/", """{"email":"jane.doe@example.com","password":"Foxtrot#2024"}"""), LoginResponse::class.java)
        AppPreferences(app).apply { saveUser(login.user); setLoggedIn(true) }
        token = AppPreferences(app).getAuthToken()
        FoxtrotApp.categoryList = null   // a fresh process has not loaded the cards yet (the field outlives a test)
        call("POST", "v6/cart", """{"store_id":6,"on_conflict":"delete"}""")   // a new, empty cart for each test
        call("POST", "v5/cart", """{"cart_id":"","user_id":1,"store_id":6,"foxtrot_id":101,"quantity":3,"remove_similar":true,"meta_data":{"note":""}}""")
    }

    private fun openBasket(): BasketActivity {
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openBasket(host, "home")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BasketActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(BasketActivity::class.java, intent).setup().get()
    }

    @Test
    fun basketShowsTheCartItemAndTotals() {
        val basket = openBasket()
        val cart = basket.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        assertTrue(waitFor { texts(cart.requireView().findViewById(R.id.rvCart)).any { it.contains("Honeycrisp Apples") } })
        val view = cart.requireView()
        assertEquals("\$11.97", view.findViewById<TextView>(R.id.subtotalPrice).text.toString())
        assertEquals("\$3.99", view.findViewById<TextView>(R.id.tvDeliveryFee).text.toString())
        val total = JsonParser.parseString(call("GET", "v5/users/1/cart")).asJsonObject["cart"].asJsonObject["total"].asDouble
        assertEquals("\$%.2f".format(total), view.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
    }

    @Test
    fun promoCodeFromTheBasketDiscountsTheCart() {
        val basket = openBasket()
        val cart = basket.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        assertTrue(waitFor { cart.requireView().findViewById<TextView>(R.id.subtotalPrice).text.toString() == "\$11.97" })
        cart.requireView().findViewById<View>(R.id.rlPromoCode).performClick()
        assertTrue(waitFor { basket.supportFragmentManager.fragments.any { it is AddPromoCodeFragment2 } })
        val sheet = basket.supportFragmentManager.fragments.filterIsInstance<AddPromoCodeFragment2>().single().requireView()
        sheet.findViewById<EditText>(R.id.inputText).setText("SAVE10")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // typing takes the user a moment
        sheet.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(waitFor { basket.supportFragmentManager.fragments.none { it is AddPromoCodeFragment2 } &&
            cart.requireView().findViewById<TextView>(R.id.tvPromoValuePrice).text.toString() == "-\$1.20" })
        assertEquals("SAVE10", cart.requireView().findViewById<TextView>(R.id.tvPromoCodeTagLabel).text.toString())
        assertTrue(call("GET", "v5/users/1/cart").contains("\"promo_name\":\"SAVE10\""))
    }

    @Test
    fun newCardIsRefusedUnpaidThenSavedAndListed() {
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openHome(host)
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(waitFor { FoxtrotApp.categoryList != null })   // home loads the saved cards
        host.navigationController.openBilling(host)
        val billing = Robolectric.buildActivity(BillingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = billing.findViewById<RecyclerView>(R.id.rvPaymentCard)
        assertTrue(waitFor { list.childCount == 2 })   // Jane's Visa and the add row
        list.getChildAt(1).performClick()
        assertTrue(waitFor { billing.supportFragmentManager.fragments.any { it is AddNewCardFragment } })
        val form = billing.supportFragmentManager.fragments.filterIsInstance<AddNewCardFragment>().single().requireView()
        form.findViewById<EditText>(R.id.etCreditCardNumber).setText("5555555555554444")
        form.findViewById<EditText>(R.id.etCVC).setText("123")
        form.findViewById<EditText>(R.id.etZipCode).setText("60614")
        form.findViewById<View>(R.id.etExpiration).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // this month
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<View>(R.id.btnAddCard).performClick()
        assertTrue(waitFor { texts(billing.window.decorView).any { it.contains("not enabled") } })
        try {
            Braintree.acceptCardsForTests = true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            form.findViewById<View>(R.id.btnAddCard).performClick()
            assertTrue(waitFor { billing.supportFragmentManager.fragments.none { it is AddNewCardFragment } })
        } finally {
            Braintree.acceptCardsForTests = false
        }
        assertTrue(waitFor { list.childCount == 3 })
        assertTrue(texts(list).toString(), texts(list).any { it.contains("4444") })
        assertTrue(call("GET", "v5/users/1/payment").contains("\"last4\":\"4444\""))
    }

    @Test
    fun checkoutPlacesTheOrderAndOpensItsProgress() {
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openHome(host)
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(waitFor { FoxtrotApp.categoryList != null && AppPreferences(app).selectedAddress != null })
        val basket = openBasket()
        val cart = basket.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        assertTrue(waitFor { cart.requireView().findViewById<TextView>(R.id.subtotalPrice).text.toString() == "\$11.97" })
        cart.requireView().findViewById<View>(R.id.tvDelivery).performClick()   // Jane picks delivery
        assertTrue(waitFor { AppPreferences(app).orderType == "delivery" && cart.requireView().findViewById<View>(R.id.tvDelivery).isSelected })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cart.requireView().findViewById<View>(R.id.llCheckOut).performClick()
        assertTrue(waitFor { basket.supportFragmentManager.fragments.any { it is CheckoutFragment } })
        val checkout = basket.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single().requireView()
        val order = checkout.findViewById<TextView>(R.id.tvOrderLabel)
        assertTrue(waitFor { order.text.toString() == app.getString(R.string.submit_order) })
        // The order can be sent once the cart has loaded too, which fills in its subtotal.
        assertTrue(waitFor { checkout.findViewById<TextView>(R.id.tvSubTotalPriceCF).text.toString() == "\$11.97" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        order.performClick()
        val started = ArrayList<android.content.Intent>()
        val progress = { started.firstOrNull { it.component?.className == OrderProgressActivity::class.java.name } }
        assertTrue(waitFor { shadowOf(basket).nextStartedActivityForResult?.let { started.add(it.intent) }; progress() != null })
        val next = progress()
        val placed = JsonParser.parseString(call("GET", "v5/users/order-history?user_id=1")).asJsonObject["orders"].asJsonArray.single().asJsonObject
        assertEquals(placed["id"].asInt, next?.getIntExtra("order_id", 0))
        val line = placed["items"].asJsonArray.single().asJsonObject
        assertEquals("Honeycrisp Apples", line["title"].asString)
        assertEquals(3, line["quantity"].asInt)
    }
}
