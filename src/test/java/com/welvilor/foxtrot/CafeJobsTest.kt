package com.welvilor.foxtrot

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.foxtrotco.android.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.welvilor.foxtrot.Jobs3Kit.call
import com.welvilor.foxtrot.Jobs3Kit.texts
import com.welvilor.foxtrot.Jobs3Kit.views
import com.welvilor.foxtrot.Jobs3Kit.waitFor
import com.welvilor.foxtrot.Jobs3Kit.waitUntil
import com.welvilor.foxtrot.ui.basket.pickup.AddPromoCodeFragment
import com.welvilor.foxtrot.ui.billing.BillingBottomSheet
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupProductFragment
import com.welvilor.foxtrot.ui.cafe_pickup.ModifierBottomSheetFragment
import com.welvilor.foxtrot.ui.cafe_pickup.SubmitOrderBottomSheet
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.order_status.order_progress.OrderProgressActivity
import com.welvilor.foxtrot.util.AppPreferences
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** The cafe-pickup jobs, from home's menu to a placed order, against the REST stand-in at a time its cafe is open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class CafeJobsTest : AgainstRestStandIn() {
    companion object {
        /**
         * The zone the JVM had before any test ran; logIn changes the default zone for every test,
         * so it is kept here to be restored at the end.
         */
        private lateinit var defaultZone: TimeZone

        @BeforeClass
        @JvmStatic
        fun keepZone() {
            defaultZone = TimeZone.getDefault()
        }

        @AfterClass
        @JvmStatic
        fun restoreZone() {
            TimeZone.setDefault(defaultZone)
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by logIn, and set again in the sign-up test to the new user's token, since the one from
     * logIn belongs to another user.
     */
    private lateinit var token: String

    /**
     * The cafe is open 07:00 to 21:30 by the device's clock and to 19:00 by its store's: both read noon here.
     * Robolectric puts back the zone it first saw after every test, so each test sets it again.
     */
    @Before
    fun logIn() {
        // The whole-hour offset at which the device clock reads noon: at 15:00 UTC this is 12 - 15
        // = -3, so UTC-3 reads 12:00, and at 02:00 UTC it is +10.
        val noon = (12 - ZonedDateTime.now(ZoneOffset.UTC).hour).coerceIn(-12, 14)
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(noon)))
        System.setProperty("stub.server.localTime", "12:00")
        token = Jobs3Kit.logIn(app, server)
    }

    @After
    fun resetClocks() {
        System.clearProperty("stub.server.localTime")
        // Only aPastOrderIsOrderedAgain sets this one, but it is cleared after every test so its
        // value never carries into the next.
        System.clearProperty("stub.server.statusStepSeconds")
    }

    /**
     * Moves the main looper's clock forward by [seconds] and runs whatever falls due in that time.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The first visible TextView under [root] whose whole text equals [text]; a partial match does
     * not count, and null means none is showing yet.
     */
    private fun shown(root: View, text: String) =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    /** A tap on the list row that shows [text]. */
    private fun tapRow(root: View, text: String) {
        // The text view itself may sit deep inside the row, so this climbs parents until it
        // reaches the RecyclerView's direct child, the view that takes the row's click.
        var row: View = waitFor { shown(root, text) }!!
        while ((row.parent as? RecyclerView) == null) row = row.parent as View
        row.performClick()
    }

    /** A finger on [view] where the [dialog] shows it: a button drawn out of the sheet takes no tap. */
    private fun tap(dialog: Dialog, view: View) {
        // Coordinates are taken in the window, the same space the dialog's touch events use, and
        // aimed at the view's centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart, sent through the dialog so its window
        // decides which view the finger lands on.
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        dialog.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun cart() = call(server, token, "GET", "v6/cart/${AppPreferences(app).cartId}").getAsJsonObject("cart")

    /** Home as the signed-in user sees it, then the cafe from home's menu, its menu loaded (when [withMenu]). */
    private fun openCafe(withMenu: Boolean = true): CafePickupActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        // Goes on only once Home has stored an address and a cart id, the state the cafe's own
        // loading starts from.
        waitUntil { AppPreferences(app).selectedAddress != null && AppPreferences(app).cartId.isNotEmpty() }
        home.findViewById<View>(R.id.cafePickup).performClick()
        // Pops the intent the click started, so the cafe below is built from exactly that intent
        // and its extras.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CafePickupActivity::class.java.name, started.component?.className)
        val cafe = Robolectric.buildActivity(CafePickupActivity::class.java, started).setup().get()
        // A Latte row showing marks the menu as loaded; callers that expect no menu skip this.
        if (withMenu) waitFor { shown(cafe.window.decorView, "Latte") }
        return cafe
    }

    /**
     * The takeIf keeps this null until a product page shows [name], so a page still bound to an
     * earlier product is not taken.
     */
    private fun product(cafe: CafePickupActivity, name: String) = waitFor {
        cafe.supportFragmentManager.fragments.filterIsInstance<CafePickupProductFragment>().firstOrNull()
            ?.takeIf { it.view?.findViewById<TextView>(R.id.productNameText)?.text == name }
    }!!

    /** Opens [group]'s sheet on the product page and taps [choices] in it, then closes it. */
    private fun choose(product: CafePickupProductFragment, group: String, vararg choices: String) {
        tapRow(product.requireView(), group)
        // The modifier sheet is a child of the product page, so it is looked up in that fragment's
        // own manager, and its dialog is what gets tapped.
        val sheet = waitFor { product.childFragmentManager.fragments.filterIsInstance<ModifierBottomSheetFragment>().firstOrNull()?.dialog }!!
        // Choices are tapped in the order given; the edit test, which taps Vanilla then Caramel,
        // shows what the cart holds afterwards.
        choices.forEach { tapRow(sheet.window!!.decorView, it) }
        sheet.dismiss()
        // Lets the dismissal and any price update it starts run before the caller's next step.
        idle()
    }

    /** Adds a latte with vanilla (its milk as it comes) from the menu; the cafe, its cart holding it. */
    private fun addALatte(): CafePickupActivity {
        val cafe = openCafe()
        tapRow(cafe.window.decorView, "Latte")
        val latte = product(cafe, "Latte")
        idle()
        choose(latte, "Add a syrup", "Vanilla")
        // $4.75 is the latte's price once the vanilla syrup is counted, so this waits for the page
        // to show the priced result.
        assertTrue("the price check adds the syrup", waitUntil { latte.requireView().findViewById<TextView>(R.id.priceText).text == "$4.75" })
        latte.requireView().findViewById<View>(R.id.addToOrderConstraint).performClick()
        // The line showing in the cart sheet is taken as the sign that the add has reached the
        // cart.
        waitUntil { shown(cafe.findViewById(R.id.bottomsheet_cafe_pickup_cart), "Latte") != null }
        return cafe
    }

    @Test
    fun theCafeOpensFromHomesMenu() {
        val cafe = openCafe()
        val tabs = cafe.findViewById<TabLayout>(R.id.categoryTabLayout)
        // The category tabs, read in their on-screen order.
        assertEquals(listOf("Cafe", "Past Orders"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(app.getString(R.string.cafe_pickup_pickup_now_at), cafe.findViewById<TextView>(R.id.pickupNowAtCafeCategoriesText).text)
        // the header and the cart sheet name the store the cafe's cart is at, not Jane's "Apt 4"
        val store = { call(server, token, "GET", "v5/retail-stores/${cart().get("store_id").asInt}").getAsJsonObject("store").get("name").asString }
        assertTrue(waitUntil { cafe.findViewById<TextView>(R.id.storeNameText).text == "${store()} Store" })
        assertEquals("${store()} ${app.getString(R.string.store)}", cafe.findViewById<TextView>(R.id.cartStoreNameText).text.toString())
    }

    @Test
    fun theMenuIsBrowsedByAisleAndShowsAgainAfterAProduct() {
        val cafe = openCafe()
        val aisles = cafe.findViewById<TabLayout>(R.id.aislesTabLayout)
        (0 until aisles.tabCount).map { aisles.getTabAt(it)!! }.first { it.text == "Breakfast" }.select()
        // Selecting the aisle filters the menu: a breakfast item shows and the Latte, outside that
        // aisle, does not.
        assertTrue(waitUntil { shown(cafe.window.decorView, "Blueberry Muffin") != null && shown(cafe.window.decorView, "Latte") == null })
        tapRow(cafe.window.decorView, "Blueberry Muffin")
        product(cafe, "Blueberry Muffin")
        idle()
        // Back from the product page should bring the menu list back.
        cafe.findViewById<View>(R.id.cafe_back_btn).performClick()
        assertTrue("the menu shows again", waitUntil { shown(cafe.window.decorView, "Latte") != null })
    }

    @Test
    fun aLatteWithASyrupIsPricedAndGoesIntoANewCafeCart() {
        addALatte()
        val cart = cart()
        assertEquals("cafe", cart.get("cart_type").asString)
        val line = cart.getAsJsonArray("items").single().asJsonObject
        // A single line for product 501, which holds exactly two modifiers.
        assertEquals(501, line.get("foxtrot_id").asInt)
        assertEquals(listOf(7001, 7011), line.getAsJsonArray("modifiers").map { it.asJsonObject.get("foxtrot_id").asInt }.sorted())
    }

    @Test
    fun aCartLineIsEditedThenRemoved() {
        val cafe = addALatte()
        val sheet = cafe.findViewById<View>(R.id.bottomsheet_cafe_pickup_cart)
        // The edit control in the cart sheet's line opens that line's product page.
        views(sheet).first { it.id == R.id.editItemTextView }.performClick()
        val latte = product(cafe, "Latte")
        // "Update item" in place of the add text shows the page is editing an existing line.
        assertTrue(waitUntil { latte.requireView().findViewById<TextView>(R.id.addToOrderText).text == "Update item" })
        idle()
        choose(latte, "Add a syrup", "Vanilla", "Caramel")
        latte.requireView().findViewById<View>(R.id.addToOrderConstraint).performClick()
        // Null while the cart has no line, so the wait below simply keeps failing until the update
        // lands.
        val modifiers = { cart().getAsJsonArray("items").firstOrNull()?.asJsonObject?.getAsJsonArray("modifiers")?.map { it.asJsonObject.get("foxtrot_id").asInt } }
        // After the edit the cart keeps 7001, while 7011 has given way to 7012.
        assertTrue(waitUntil { modifiers()?.sorted() == listOf(7001, 7012) })
        // The sheet lists the line's modifiers by name, joined with a comma; the match is exact.
        waitUntil { shown(sheet, "Whole milk, Caramel") != null }
        idle(2)   // the sheet's own reloads after the update settle
        views(sheet).first { it.id == R.id.removeItemImageView }.performClick()
        assertTrue(waitUntil { cart().getAsJsonArray("items").size() == 0 })
        assertTrue(waitUntil { cafe.findViewById<View>(R.id.emptyCartConstraint).isShown })
    }

    @Test
    fun aPastOrderIsOrderedAgain() {
        System.setProperty("stub.server.statusStepSeconds", "0")   // an earlier cafe order, picked up
        // An earlier order is built straight through the API: a cafe cart at store 6, product 512
        // with modifier 7032, submitted with Jane's card.
        val cartId = call(server, token, "POST", "v6/cart", """{"store_id":6,"cart_type":"cafe"}""").getAsJsonObject("cart").get("cart_id").asString
        call(server, token, "POST", "v6/cart/$cartId", """{"foxtrot_id":512,"quantity":1,"modifiers":[7032]}""")
        call(server, token, "POST", "v6/cafe-order/submit-order", """{"paymentMethodType":"card","paymentToken":"card_jane_visa"}""")
        val cafe = openCafe()
        val tabs = cafe.findViewById<TabLayout>(R.id.categoryTabLayout)
        // The last category tab is Past Orders, as theCafeOpensFromHomesMenu checks.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        val reorder = waitFor { shown(cafe.window.decorView, app.getString(R.string.cafe_pickup_reorder)) }!!
        assertTrue(shown(cafe.window.decorView, "Breakfast Sandwich") != null && shown(cafe.window.decorView, "Croissant") != null)
        reorder.performClick()
        val line = waitFor { cart().getAsJsonArray("items").firstOrNull()?.asJsonObject }!!
        assertEquals(512, line.get("foxtrot_id").asInt)
        assertEquals(7032, line.getAsJsonArray("modifiers").single().asJsonObject.get("foxtrot_id").asInt)
    }

    @Test
    fun aPromoCodeTakesItsShareOffTheCafeOrder() {
        val cafe = addALatte()
        // The promo control is tapped only after the subtotal shows, that is, once the cart has
        // loaded.
        waitUntil { cafe.findViewById<TextView>(R.id.subtotalDollarText).text.isNotEmpty() }
        cafe.findViewById<View>(R.id.promoCodeText).performClick()
        // The promo dialog is found by its tag, the fragment class's name.
        val promo = waitFor { (cafe.supportFragmentManager.findFragmentByTag(AddPromoCodeFragment::class.java.name) as? AddPromoCodeFragment)?.dialog }!!
        promo.findViewById<EditText>(R.id.inputText).setText("SAVE10")
        idle()
        // The action button is tapped through tap, so the touch goes through the dialog's window.
        tap(promo, promo.findViewById(R.id.actionButton))
        assertTrue(waitUntil { cafe.findViewById<TextView>(R.id.promoCodeTagText).let { it.isShown && it.text == "SAVE10" } })
        // 10 % of $4.75 is $0.475, shown rounded up to $0.48.
        assertEquals("$0.48", cafe.findViewById<TextView>(R.id.promoDollarText).text.toString())   // 10 % of $4.75
        assertEquals("SAVE10", cart().get("promo_name").asString)
    }

    @Test
    fun afterHoursTheOfflineSheetSaysSo() {
        // The device clock still reads noon from logIn, so only the store's clock says closed.
        System.setProperty("stub.server.localTime", "20:00")   // the store's cafe closed at 19:00
        val cafe = openCafe()
        val offline = BottomSheetBehavior.from(cafe.findViewById<View>(R.id.bottomsheet_stores_offline))
        assertTrue(waitUntil { offline.state == BottomSheetBehavior.STATE_EXPANDED })
        assertEquals(app.getString(R.string.cafe_pickup_currently_offline), cafe.findViewById<TextView>(R.id.offlineTitleText).text)
        // With the store offline, the header shows the not-available text where the store name
        // would be.
        assertEquals(app.getString(R.string.cafe_pickup_location_not_available), cafe.findViewById<TextView>(R.id.storeNameText).text)
        cafe.findViewById<View>(R.id.offlineCloseImage).performClick()
        assertTrue("OK puts the sheet away", waitUntil { offline.state == BottomSheetBehavior.STATE_HIDDEN })
    }

    @Test
    fun theCafeOrderIsSubmittedAndItsProgressOpens() {
        val cafe = addALatte()
        // checkout needs the loaded cart, the default card and the pickup estimate the submit sheet shows
        assertTrue(waitUntil {
            cafe.findViewById<TextView>(R.id.checkoutText).text == app.getString(R.string.checkout) &&
                cafe.findViewById<TextView>(R.id.orderStatusText).text.isNotEmpty()
        })
        idle()
        cafe.findViewById<View>(R.id.checkoutConstraint).performClick()
        // The submit sheet is looked up by the tag it is shown with.
        val sheet = waitFor { (cafe.supportFragmentManager.findFragmentByTag("CafePickupSubmitOrderBottomSheetDialog") as? SubmitOrderBottomSheet)?.dialog }!!
        assertEquals("Ready in 5-10 minutes", sheet.findViewById<TextView>(R.id.readyInText).text.toString())
        sheet.findViewById<View>(R.id.submitOrderText).performClick()
        // Pops the started-for-result intents one by one until one is for OrderProgressActivity;
        // the sequence ends at the first null.
        val progress = waitFor {
            generateSequence { shadowOf(cafe).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == OrderProgressActivity::class.java.name }
        }!!
        val orderId = progress.getIntExtra("order_id", 0)
        assertEquals("cafe", call(server, token, "GET", "v5/orders/$orderId").get("orderType").asString)
    }

    @Test
    fun aCardTheCardServiceRefusesInTheCafesSheetShowsWhyAndTheFormComesBack() {
        val cafe = openCafe()
        // The default card shows as a name ending in its last four digits.
        assertTrue("Jane's card shows", waitUntil { cafe.findViewById<TextView>(R.id.cardNameText).text.endsWith("1111") })
        waitUntil { cafe.findViewById<TextView>(R.id.subtotalDollarText).text.isNotEmpty() }   // the cart is in: its controls answer
        cafe.findViewById<View>(R.id.paymentCardConstraint).performClick()
        // The billing sheet is found by its class-name tag, like the promo dialog.
        val sheet = waitFor { (cafe.supportFragmentManager.findFragmentByTag(BillingBottomSheet::class.java.name) as? BillingBottomSheet)?.dialog }!!
        tapRow(sheet.window!!.decorView, app.getString(R.string.add_payment_method))
        // The button is found before the form is filled so the same view can be checked again once
        // the save fails.
        val button = waitFor { sheet.findViewById<View>(R.id.btnAddCard) }!!
        Jobs3Kit.fillCardForm(sheet.window!!.decorView)
        // The check for "not enabled" is built before the tap and handed to waitUntil afterwards.
        val refusal = Jobs3Kit.seen(sheet.window!!.decorView, "not enabled")
        tap(sheet, button)   // the payment stand-in refuses: no test has set it to accept
        assertTrue(waitUntil(refusal))
        // Saving… has gone and the button is enabled again, so the form can be used once more.
        assertTrue("the form comes back from Saving…", waitUntil { shown(sheet.window!!.decorView, app.getString(R.string.saving)) == null && button.isEnabled })
    }

    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun aNewUserWhoseStoreHasNoCafePicksOneWithACafeAndOrdersThere() {
        // The DeviceGeocoder shadow on this test handles the sign-up address.
        Jobs3Kit.signUp(app, "kim.cafe@example.com", "1600 N Milwaukee")
        assertTrue(waitUntil { AppPreferences(app).storeId == 7 })   // West Loop: no cafe
        // The new user's token, taken from preferences so the cart calls below read this user's
        // cart.
        token = AppPreferences(app).getAuthToken()
        // The store has no cafe, so no menu is waited for.
        val cafe = openCafe(withMenu = false)
        val offline = BottomSheetBehavior.from(cafe.findViewById<View>(R.id.bottomsheet_stores_offline))
        assertTrue(waitUntil { offline.state == BottomSheetBehavior.STATE_EXPANDED })
        cafe.findViewById<View>(R.id.offlineCloseImage).performClick()
        val header = cafe.findViewById<View>(R.id.layout_cafe_pickup_header)
        header.performClick()   // the cart sheet, then its pickup location
        idle()
        cafe.findViewById<View>(R.id.cartPickupLocationConstraint).performClick()
        cafe.findViewById<View>(R.id.rlCitySelector).performClick()
        // The city choice opens as a dialog; Chicago is picked from the latest one showing.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!.findViewById<View>(R.id.chicago).performClick()
        val pager = cafe.findViewById<ViewPager2>(R.id.vpPickUpStore)
        // Chicago's pickup stores fill the pager with two pages.
        assertTrue(waitUntil { pager.adapter?.itemCount == 2 })
        idle()
        // Pages are the pager's RecyclerView children; the one that shows Lincoln Park has its
        // pickup button tapped.
        views(pager).first { it.parent is RecyclerView && "Lincoln Park" in texts(it) }.findViewById<View>(R.id.tvPickUpAvailable).performClick()
        idle()
        header.performClick()   // the cart sheet down again: the menu
        assertTrue("Lincoln Park's menu shows", waitUntil { shown(cafe.window.decorView, "Latte") != null })
        tapRow(cafe.window.decorView, "Drip Coffee")
        val coffee = product(cafe, "Drip Coffee")
        idle()
        coffee.requireView().findViewById<View>(R.id.addToOrderConstraint).performClick()
        assertTrue(waitUntil { shown(cafe.findViewById(R.id.bottomsheet_cafe_pickup_cart), "Drip Coffee") != null })
        val cart = cart()
        // The new cafe cart sits at store 6, Lincoln Park, not at the user's store 7.
        assertEquals(listOf("cafe", "6"), listOf("cart_type", "store_id").map { cart.get(it).asString })
        // The cart holds only Drip Coffee, product 502.
        assertEquals(502, cart.getAsJsonArray("items").single().asJsonObject.get("foxtrot_id").asInt)
    }
}
