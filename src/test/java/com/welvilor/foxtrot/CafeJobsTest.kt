package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.foxtrotco.android.R
import com.welvilor.foxtrot.Jobs3Kit.call
import com.welvilor.foxtrot.Jobs3Kit.views
import com.welvilor.foxtrot.Jobs3Kit.waitFor
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupActivity
import com.welvilor.foxtrot.ui.cafe_pickup.CafePickupProductFragment
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.util.AppPreferences
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** The cafe-pickup job of building a cafe order, against the REST stand-in at a time its cafe is open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class CafeJobsTest {
    companion object {
        private lateinit var server: FoxtrotServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = FoxtrotServer.start(0)
            System.setProperty("foxtrot.api.url", server.baseUrl())
            // The cafe is open 07:00 to 21:30 by the device's clock and by its store's: both read noon here.
            System.setProperty("stub.server.localTime", "12:00")
            defaultZone = TimeZone.getDefault()
            val noon = (12 - ZonedDateTime.now(ZoneOffset.UTC).hour).coerceIn(-12, 14)
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(noon)))
        }

        private lateinit var defaultZone: TimeZone

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("foxtrot.api.url")
            System.clearProperty("stub.server.localTime")
            TimeZone.setDefault(defaultZone)
            server.stop()
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var token: String

    @Before
    fun logIn() {
        token = Jobs3Kit.logIn(app, server)
    }

    /** Opens the cafe as home's menu does and adds a latte (its required milk chosen) to the new cafe cart. */
    private fun addALatte(): CafePickupActivity {
        val host: BaseActivity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        // home keeps the default address, whose store the cafe serves, and its grocery cart
        waitFor { AppPreferences(app).selectedAddress != null && AppPreferences(app).cartId.isNotEmpty() }
        host.navigationController.openCafePickup(host, "home")
        val cafe = Robolectric.buildActivity(CafePickupActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val latte = waitFor {
            views(cafe.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == "Latte" && it.isShown }
        }!!
        var row: View = latte
        while ((row.parent as? RecyclerView) == null) row = row.parent as View
        row.performClick()
        val product = waitFor {
            cafe.supportFragmentManager.fragments.filterIsInstance<CafePickupProductFragment>().firstOrNull()
                ?.takeIf { it.view?.findViewById<TextView>(R.id.productNameText)?.text == "Latte" }
        }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        product.requireView().findViewById<View>(R.id.addToOrderConstraint).performClick()
        return cafe
    }

    @Test
    fun aLatteWithItsMilkGoesIntoANewCafeCart() {
        addALatte()
        val cartId = AppPreferences(app).cartId
        val lines = waitFor {
            call(server, token, "GET", "v6/cart/$cartId").getAsJsonObject("cart")?.getAsJsonArray("items")?.takeIf { it.size() > 0 }
        }!!
        val cart = call(server, token, "GET", "v6/cart/$cartId").getAsJsonObject("cart")
        assertEquals("cafe", cart.get("cart_type").asString)
        val line = lines.get(0).asJsonObject
        assertEquals(501, line.get("foxtrot_id").asInt)
        assertEquals(7001, line.getAsJsonArray("modifiers").get(0).asJsonObject.get("foxtrot_id").asInt)
    }
}
