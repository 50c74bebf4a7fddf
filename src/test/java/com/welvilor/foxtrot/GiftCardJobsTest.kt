/*
 * Before each test a user is logged in through Jobs3Kit and the cached category list is cleared,
 * so home fetches the cards again. giftCardMenu drives splash, home, the side menu and the gift
 * card entry, then hands back the home activity and the selection screen's view. The tests tap
 * that view's buttons and wait for the matching fragment. Here waitFor is Jobs3Kit.waitUntil under
 * another name, so it yields true only if its condition held within ten seconds.
 */
package com.welvilor.foxtrot

import com.welvilor.foxtrot.Jobs3Kit.waitUntil as waitFor
import com.welvilor.foxtrot.Jobs3Kit.texts
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.foxtrotco.android.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.di.injectors.DigitalGiftCardFragment
import com.welvilor.foxtrot.di.injectors.GiftCardSelectionFragment
import com.welvilor.foxtrot.di.injectors.PhysicalGiftCardFragment
import com.welvilor.foxtrot.di.injectors.RedeemGiftCardFragment
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.product.ProductInfoFragment
import com.welvilor.foxtrot.ui.splash.SplashActivity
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
import java.time.Duration

/** Gift cards from the home screen's menu: the menu itself, buying a digital card, the physical cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class GiftCardJobsTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set in logIn before every test; the purchase test uses it to read the order history from the
     * server.
     */
    private lateinit var token: String

    @Before
    fun logIn() {
        token = Jobs3Kit.logIn(app, server)
        FoxtrotApp.categoryList = null   // home loads the cards (the field outlives a test)
    }

    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The newest fragment of type T, found by taking the last match. It is null while none is
     * added or its view is not yet created, which the waits poll on.
     */
    private inline fun <reified T : Fragment> shown(home: HomeActivity): View? =
        home.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.view

    /** Home with Jane's cards loaded, and "Gift cards" tapped in its side menu. */
    private fun giftCardMenu(): Pair<HomeActivity, View> {
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openHome(host)
        // The splash only records the start of home, so home is built here from that recorded
        // intent.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // categoryList turns non-null again only once home has loaded the cards, since logIn
        // cleared it.
        assertTrue(waitFor { FoxtrotApp.categoryList != null })
        home.findViewById<View>(R.id.menu).performClick()   // the side menu
        home.findViewById<View>(R.id.giftCards).performClick()
        assertTrue(waitFor { shown<GiftCardSelectionFragment>(home) != null })
        idle()
        return home to shown<GiftCardSelectionFragment>(home)!!
    }

    @Test
    fun theGiftCardMenuOpensEachKindOfCard() {
        val (home, menu) = giftCardMenu()
        menu.findViewById<View>(R.id.btnDigitalGiftCard).performClick()
        assertTrue(waitFor { shown<DigitalGiftCardFragment>(home) != null })
        // The menu view from giftCardMenu is tapped again after each back press, so going back
        // must return to the selection screen with its buttons still attached.
        home.onBackPressed()
        idle()
        menu.findViewById<View>(R.id.btnPhysicalGiftCard).performClick()
        assertTrue(waitFor { shown<PhysicalGiftCardFragment>(home) != null })
        home.onBackPressed()
        idle()
        menu.findViewById<View>(R.id.tvRedeemGiftCard).performClick()
        assertTrue(waitFor { shown<RedeemGiftCardFragment>(home) != null })
    }

    @Test
    fun aDigitalGiftCardOfAPresetAmountIsBoughtWithTheDefaultCard() {
        val (home, menu) = giftCardMenu()
        menu.findViewById<View>(R.id.btnDigitalGiftCard).performClick()
        assertTrue(waitFor { shown<DigitalGiftCardFragment>(home) != null })
        val form = shown<DigitalGiftCardFragment>(home)!!
        // The form shows the default card before anything is chosen.
        assertTrue(texts(form).contains("Visa ending in 1111"))
        form.findViewById<View>(R.id.tvFiftyDollar).performClick()
        form.findViewById<View>(R.id.ivThree).performClick()
        form.findViewById<EditText>(R.id.etRecipientName).setText("Ann Lee")
        form.findViewById<EditText>(R.id.etRecipientEmail).setText("ann.lee@example.com")
        form.findViewById<EditText>(R.id.etMessage).setText("Enjoy!")
        idle()
        form.findViewById<View>(R.id.btnPurchaseGiftCard).performClick()
        // Confirms the purchase in the alert the button opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // single fails unless exactly one bottom navigation bar is in the window.
        val tabs = Jobs3Kit.views(home.window.decorView).filterIsInstance<BottomNavigationView>().single()
        assertTrue(waitFor { tabs.selectedItemId == R.id.navigation_shop })   // on to the shop
        val orders = Jobs3Kit.call(server, token, "GET", "v5/users/order-history?user_id=1")["orders"].asJsonArray
        // single fails on zero or several gift card orders. The server runs for the whole class,
        // so this history must hold just the one bought here.
        val bought = orders.map { it.asJsonObject }.single { it["orderType"].asString == "gift_card" }
        assertEquals(50.0, bought["total"].asDouble, 0.0)
        // The order's JSON is the failure message; the recipient's email only has to appear
        // somewhere in it.
        assertTrue(bought.toString(), bought.toString().contains("ann.lee@example.com"))
    }

    @Test
    fun physicalGiftCardsListTheGiftCardAisle() {
        val (home, menu) = giftCardMenu()
        menu.findViewById<View>(R.id.btnPhysicalGiftCard).performClick()
        // Waits until exactly three rows are laid out, the count the next assertion expects.
        assertTrue(waitFor { shown<PhysicalGiftCardFragment>(home)?.findViewById<RecyclerView>(R.id.rvGiftCards)?.childCount == 3 })
        val cards = shown<PhysicalGiftCardFragment>(home)!!.findViewById<RecyclerView>(R.id.rvGiftCards)
        // Read depth first, each row gives its name and then its price.
        assertEquals(listOf("\$25 Gift Card", "\$25.00", "\$50 Gift Card", "\$50.00", "\$100 Gift Card", "\$100.00"), texts(cards))
        // Row 1 is the second card, the $50 one, whose name the product screen must then show.
        cards.getChildAt(1).performClick()
        assertTrue(waitFor { shown<ProductInfoFragment>(home) != null })
        assertTrue(waitFor { texts(shown<ProductInfoFragment>(home)!!).contains("\$50 Gift Card") })
    }
}
