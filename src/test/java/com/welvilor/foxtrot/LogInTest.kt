/*
 * Drives log-in end to end under Robolectric against the base class's `server`, checking what the
 * app stores and shows afterwards. Each test fills the log-in form, taps log in, waits for the
 * next started activity and then builds that activity by hand, because Robolectric records started
 * activities instead of launching them. Assertions read `AppPreferences`, which the app writes in
 * the background, so most checks poll with `Jobs3Kit.waitUntil` rather than asserting at once. The
 * second test carries on through the cart and checkout and finally reads the placed order back
 * from the server.
 */
package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.foxtrotco.android.R
import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import com.welvilor.foxtrot.ui.basket.BasketActivity
import com.welvilor.foxtrot.ui.basket.cart.CartFragment
import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.onboarding.login.OneGoLoginActivity
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity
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

/**
 * A user logs in from the log-in screen against the REST stand-in and lands on home: the phone is registered for push,
 * and her saved address gives home its store and a cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class LogInTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun logInOpensHomeAndKeepsTheSession() {
        // The `true` and `null` arguments of `createIntent` are passed as they stand; `setup()`
        // takes the activity through create, start and resume so its views exist before the fields
        // are filled.
        val screen = Robolectric.buildActivity(OneGoLoginActivity::class.java,
            OneGoLoginActivity.createIntent(app, true, null)).setup().get()
        screen.findViewById<EditText>(R.id.usernameEditText).setText("jane.doe@example.com")
        screen.findViewById<EditText>(R.id.passWordEditText).setText("Foxtrot#2024")
        screen.findViewById<android.view.View>(R.id.logIn).performClick()
        // Polls for up to 10 s of wall time. Each round sleeps 20 ms so that network work off the
        // main thread can progress, then runs main-looper tasks due within the next 50 ms.
        // `peekNextStartedActivity` leaves the intent in the queue.
        val end = System.currentTimeMillis() + 10_000
        var next = shadowOf(app).peekNextStartedActivity()
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(app).peekNextStartedActivity()
        }
        // If nothing was started within the 10 s, `next` is null, and this compares against null
        // and fails.
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val prefs = AppPreferences(app)
        assertTrue(prefs.isLoggedIn())
        assertEquals("Jane", prefs.user?.firstName)
        assertTrue(prefs.getAuthToken().isNotEmpty())
        // Device registration finishes after the home activity is started, so this polls rather
        // than reading the id once; an id of 0 or less means it has not been saved yet.
        assertTrue("device registered", Jobs3Kit.waitUntil { prefs.getDeviceId() > 0 })
        // Home is built from the same intent the log-in screen started, so it gets the extras the
        // app set.
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        // Store and cart are filled only once home is running, which is why this wait comes after
        // home is set up.
        assertTrue("her address's store and a cart", Jobs3Kit.waitUntil { prefs.storeId == 6 && prefs.cartId.isNotBlank() })
    }

    @Test
    fun aDallasUserLoggingInOnAFreshInstallShopsHerStoreAndChecksOutForDelivery() {
        FoxtrotApp.categoryList = null   // a fresh process has not loaded the cards yet (the field outlives a test)
        // Same log-in screen setup as the first test, this time for a user whose saved address
        // lies in another region.
        val screen = Robolectric.buildActivity(OneGoLoginActivity::class.java, OneGoLoginActivity.createIntent(app, true, null)).setup().get()
        screen.findViewById<EditText>(R.id.usernameEditText).setText("dana.hill@example.com")
        screen.findViewById<EditText>(R.id.passWordEditText).setText("Foxtrot#2024")
        screen.findViewById<View>(R.id.logIn).performClick()
        // `peekNextStartedActivity` leaves the intent queued, so the next line can still take it
        // with `nextStartedActivity`.
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val prefs = AppPreferences(app)
        assertTrue(waitFor { prefs.storeId == 200 && prefs.regionId == 2 && prefs.cartId.isNotBlank() })   // Dallas's store
        // The header shows the saved delivery address and its type as soon as the store is known.
        assertEquals("2400 Cedar Springs Rd", home.findViewById<TextView>(R.id.currentAddress).text.toString())
        assertEquals("delivery", home.findViewById<TextView>(R.id.tvAddressType).text.toString())
        // Adds the item straight through the server's cart endpoint, using the cart id the app
        // just stored, so the basket has content without opening the product screen.
        Jobs3Kit.call(server, prefs.getAuthToken(), "POST", "v5/cart", """{"cart_id":"${prefs.cartId}","user_id":2,"store_id":200,"foxtrot_id":101,
            "quantity":3,"remove_similar":true,"meta_data":{"note":""}}""")   // 3 bags of apples, as the product screen adds them
        assertTrue(waitFor { FoxtrotApp.categoryList != null })   // home loads her card
        home.findViewById<View>(R.id.cart).performClick()
        val basket = Robolectric.buildActivity(BasketActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // `single()` throws unless the basket holds exactly one `CartFragment`.
        val cart = basket.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single().requireView()
        // Three items priced by the server give this subtotal; for example 3 × $3.99 = $11.97. It
        // is polled because the cart loads asynchronously.
        assertTrue(waitFor { cart.findViewById<TextView>(R.id.subtotalPrice).text.toString() == "\$11.97" })
        // Delivery is preselected, since her address is a delivery address.
        assertTrue(cart.findViewById<View>(R.id.tvDelivery).isSelected)
        // Runs main-thread work due within the next second before the checkout tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cart.findViewById<View>(R.id.llCheckOut).performClick()
        assertTrue(waitFor { basket.supportFragmentManager.fragments.lastOrNull() is CheckoutFragment })
        val checkout = basket.supportFragmentManager.fragments.last().requireView()
        // The checkout screen carries the delivery order type into its header.
        assertEquals(app.getString(R.string.delivery_order), checkout.findViewById<TextView>(R.id.tvOrderType).text.toString())
        val order = checkout.findViewById<TextView>(R.id.tvOrderLabel)
        // The button already reads as submit, not as add payment, so this user has a payment
        // method on file.
        assertEquals(app.getString(R.string.submit_order), order.text.toString())
        assertTrue(waitFor { checkout.findViewById<TextView>(R.id.tvSubTotalPriceCF).text.toString() == "\$11.97" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        order.performClick()
        // `generateSequence` drains the basket's for-result queue until it returns null; `any`
        // stops at the first intent that targets the order progress screen.
        assertTrue(waitFor { generateSequence { shadowOf(basket).nextStartedActivityForResult?.intent }
            .any { it.component?.className == OrderProgressActivity::class.java.name } })
        // `single()` asserts that exactly one order exists for user 2 after the tap.
        val placed = Jobs3Kit.call(server, prefs.getAuthToken(), "GET", "v5/users/order-history?user_id=2")["orders"].asJsonArray.single().asJsonObject
        // Reads three fields of the order as strings and compares them in order with the expected
        // store, order type and address.
        assertEquals(listOf("200", "delivery", "2400 Cedar Springs Rd"), listOf("storeId", "orderType", "address1").map { placed[it].asString })
    }
}
