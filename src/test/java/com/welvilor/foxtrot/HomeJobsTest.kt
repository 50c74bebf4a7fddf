package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.foxtrotco.android.R
import com.welvilor.foxtrot.Jobs3Kit.call
import com.welvilor.foxtrot.Jobs3Kit.views
import com.welvilor.foxtrot.Jobs3Kit.waitFor
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment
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
import stub.server.FoxtrotServer
import java.time.Duration

/** The jobs of home's explore, locations and perks tabs, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class HomeJobsTest {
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
    private lateinit var token: String

    @Before
    fun logIn() {
        token = Jobs3Kit.logIn(app, server)
    }

    @Test
    fun exploreShowsItsCardsAndAddsAPreviewToTheCart() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rvHome)
        val add = waitFor {
            views(list).filterIsInstance<Button>().firstOrNull { it.id == R.id.btnAddToCart && it.text != app.getString(R.string.view_more) }
        }!!
        val shown = views(list).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), "Fresh Fruit" in shown && "Honeycrisp Apples" in shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap is taken a second after the last
        add.performClick()
        val lines = waitFor {
            call(server, token, "GET", "v5/users/1/cart").getAsJsonObject("cart")?.getAsJsonArray("items")?.takeIf { it.size() > 0 }
        }
        assertEquals(101, lines!!.get(0).asJsonObject.get("foxtrot_id").asInt)
        waitFor { home.findViewById<TextView>(R.id.tvCartCounter).text == "1" }
        assertEquals("1", home.findViewById<TextView>(R.id.tvCartCounter).text.toString())
    }

    @Test
    fun theLocationsTabListsTheStoresOfTheCity() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)
            .selectedItemId = R.id.navigation_locations
        val names = { waitFor { home.findViewById<RecyclerView>(R.id.rvStores)?.let { list -> views(list)
            .filterIsInstance<TextView>().map { it.text.toString() }.takeIf { it.any { t -> "Clark" in t } } } } }
        val shown = names()!!
        assertTrue(shown.toString(), shown.any { "2550 N Clark St" in it } && shown.any { "1000 W Randolph St" in it })
    }

    @Test
    fun perksShowsRewardsAndOffersAndOpensAnOffer() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)
            .selectedItemId = R.id.navigation_perks
        val offers = waitFor { home.findViewById<RecyclerView>(R.id.offersRecyclerView)?.takeIf { it.childCount > 0 } }!!
        val rewards = call(server, token, "GET", "v5/rewards/1").getAsJsonObject("rewards")
        assertEquals("$" + rewards.get("rewardsThreshold").asInt, home.findViewById<TextView>(R.id.tvRewardsThreshold).text.toString())
        assertTrue(home.findViewById<TextView>(R.id.tvDaysRemaining).text.startsWith(rewards.get("daysRemaining").asString))
        val card = (0 until offers.childCount).map { offers.getChildAt(it) }
            .first { row -> views(row).any { (it as? TextView)?.text == "Free chocolate with coffee beans" } }
        card.performClick()
        val detail = waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<OfferProductFragment>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.headingText)?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("Free chocolate with coffee beans", detail?.text?.toString())
    }
}
