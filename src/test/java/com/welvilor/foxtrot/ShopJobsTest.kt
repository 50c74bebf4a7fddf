/*
 * Exercises the shop tab of HomeActivity, logged in through Jobs3Kit against the superclass's
 * server. @Before opens home, selects the shop tab, waits for the suggestions list to fill and
 * then lets a second of looper time pass. Every test finds the visible screen with top() and moves
 * forward with onTop, which waits for text to appear and can tap the view that holds it. Product
 * and group screens are recognised by their fragment class, and the picture viewer by the activity
 * it starts.
 */
package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.foxtrotco.android.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvilor.foxtrot.Jobs3Kit.texts
import com.welvilor.foxtrot.Jobs3Kit.views
import com.welvilor.foxtrot.Jobs3Kit.waitFor
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.product.DisplayProductActivity
import com.welvilor.foxtrot.ui.product.ProductGroupFragment
import com.welvilor.foxtrot.ui.product.ProductInfoFragment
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
import java.time.Duration

/** The shop tab's jobs: a category's aisles, its filter, an aisle's product groups, other ways to shop, a product's pictures. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class ShopJobsTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var home: HomeActivity

    /** Jane on home's shop tab, its categories and other ways listed. */
    @Before
    fun openShopTab() {
        Jobs3Kit.logIn(app, server)
        home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_shop
        // An empty suggestions list means the shop tab has not loaded yet, so a RecyclerView is
        // only accepted once it has children.
        waitFor { home.findViewById<RecyclerView>(R.id.suggestionsRecycler)?.takeIf { it.childCount > 0 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap is taken a second after the last
    }

    /** The screen on top of the shop tab (not the start-up sheet). */
    private fun top() = home.supportFragmentManager.fragments.last { (it.view?.parent as? View)?.id == R.id.container }

    /** The screen on top, once it shows [text]; the view under it that holds [text] is tapped when [tap]. */
    private fun onTop(text: String, tap: Boolean = false): View {
        // The `!!` fails the test if waitFor gives null, that is, if the top screen never shows
        // the text.
        val screen = waitFor { top().view?.takeIf { text in texts(it) } }!!
        // When several clickable views hold the text, this taps the last one in the order views
        // returns.
        if (tap) views(screen).last { v -> v.hasOnClickListeners() && text in texts(v) }.performClick()
        return screen
    }

    @Test
    fun aCategoryShowsItsAislesAndATileOpensTheProduct() {
        onTop("Produce", tap = true)
        val aisles = onTop("Fresh Fruit")
        assertTrue(texts(aisles).toString(), "Vegetables" in texts(aisles) && "Honeycrisp Apples" in texts(aisles))
        onTop("Bananas", tap = true)
        val product = waitFor { top().takeIf { it is ProductInfoFragment }?.view }!!
        assertTrue(waitFor { "Bananas" in texts(product) && "About" in texts(product) } == true)
        Thread.sleep(300)   // her address's store loads the product again as the screen opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly one "About" shows that loading the product a second time did not add a second
        // copy of its details.
        assertEquals("its details once", 1, texts(product).count { it == "About" })
    }

    @Test
    fun aCategoryWithAFilterMenuOffersItsAislesAndOpensTheOneTapped() {
        onTop("Pantry", tap = true)
        val filter = onTop("Coffee & Tea")
        // The filter's buttons must match these three names in this exact order.
        assertEquals(listOf("Snacks", "Coffee & Tea", "Local Favorites"), views(filter).filterIsInstance<Button>().map { it.text.toString() })
        onTop("Snacks", tap = true)
        val groups = onTop("Salty")
        // Seeing "Sweet" but not "Coffee" means the groups shown belong to the tapped aisle alone.
        assertTrue(texts(groups).toString(), "Sweet" in texts(groups) && "Coffee" !in texts(groups))
    }

    @Test
    fun viewAllListsAnAislesGroupsAndARowOpensTheProduct() {
        onTop("Produce", tap = true)
        onTop("Fresh Fruit")
        // Taps the first view with the viewAll id on the aisles screen, which should open the
        // group screen.
        views(top().view!!).first { it.id == R.id.viewAll }.performClick()
        val group = waitFor { top().takeIf { it is ProductGroupFragment }?.view }!!
        val rows = waitFor { views(group).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rvGroup && it.childCount > 0 } }!!
        // Only the first text of each row is compared, giving the row order: Strawberries is at
        // index 2.
        assertEquals(listOf("Honeycrisp Apples", "Bananas", "Strawberries", "Hass Avocados"),
            (0 until rows.childCount).map { texts(rows.getChildAt(it))[0] })
        // Taps the third row; the next check expects it to open that row's product, Strawberries.
        rows.getChildAt(2).performClick()
        val product = waitFor { top().takeIf { it is ProductInfoFragment }?.view }!!
        assertTrue(waitFor { "Strawberries" in texts(product) } == true)
    }

    @Test
    fun otherWaysRowsShowTheirNamesAndOpenTheirAisle() {
        val shop = top().view!!
        val names = texts(shop.findViewById(R.id.suggestionsRecycler))
        // containsAll lets other rows appear as well; only these three names are required.
        assertTrue(names.toString(), names.containsAll(listOf("Local Favorites", "Notecards", "Gift Cards")))
        onTop("Local Favorites", tap = true)
        val group = waitFor { top().takeIf { it is ProductGroupFragment }?.view }!!
        assertTrue(waitFor { texts(group).containsAll(listOf("Local", "Strawberries")) } == true)
    }

    @Test
    fun aProductsPictureOpensFullScreenAndCloses() {
        onTop("Produce", tap = true)
        onTop("Honeycrisp Apples", tap = true)
        val product = waitFor { top().takeIf { it is ProductInfoFragment }?.view }!!
        // waitFor retries until the pager has put a page holding imageView into the view tree.
        waitFor { product.findViewById<ViewPager>(R.id.imageViewPager).findViewById<View>(R.id.imageView) }!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DisplayProductActivity::class.java.name, intent.component?.className)
        val media = Robolectric.buildActivity(DisplayProductActivity::class.java, intent).setup().get()
        // A page count of 1 means the viewer shows exactly one picture for this product.
        assertEquals(1, media.findViewById<ViewPager>(R.id.viewPager).adapter?.count)
        assertEquals(View.VISIBLE, media.findViewById<ViewPager>(R.id.viewPager).getChildAt(0).findViewById<View>(R.id.imageView).visibility)
        media.findViewById<View>(R.id.closeIcon).performClick()
        // isFinishing is true once finish() has been called, which is how the test sees that the
        // close icon closed the viewer.
        assertTrue(media.isFinishing)
    }
}
