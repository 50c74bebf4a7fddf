/*
 * Covers the basket jobs with Robolectric: the cart, quantities, pickup, promo codes, gifting,
 * discounts, cards, tips, gift cards, scheduling and placing orders. Every test starts from
 * logInWithApplesInTheCart, which logs in, saves the user and store 6, keeps the token and resets
 * the server cart to three units of product 101. Screens open through a splash host's
 * navigationController. openBasket leads to loadedCart, which leads to openBasketFromHome and then
 * openCheckout, and submitOrder places the order. Loads finish asynchronously, so each step waits
 * with waitFor and lets the main looper run with idle() before the next tap. Results are checked
 * again by reading the server through call.
 */
package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import com.welvilor.foxtrot.Jobs3Kit.texts
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.braintreepayments.api.Braintree
import com.foxtrotco.android.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.segment.analytics.Analytics
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment
import com.welvilor.foxtrot.model.LoginResponse
import com.welvilor.foxtrot.ui.basket.BasketActivity
import com.welvilor.foxtrot.ui.basket.cart.CartFragment
import com.welvilor.foxtrot.ui.basket.cart.DiscountDescriptionFragment
import com.welvilor.foxtrot.ui.basket.checkout.CheckoutFragment
import com.welvilor.foxtrot.ui.basket.checkout.DeliveryInstructionFragment
import com.welvilor.foxtrot.ui.basket.gifting.GiftingOptionsFragment
import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment2
import com.welvilor.foxtrot.ui.billing.AddNewCardFragment
import com.welvilor.foxtrot.ui.billing.BillingActivity
import com.welvilor.foxtrot.ui.billing.PaymentCardListFragment
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import com.welvilor.foxtrot.util.AppPreferences
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowAlertDialog

/** Basket jobs: the cart, a promo code, a new card, and placing an order, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class BasketJobsTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()
    private lateinit var token: String

    /**
     * Sends JSON when a body is given, or no body at all (as for GET), and returns the response
     * text. The !! fails the test if the response has no body.
     */
    private fun call(method: String, path: String, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        // The login request in @Before runs before token is assigned, which is why the header is
        // added only once token is initialized.
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        return http.newCall(request.build()).execute().body!!.string()
    }

    /** Jane logs in, and her cart holds 3 bags of apples (product 101), added as the product screen adds them. */
    @Before
    fun logInWithApplesInTheCart() {
        val login = Gson().fromJson(call("POST", "v5/login/", """{"email":"jane.doe@example.com","password":"Foxtrot#2024"}"""), LoginResponse::class.java)
        AppPreferences(app).apply { saveUser(login.user); setLoggedIn(true); storeId = 6 }   // her store, as her address keeps it
        // Read back from preferences after saveUser, so call uses the same token the app does.
        token = AppPreferences(app).getAuthToken()
        FoxtrotApp.categoryList = null   // a fresh process has not loaded the cards yet (the field outlives a test)
        call("POST", "v6/cart", """{"store_id":6,"on_conflict":"delete"}""")   // a new, empty cart for each test
        // Three units of product 101 make the cart every test expects, such as the $11.97 subtotal
        // in basketShowsTheCartItemAndTotals.
        call("POST", "v5/cart", """{"cart_id":"","user_id":1,"store_id":6,"foxtrot_id":101,"quantity":3,"remove_similar":true,"meta_data":{"note":""}}""")
    }

    private fun openBasket(): BasketActivity {
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openBasket(host, "home")
        val intent = shadowOf(app).nextStartedActivity
        // Fails early if the navigation controller started anything other than the basket.
        assertEquals(BasketActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(BasketActivity::class.java, intent).setup().get()
    }

    @Test
    fun basketShowsTheCartItemAndTotals() {
        val basket = openBasket()
        // single() fails if the basket shows no CartFragment or more than one.
        val cart = basket.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        assertTrue(waitFor { texts(cart.requireView().findViewById(R.id.rvCart)).any { it.contains("Honeycrisp Apples") } })
        val view = cart.requireView()
        assertEquals("\$11.97", view.findViewById<TextView>(R.id.subtotalPrice).text.toString())
        assertEquals("\$3.99", view.findViewById<TextView>(R.id.tvDeliveryFee).text.toString())
        // The total comes from the server's cart rather than a fixed string. A total of 15.5, for
        // example, must show as $15.50.
        val total = JsonParser.parseString(call("GET", "v5/users/1/cart")).asJsonObject["cart"].asJsonObject["total"].asDouble
        assertEquals("\$%.2f".format(total), view.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
    }

    @Test
    fun promoCodeFromTheBasketDiscountsTheCart() {
        val basket = openBasket()
        val cart = basket.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        // Waiting for the loaded subtotal keeps the promo tap from landing on an empty cart.
        assertTrue(waitFor { cart.requireView().findViewById<TextView>(R.id.subtotalPrice).text.toString() == "\$11.97" })
        cart.requireView().findViewById<View>(R.id.rlPromoCode).performClick()
        assertTrue(waitFor { basket.supportFragmentManager.fragments.any { it is AddPromoCodeFragment2 } })
        val sheet = basket.supportFragmentManager.fragments.filterIsInstance<AddPromoCodeFragment2>().single().requireView()
        sheet.findViewById<EditText>(R.id.inputText).setText("SAVE10")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // typing takes the user a moment
        sheet.findViewById<View>(R.id.actionButton).performClick()
        // Both must hold together: the sheet has closed and the cart shows the promo line.
        assertTrue(waitFor { basket.supportFragmentManager.fragments.none { it is AddPromoCodeFragment2 } &&
            cart.requireView().findViewById<TextView>(R.id.tvPromoValuePrice).text.toString() == "-\$1.20" })
        assertEquals("SAVE10", cart.requireView().findViewById<TextView>(R.id.tvPromoCodeTagLabel).text.toString())
        // The code must also be attached on the server, not only shown on screen.
        assertTrue(call("GET", "v5/users/1/cart").contains("\"promo_name\":\"SAVE10\""))
    }

    @Test
    fun newCardIsRefusedUnpaidThenSavedAndListed() {
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Home has to be opened first because @Before cleared FoxtrotApp.categoryList, and home is
        // what loads the saved cards.
        host.navigationController.openHome(host)
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(waitFor { FoxtrotApp.categoryList != null })   // home loads the saved cards
        host.navigationController.openBilling(host)
        val billing = Robolectric.buildActivity(BillingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = billing.findViewById<RecyclerView>(R.id.rvPaymentCard)
        assertTrue(waitFor { list.childCount == 2 })   // Jane's Visa and the add row
        // Row 1 is the add-card row that follows the saved card.
        list.getChildAt(1).performClick()
        assertTrue(waitFor { billing.supportFragmentManager.fragments.any { it is AddNewCardFragment } })
        val form = billing.supportFragmentManager.fragments.filterIsInstance<AddNewCardFragment>().single().requireView()
        Jobs3Kit.fillCardForm(form)
        // The check for the refusal text is built before the tap and awaited after it.
        val refusal = Jobs3Kit.seen(billing.window.decorView, "not enabled")
        form.findViewById<View>(R.id.btnAddCard).performClick()
        assertTrue(waitFor(refusal))
        // The acceptance flag lives on Braintree itself, not on this test. The finally block turns
        // it off again even if an assertion fails, so later tests start with cards refused.
        try {
            Braintree.acceptCardsForTests = true
            // Lets a second pass before the form is tapped again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            form.findViewById<View>(R.id.btnAddCard).performClick()
            assertTrue(waitFor { billing.supportFragmentManager.fragments.none { it is AddNewCardFragment } })
        } finally {
            Braintree.acceptCardsForTests = false
        }
        // The list grows from 2 to 3 rows: the saved card, the new card and the add row.
        assertTrue(waitFor { list.childCount == 3 })
        assertTrue(texts(list).toString(), texts(list).any { it.contains("4444") })
        assertTrue(call("GET", "v5/users/1/payment").contains("\"last4\":\"4444\""))
    }

    /**
     * Moves the main looper's clock ahead by ms and runs what falls due, one second by default.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The view of the most recently added fragment of type T. It is null when no such fragment is
     * shown or it has no view yet.
     */
    private inline fun <reified T : Fragment> shown(basket: BasketActivity): View? =
        basket.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.view

    /** The basket once its cart has loaded. */
    private fun loadedCart(basket: BasketActivity): View {
        val cart = basket.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single().requireView()
        // A non-empty subtotal is the sign that the first cart load has been bound.
        assertTrue(waitFor { cart.findViewById<TextView>(R.id.subtotalPrice).text.isNotEmpty() })
        // Opening loads the cart twice (its view, then the back stack's listener): the later answer is in before a change.
        Thread.sleep(300)
        idle()
        return cart
    }

    /** Home loads Jane's cards and address, then the basket opens. */
    private fun openBasketFromHome(): Pair<BasketActivity, View> {
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openHome(host)
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The delivery tests need both the cards and the selected address that home loads, so both
        // must be present before the basket opens.
        assertTrue(waitFor { FoxtrotApp.categoryList != null && AppPreferences(app).selectedAddress != null })
        val basket = openBasket()
        return basket to loadedCart(basket)
    }

    /** From home's basket she picks delivery and goes on to checkout. */
    private fun openCheckout(): Pair<BasketActivity, View> {
        val (basket, cart) = openBasketFromHome()
        cart.findViewById<View>(R.id.tvDelivery).performClick()
        // The order type must be saved in preferences and the Delivery button selected before
        // checkout is tapped.
        assertTrue(waitFor { AppPreferences(app).orderType == "delivery" && cart.findViewById<View>(R.id.tvDelivery).isSelected })
        idle()
        cart.findViewById<View>(R.id.llCheckOut).performClick()
        assertTrue(waitFor { shown<CheckoutFragment>(basket) != null })
        val checkout = shown<CheckoutFragment>(basket)!!
        // A filled checkout subtotal shows that checkout has loaded its totals.
        assertTrue(waitFor { checkout.findViewById<TextView>(R.id.tvSubTotalPriceCF).text.isNotEmpty() })
        idle()
        return basket to checkout
    }

    private fun cartJson() = JsonParser.parseString(call("GET", "v5/users/1/cart")).asJsonObject["cart"].asJsonObject

    @Test
    fun aLinesQuantityIsPickedFromItsList() {
        val cart = loadedCart(openBasket())
        val lines = cart.findViewById<RecyclerView>(R.id.rvCart)
        // Tapping the quantity opens an alert dialog list, and the checked entry must be the
        // current quantity, 3.
        lines.getChildAt(0).findViewById<View>(R.id.itemQuantityViewGroup).performClick()
        val quantities = ShadowAlertDialog.getLatestAlertDialog().listView
        assertEquals("3", (quantities.getItemAtPosition(quantities.checkedItemPosition)).toString())
        quantities.performItemClick(null, 4, 4)   // 5 bags
        // Both subtotals work out to $3.99 a bag: 3 × 3.99 = 11.97 before the change and 5 × 3.99
        // = 19.95 after it.
        assertTrue(waitFor { cart.findViewById<TextView>(R.id.subtotalPrice).text.toString() == "\$19.95" })
        // The row's only all-digit text is taken to be the quantity shown.
        assertEquals("5", texts(lines.getChildAt(0)).single { it.all(Char::isDigit) })
        assertEquals(5, cartJson()["items"].asJsonArray.single().asJsonObject["quantity"].asInt)
    }

    @Test
    fun pickupListsTheRegionsStoresAndMovesTheCartToTheOneChosen() {
        val cart = loadedCart(openBasket())
        cart.findViewById<View>(R.id.tvPickup).performClick()
        val pager = cart.findViewById<ViewPager2>(R.id.vpPickUpStore)
        // The pager must show two stores before one is picked.
        assertTrue(waitFor { pager.adapter?.itemCount == 2 })   // Chicago's pickup stores
        pager.currentItem = 1
        idle()
        // The page is reached through the pager's first child, the RecyclerView that ViewPager2
        // holds. The idle() before it lets page 1 be laid out, without which the holder lookup
        // would return null and !! would fail.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(texts(page).toString(), texts(page).contains("West Loop"))
        page.findViewById<View>(R.id.tvPickUpAvailable).performClick()
        assertTrue(waitFor { cart.findViewById<View>(R.id.tvPickup).isSelected })
        // The server cart must now be a pickup order at store 7, and the cart shows that store's
        // street.
        assertEquals("pickup", cartJson()["order_type"].asString)
        assertEquals(7, cartJson()["store_id"].asInt)
        assertEquals("1000 W Randolph St", cart.findViewById<TextView>(R.id.tvCurrentAddress).text.toString())
    }

    @Test
    fun pickupThenDeliveryAgainSendsTheOrderToHerAddress() {
        // Adds a second line, product 102, so the order reported at the end has two products.
        call("POST", "v5/cart", """{"cart_id":"","user_id":1,"store_id":6,"foxtrot_id":102,"quantity":1,"remove_similar":true,"meta_data":{"note":""}}""")
        val (basket, cart) = openBasketFromHome()
        cart.findViewById<View>(R.id.tvPickup).performClick()
        val pager = cart.findViewById<ViewPager2>(R.id.vpPickUpStore)
        assertTrue(waitFor { pager.adapter?.itemCount == 2 })
        idle()
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvPickUpAvailable).performClick()
        assertTrue(waitFor { cart.findViewById<View>(R.id.tvPickup).isSelected })
        assertEquals("2550 N Clark St", cart.findViewById<TextView>(R.id.tvCurrentAddress).text.toString())   // the store's street
        idle()
        cart.findViewById<View>(R.id.tvDelivery).performClick()
        // Switching back to delivery must restore the saved delivery street, not keep the store's.
        assertTrue(waitFor { cart.findViewById<View>(R.id.tvDelivery).isSelected &&
            cart.findViewById<TextView>(R.id.tvCurrentAddress).text.toString() == "2300 N Lincoln Ave" })
        idle()
        cart.findViewById<View>(R.id.llCheckOut).performClick()
        assertTrue(waitFor { shown<CheckoutFragment>(basket) != null })
        val checkout = shown<CheckoutFragment>(basket)!!
        assertEquals("2300 N Lincoln Ave", checkout.findViewById<TextView>(R.id.tvAddress).text.toString())
        assertTrue(waitFor { checkout.findViewById<TextView>(R.id.tvSubTotalPriceCF).text.isNotEmpty() })
        idle()
        val placed = submitOrder(basket, checkout)
        // The placed order must carry delivery and both lines of the saved address.
        assertEquals(listOf("delivery", "2300 N Lincoln Ave", "Apt 4"), listOf("orderType", "address1", "address2").map { placed[it].asString })
        // Takes the properties of the latest tracked event named for a completed order. Its
        // products entry is a list of maps, each with a name.
        val completed = Analytics.with(app).tracked.last { it.first == app.getString(R.string.analytics_order_completed) }.second
        assertEquals(setOf("Honeycrisp Apples", "Bananas"),   // each of her lines is reported
            (completed[app.getString(R.string.analytics_products)] as List<*>).map { (it as Map<*, *>)["name"] }.toSet())
    }

    /** Submit order tapped at checkout: the order progress opens; the order the server placed. */
    private fun submitOrder(basket: BasketActivity, checkout: View): JsonObject {
        // The tap both submits the order and starts the order-progress screen for a result.
        checkout.findViewById<View>(R.id.tvOrderLabel).performClick()
        // Drains the started-for-result records on each check until one for OrderProgressActivity
        // is found.
        assertTrue(waitFor { generateSequence { shadowOf(basket).nextStartedActivityForResult?.intent }
            .any { it.component?.className == OrderProgressActivity::class.java.name } })
        // The placed order is taken to be the one in the history with the highest id. The !! fails
        // if the history is empty.
        return JsonParser.parseString(call("GET", "v5/users/order-history?user_id=1")).asJsonObject["orders"].asJsonArray
            .map { it.asJsonObject }.maxByOrNull { it["id"].asInt }!!
    }

    @Test
    fun giftingOptionsSendTheBasketAsAGiftWithACard() {
        val basket = openBasket()
        val cart = loadedCart(basket)
        cart.findViewById<View>(R.id.giftingOptionsConstraint).performClick()
        assertTrue(waitFor { shown<GiftingOptionsFragment>(basket) != null })
        val options = shown<GiftingOptionsFragment>(basket)!!
        options.findViewById<CompoundButton>(R.id.sendAsAGiftSwitch).isChecked = true
        options.findViewById<CompoundButton>(R.id.switchPersonalCard).isChecked = true
        val cards = options.findViewById<RecyclerView>(R.id.rvGiftCards)
        // Waits for the three gift-card rows, so that row 1 exists before it is tapped.
        assertTrue(waitFor { cards.childCount == 3 })
        cards.getChildAt(1).performClick()   // the birthday card
        options.findViewById<EditText>(R.id.tvMessage).setText("Happy birthday!")
        // With the gift card chosen, the price shown is $2.50.
        assertEquals("\$2.50", options.findViewById<TextView>(R.id.tvGiftPrice).text.toString())
        idle()
        options.findViewById<View>(R.id.llSaveGiftOptions).performClick()
        assertTrue(waitFor { shown<GiftingOptionsFragment>(basket) == null })
        // After saving, the cart shows both the gift row and the personal-card row.
        assertTrue(waitFor { cart.findViewById<View>(R.id.personalGiftCardLinear).isShown })
        assertTrue(cart.findViewById<View>(R.id.sendAsGiftLinear).isShown)
        val saved = cartJson()
        assertTrue(saved["is_gift"].asBoolean)
        // The card is kept as its own cart line, found by type 5, with the message stored as that
        // line's note. single() fails unless there is exactly one such line.
        val card = saved["items"].asJsonArray.map { it.asJsonObject }.single { it["type"].asInt == 5 }
        assertEquals(9002, card["foxtrot_id"].asInt)
        assertEquals("Happy birthday!", card["meta_data"].asJsonObject["note"].asString)
    }

    @Test
    fun discountsListTheSaleAndThePromoCode() {
        // Attaches the promo code through the API before the basket opens, using the cart id read
        // from the server.
        call("POST", "v5/orders/promo-code/attach/", """{"cart_id":"${cartJson()["cart_id"].asString}","code":"SAVE10"}""")
        val basket = openBasket()
        loadedCart(basket).findViewById<View>(R.id.seeHowYouSaved).performClick()
        assertTrue(waitFor { shown<DiscountDescriptionFragment>(basket) != null })
        val discounts = shown<DiscountDescriptionFragment>(basket)!!
        // The headline is the sum of the two lines listed below it: $3.00 sale plus $1.20 promo is
        // $4.20.
        assertEquals("\$4.20", discounts.findViewById<TextView>(R.id.titleText).text.toString())
        val lines = texts(discounts.findViewById(R.id.recyclerView))
        // The list reads label then amount for each discount, with the sale first and the promo
        // second.
        assertEquals(listOf("Sale price: Honeycrisp Apples", "\$3.00", "Promo code SAVE10", "\$1.20"), lines)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")   // a phone's height: the time sheet is the screen less 440 dp
    fun aLaterDeliveryWindowIsPickedAndTheOrderScheduledForIt() {
        val (basket, checkout) = openCheckout()
        checkout.findViewById<View>(R.id.rlScheduleForLater).performClick()
        val days = checkout.findViewById<RecyclerView>(R.id.rvDay)
        val times = checkout.findViewById<RecyclerView>(R.id.rvTime)
        // The schedule sheet must list more than one day and at least one time before day 1 is
        // picked.
        assertTrue(waitFor { days.childCount > 1 && times.childCount > 0 })
        val day = texts(days.getChildAt(1)).single()   // tomorrow
        days.getChildAt(1).performClick()
        idle()
        val slot = texts(times.getChildAt(1)).single()   // its second slot
        times.getChildAt(1).performClick()
        checkout.findViewById<View>(R.id.tvDone).performClick()
        // The chosen window is shown as the day text, a comma, and the slot text.
        assertEquals("$day, $slot", checkout.findViewById<TextView>(R.id.tvScheduleTime).text.toString())
        idle()
        val placed = submitOrder(basket, checkout)
        // The order placed afterwards must be marked as scheduled.
        assertTrue(placed["scheduledDelivery"].asBoolean)
    }

    @Test
    fun deliveryInstructionsAreSavedOnTheAddress() {
        val (basket, checkout) = openCheckout()
        checkout.findViewById<View>(R.id.rlDeliveryInstruction).performClick()
        assertTrue(waitFor { shown<DeliveryInstructionFragment>(basket) != null })
        val form = shown<DeliveryInstructionFragment>(basket)!!
        // The instructions field opens holding the address's saved instructions.
        assertEquals("Buzz 4", form.findViewById<EditText>(R.id.notesEdit).text.toString())
        form.findViewById<EditText>(R.id.notesEdit).setText("Ring twice, then wait")
        idle()
        form.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(waitFor { shown<DeliveryInstructionFragment>(basket) == null })
        assertEquals("Ring twice, then wait", checkout.findViewById<TextView>(R.id.tvDeliveryInstruction).text.toString())
        // Reads the addresses back as one JSON string and searches it, so the check does not
        // depend on where the note is kept.
        val saved = JsonParser.parseString(call("GET", "v5/users/1/address")).asJsonObject.toString()
        assertTrue(saved, saved.contains("Ring twice, then wait"))
    }

    @Test
    fun aCustomTipIsAddedOnceAnAmountIsTyped() {
        val (_, checkout) = openCheckout()
        assertTrue(waitFor { checkout.findViewById<View>(R.id.customTipButton).hasOnClickListeners() })   // the tip options are in
        checkout.findViewById<View>(R.id.customTipButton).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.saveTipText)!!.performClick()   // nothing typed yet
        idle()
        // With no amount typed, saving leaves the dialog open.
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.customTipEditText)!!.setText("5")
        dialog.findViewById<View>(R.id.saveTipText)!!.performClick()
        // Typing 5 must close the dialog and show $5.00. The cart on the server must then hold a
        // tip of 5.0.
        assertTrue(waitFor { !dialog.isShowing && checkout.findViewById<TextView>(R.id.tipAmountText).text.toString() == "\$5.00" })
        assertEquals(5.0, cartJson()["tip"].asDouble, 0.0)
    }

    @Test
    fun aGiftCardRedeemedAtCheckoutBecomesAccountCredit() {
        val (basket, checkout) = openCheckout()
        checkout.findViewById<View>(R.id.rlRedeemGiftCard).performClick()
        assertTrue(waitFor { shown<RedeemGiftCardFragment>(basket) != null })
        val form = shown<RedeemGiftCardFragment>(basket)!!
        val number = form.findViewById<EditText>(R.id.etGiftCardNumber)
        form.findViewById<View>(R.id.btnRedeem).performClick()
        // Redeeming with the number empty sets the validation error on the field.
        assertEquals(app.getString(R.string.validate_gift_card), number.error?.toString())
        // A lambda, so each call reads the balance again from the server.
        val balance = { JsonParser.parseString(call("GET", "v5/users/1/account")).asJsonObject["data"].asJsonObject["balance"].asDouble }
        val before = balance()
        number.setText("6006491000000001")   // a $25 card
        idle()
        form.findViewById<View>(R.id.btnRedeem).performClick()
        // Closing the form leaves the cart as the last fragment.
        assertTrue(waitFor { basket.supportFragmentManager.fragments.last() is CartFragment })   // back to the basket
        // Compared with a 0.001 tolerance, since the balances are doubles.
        assertEquals(before + 25, balance(), 0.001)
    }

    /** A person's left swipe across [row] of [list]. */
    private fun swipeLeft(list: RecyclerView, row: View) {
        // The gesture stays on the row's vertical middle.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Each step is 16 ms after the one before it and moves left by 8% of the row's width. Step
        // 0 is at 0.9 of the width and step 10 at 0.1, so the swipe covers 80% of the row in 160
        // ms.
        fun touch(action: Int, step: Int) = list.dispatchTouchEvent(
            MotionEvent.obtain(start, start + step * 16L, action, row.width * (0.9f - step * 0.08f), y, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
        idle()
    }

    /**
     * Only rows currently laid out as children are searched. The result is null when no text in
     * any row ends with last4.
     */
    private fun RecyclerView.rowEndingIn(last4: String) =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> texts(row).any { it.endsWith(last4) } }

    /**
     * single() fails unless exactly one saved card is marked as the default.
     */
    private fun defaultCardLast4() = JsonParser.parseString(call("GET", "v5/users/1/payment")).asJsonObject["data"].asJsonArray
        .map { it.asJsonObject }.single { it["default"].asBoolean }["last4"].asString

    @Test
    fun aCardIsMadeTheDefaultAtCheckoutThenDeleted() {
        call("POST", "v5/users/1/payment", """{"nonce":"fake-valid-nonce-6011111111111117-12-2031"}""")   // Jane's Discover card
        val (basket, checkout) = openCheckout()
        // A lambda, because the card sheet is shown again later and its list has to be found
        // afresh.
        val cards = { shown<PaymentCardListFragment>(basket)?.findViewById<RecyclerView>(R.id.rvPaymentCard) }
        checkout.findViewById<View>(R.id.rlPaymentCard).performClick()
        assertTrue(waitFor { cards()?.rowEndingIn("1117") != null })
        cards()!!.rowEndingIn("1117")!!.performClick()
        assertTrue(waitFor { shown<PaymentCardListFragment>(basket) == null })
        // The chosen card is shown masked, with only its last four digits.
        assertEquals("**** **** **** 1117", checkout.findViewById<TextView>(R.id.tvPaymentCardNumber).text.toString())
        // Choosing the card at checkout also makes it the default on the server.
        assertEquals("1117", defaultCardLast4())
        idle()
        checkout.findViewById<View>(R.id.rlPaymentCard).performClick()
        assertTrue(waitFor { cards()?.rowEndingIn("1117") != null })
        swipeLeft(cards()!!, cards()!!.rowEndingIn("1117")!!)
        // The swipe asks for confirmation before deleting the card.
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.delete_dialog_message), shadowOf(confirm).message.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once the card is deleted, its row is gone and the 1111 card is still listed.
        assertTrue(waitFor { cards()!!.rowEndingIn("1117") == null && cards()!!.rowEndingIn("1111") != null })
        assertTrue(!call("GET", "v5/users/1/payment").contains("1117"))
        assertEquals("1111", defaultCardLast4())   // the Visa is her default again
    }
}
