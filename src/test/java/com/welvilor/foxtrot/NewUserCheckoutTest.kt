/*
 * Covers a new user's first checkout through the basket screens, on a user created by
 * `Jobs3Kit.signUp`. `newUserWithApples` signs up and fills the cart through the server,
 * `basketWithApples` opens the basket and waits for the cart, and `completeAccountAndAddress`
 * fills the two screens the basket shows before checkout. The tests chain these helpers in that
 * order, since each one assumes the state the previous one left, then tap through checkout and
 * read the order back from the server. `DeviceGeocoder` is installed as a Robolectric shadow for
 * every test.
 */
package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.braintreepayments.api.Braintree
import com.foxtrotco.android.R
import com.google.gson.JsonObject
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.ui.basket.BasketActivity
import com.welvilor.foxtrot.ui.basket.cart.AddressDataFragment
import com.welvilor.foxtrot.ui.basket.cart.CartFragment
import com.welvilor.foxtrot.ui.basket.cart.CompleteAccountFragment
import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.onboarding.signup.AllSetActivity
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity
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
import java.time.Duration

/** A new user's first checkout: sign up, apples in the basket, then account, address, a card and the order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class, shadows = [DeviceGeocoder::class])
class NewUserCheckoutTest : AgainstRestStandIn() {
    /**
     * Robolectric's application, shared by the preferences and the started-activity queue.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built lazily, on first use inside a test.
     */
    private val prefs by lazy { AppPreferences(app) }

    /**
     * Runs main-looper tasks due within the given time; the default is one second.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads the token from preferences on each call, so after sign-up calls carry the new user's
     * token.
     */
    private fun call(method: String, path: String, body: String? = null): JsonObject =
        Jobs3Kit.call(server, prefs.getAuthToken(), method, path, body)

    /** Signs up on the log-in screen with a Chicago address; then 3 bags of apples go in the cart, as the product screen adds them. */
    private fun newUserWithApples(email: String): Int {
        // After this, the preferences hold the new user, and her store and region come from the
        // signup address.
        Jobs3Kit.signUp(app, email, "2300 N Lincoln")
        // Store 6 and region 1 are the values this signup address resolves to here; the cart calls
        // below depend on store 6.
        assertTrue(waitFor { prefs.storeId == 6 && prefs.user?.preferredRegion == 1 })
        FoxtrotApp.categoryList = null   // no cards loaded yet (the field outlives a test)
        // Throws if sign-up did not store a user with an id.
        val userId = prefs.user!!.id!!
        // Opens a store-6 cart before any item is added; the `on_conflict` value is passed through
        // to the server as given.
        call("POST", "v6/cart", """{"store_id":6,"on_conflict":"delete"}""")
        // An empty `cart_id` with the user and store given; three of item 101, matching the $11.97
        // subtotal the basket waits for.
        call("POST", "v5/cart", """{"cart_id":"","user_id":$userId,"store_id":6,"foxtrot_id":101,"quantity":3,"remove_similar":true,"meta_data":{"note":""}}""")
        return userId
    }

    /**
     * The view of the last fragment of type `T` in the basket. It is null when there is no such
     * fragment or its view has not been created yet, so callers can poll on it.
     */
    private inline fun <reified T : Fragment> shown(basket: BasketActivity): View? =
        basket.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.view

    /** The basket from the cart icon, its cart loaded. */
    private fun basketWithApples(): Pair<BasketActivity, View> {
        // The splash activity serves only as a host whose navigation controller opens the basket.
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openBasket(host, "home")
        // Consumes the intent `openBasket` started and builds the basket from it.
        val basket = Robolectric.buildActivity(BasketActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // `single()` requires exactly one cart fragment; `requireView` throws if its view is not
        // created.
        val cart = basket.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single().requireView()
        // The subtotal text is the sign that the cart's contents have loaded.
        assertTrue(waitFor { cart.findViewById<TextView>(R.id.subtotalPrice).text.toString() == "\$11.97" })
        idle()
        return basket to cart
    }

    /** The basket, its checkout button tapped. */
    private fun basketToCheckout(): BasketActivity {
        // The cart must have finished loading before the checkout tap, which `basketWithApples`
        // waits for.
        val (basket, cart) = basketWithApples()
        cart.findViewById<View>(R.id.llCheckOut).performClick()
        return basket
    }

    /** Her account (name, phone, birthday) and her address's recipient and flat, as the two screens before checkout ask them. */
    private fun completeAccountAndAddress(basket: BasketActivity) {
        // For a user without a completed account, checkout first shows this screen.
        assertTrue(waitFor { shown<CompleteAccountFragment>(basket) != null })
        val account = shown<CompleteAccountFragment>(basket)!!
        account.findViewById<EditText>(R.id.etFirstName).setText("Sam")
        account.findViewById<EditText>(R.id.etLastName).setText("New")
        account.findViewById<EditText>(R.id.etPhoneNo).setText("3125550199")
        // Tapping the birthday field opens a `DatePickerDialog`. `updateDate` takes a zero-based
        // month, so (1990, 3, 12) is April 12 and the field reads 04/12/1990.
        account.findViewById<View>(R.id.etBirthday).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 3, 12) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("04/12/1990", account.findViewById<EditText>(R.id.etBirthday).text.toString())
        idle()
        // Continuing moves on to the address screen.
        account.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(waitFor { shown<AddressDataFragment>(basket) != null })
        val address = shown<AddressDataFragment>(basket)!!
        // The recipient is prefilled by joining the first and last name just entered.
        assertEquals("Sam New", address.findViewById<EditText>(R.id.etRecipientName).text.toString())
        // The delivery address is prefilled from the address given at sign-up.
        assertEquals("2300 N Lincoln Ave", address.findViewById<EditText>(R.id.etDeliveryAddress).text.toString())
        address.findViewById<EditText>(R.id.edtAddress2).setText("Apt 2")
        idle()
        // Saving the address leads on to checkout, which is the state every caller expects
        // afterwards.
        address.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(waitFor { shown<CheckoutFragment>(basket) != null })
    }

    @Test
    fun aNewUserCompletesAccountAndAddressOnTheWayToCheckout() {
        // Sign-up and the cart come first; the basket and the two account screens follow.
        val userId = newUserWithApples("sam.new@example.com")
        completeAccountAndAddress(basketToCheckout())
        // Reads the user back from the server to show that the account screen saved its fields.
        val user = call("GET", "v5/users/$userId/")["user"].asJsonObject
        assertEquals(listOf("Sam", "New", "3125550199"), listOf("firstName", "lastName", "phone").map { user[it].asString })
        // The birthday is stored in ISO form; the whole user JSON is the failure message.
        assertTrue(user.toString(), user.toString().contains("1990-04-12"))
        // `single()` checks that the address step saved one address, not a second copy.
        val saved = call("GET", "v5/users/$userId/address")["addresses"].asJsonArray.single().asJsonObject
        assertEquals(listOf("Sam New", "2300 N Lincoln Ave", "Apt 2", "60614"), listOf("deliveryName", "address1", "address2", "zip5").map { saved[it].asString })
    }

    @Test
    fun checkoutPlacesTheOrderWithACardAddedThere() {
        val userId = newUserWithApples("pat.first@example.com")
        val basket = basketToCheckout()
        completeAccountAndAddress(basket)
        // By now `completeAccountAndAddress` has waited for checkout to appear, so the `!!` holds.
        val checkout = shown<CheckoutFragment>(basket)!!
        val order = checkout.findViewById<TextView>(R.id.tvOrderLabel)
        // A new user has no card, so the order button asks for payment details.
        assertEquals(app.getString(R.string.add_payment_detail), order.text.toString())
        checkout.findViewById<View>(R.id.rlAddPayment).performClick()
        assertTrue(waitFor { shown<AddNewCardFragment>(basket) != null })
        val form = shown<AddNewCardFragment>(basket)!!
        Jobs3Kit.fillCardForm(form)
        // The check for the refusal text is built before the tap and handed to `waitFor`
        // afterwards.
        val refusal = Jobs3Kit.seen(basket.window.decorView, "not enabled")
        form.findViewById<View>(R.id.btnAddCard).performClick()
        assertTrue(waitFor(refusal))   // the unpaid account refuses
        // `acceptCardsForTests` is read through the class itself, so the `finally` turns it back
        // off even when an assertion fails and keeps it from reaching other tests.
        try {
            Braintree.acceptCardsForTests = true
            idle()
            form.findViewById<View>(R.id.btnAddCard).performClick()
            // The card form closes once the card is saved.
            assertTrue(waitFor { shown<AddNewCardFragment>(basket) == null })
        } finally {
            Braintree.acceptCardsForTests = false
        }
        // Once a card is attached, the button changes from add payment to submit.
        assertTrue(waitFor { order.text.toString() == app.getString(R.string.submit_order) })
        // The masked number shows the last four digits of the card entered by `fillCardForm`.
        assertEquals("**** **** **** 4444", checkout.findViewById<TextView>(R.id.tvPaymentCardNumber).text.toString())
        assertTrue(waitFor { checkout.findViewById<TextView>(R.id.tvSubTotalPriceCF).text.toString() == "\$11.97" })
        idle()
        order.performClick()
        // Drains the basket's for-result queue until an intent for the order progress screen turns
        // up.
        assertTrue(waitFor { generateSequence { shadowOf(basket).nextStartedActivityForResult?.intent }
            .any { it.component?.className == OrderProgressActivity::class.java.name } })
        val placed = call("GET", "v5/users/order-history?user_id=$userId")["orders"].asJsonArray.single().asJsonObject
        // The order holds one line with the three items added in `newUserWithApples`.
        assertEquals(3, placed["items"].asJsonArray.single().asJsonObject["quantity"].asInt)
        val card = call("GET", "v5/users/$userId/payment")["data"].asJsonArray.single().asJsonObject
        // The order is paid with the card saved from the checkout screen, matched by token.
        assertEquals(card["token"].asString, placed["paymentToken"].asString)
        assertEquals("Apt 2", placed["address2"].asString)   // to the address she completed
    }

    @Test
    fun backToDeliveryFromAPickupStoreHerOrderGoesToTheAddressSheSignedUpWith() {
        val userId = newUserWithApples("lee.pickup@example.com")
        // Puts a card on file through the server, so checkout later offers submit straight away.
        call("POST", "v5/users/$userId/payment", """{"nonce":"fake-valid-visa-nonce"}""")   // a card on file
        // Sign-up leaves the all-set screen as the next started activity; this consumes it.
        val allSet = Robolectric.buildActivity(AllSetActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        allSet.findViewById<View>(R.id.startShoppingButton).performClick()
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Waits until the category list is loaded and not empty, which was cleared in
        // `newUserWithApples`.
        assertTrue(waitFor { FoxtrotApp.categoryList?.isNotEmpty() == true })   // home loads her card
        val (basket, cart) = basketWithApples()
        // Switching to pickup fills a pager with stores to choose from.
        cart.findViewById<View>(R.id.tvPickup).performClick()
        val pager = cart.findViewById<ViewPager2>(R.id.vpPickUpStore)
        // Two stores are offered; the test picks the second.
        assertTrue(waitFor { pager.adapter?.itemCount == 2 })
        // Moving to page 1 and then idling lets the pager bind that page's view holder before it
        // is looked up.
        pager.currentItem = 1
        idle()
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvPickUpAvailable).performClick()
        val address = cart.findViewById<TextView>(R.id.tvCurrentAddress)
        assertTrue(waitFor { cart.findViewById<View>(R.id.tvPickup).isSelected && address.text.toString() == "1000 W Randolph St" })   // West Loop
        idle()
        // Switching back to delivery should restore the signup address, not keep the pickup
        // store's address.
        cart.findViewById<View>(R.id.tvDelivery).performClick()
        assertTrue(waitFor { cart.findViewById<View>(R.id.tvDelivery).isSelected })
        assertEquals("2300 N Lincoln Ave", address.text.toString())
        idle()
        cart.findViewById<View>(R.id.llCheckOut).performClick()
        completeAccountAndAddress(basket)   // the address step holds the address she signed up with
        val checkout = shown<CheckoutFragment>(basket)!!
        val order = checkout.findViewById<TextView>(R.id.tvOrderLabel)
        // With a card already on file, the button reads submit without going through payment.
        assertTrue(waitFor { order.text.toString() == app.getString(R.string.submit_order) })
        // Waits only for some subtotal text, not a particular amount.
        assertTrue(waitFor { checkout.findViewById<TextView>(R.id.tvSubTotalPriceCF).text.isNotEmpty() })   // its cart is in
        idle()
        order.performClick()
        assertTrue(waitFor { generateSequence { shadowOf(basket).nextStartedActivityForResult?.intent }
            .any { it.component?.className == OrderProgressActivity::class.java.name } })
        val placed = call("GET", "v5/users/order-history?user_id=$userId")["orders"].asJsonArray.single().asJsonObject
        // The order goes to the signup address as a delivery order from store 6, not from the
        // pickup store chosen earlier.
        assertEquals(listOf("delivery", "2300 N Lincoln Ave", "6"), listOf("orderType", "address1", "storeId").map { placed[it].asString })
    }
}
