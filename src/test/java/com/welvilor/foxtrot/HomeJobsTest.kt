/*
 * Each test logs a user in through Jobs3Kit and opens home, either straight from
 * HomeActivity.newIntent or through openHome as the launcher does. It then drives tabs, cards and
 * lists and checks on-screen texts, comparing cart and rewards with the server's own answers
 * fetched with the session token. Jobs3Kit.waitFor idles the main looper in short steps for up to
 * ten seconds and returns the last value, so a null means the condition never held and a following
 * !! fails the test. One test binds PerksOfferCard straight to an inflated row to check how a
 * reused view changes between offers.
 */
package com.welvilor.foxtrot

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.foxtrotco.android.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.welvilor.foxtrot.Jobs3Kit.call
import com.welvilor.foxtrot.Jobs3Kit.texts
import com.welvilor.foxtrot.Jobs3Kit.views
import com.welvilor.foxtrot.Jobs3Kit.waitFor
import com.welvilor.foxtrot.Jobs3Kit.waitUntil
import com.welvilor.foxtrot.model.OffersModel
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.home.adapter.item.OfferProductFragment
import com.welvilor.foxtrot.ui.home.adapter.item.PerksOfferCard
import com.welvilor.foxtrot.ui.home.detail.BlogDetailFragment
import com.welvilor.foxtrot.ui.home.detail.EventDetailFragment
import com.welvilor.foxtrot.ui.home.offers.howitworks.OffersHowItWorksFragment
import com.welvilor.foxtrot.ui.home.stores.EventInfoFragment
import com.welvilor.foxtrot.ui.order_status.PerksIntroductionActivity
import com.welvilor.foxtrot.util.AppPreferences
import com.welvilor.foxtrot.util.StackLayoutManager
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** The jobs of home's explore, locations and perks tabs, against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class HomeJobsTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The logged-in user's session token from logIn, sent with that user's server calls.
     */
    private lateinit var token: String

    @Before
    fun logIn() {
        token = Jobs3Kit.logIn(app, server)
    }

    /** Home as the launcher opens it for a signed-in user. */
    private fun openHome(): HomeActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Class.forName yields Class<*>, so the unchecked cast gives buildActivity the
        // Class<Activity> it needs.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        // The launcher forwards by starting another activity. That start is only recorded, so it
        // is polled for here and then built by hand.
        val next = waitFor { shadowOf(app).nextStartedActivity }!!
        // With the user saved as logged in, the launcher must go to home.
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /** The explore card that shows [text], swiping on through the cards until it comes up. */
    private fun exploreCard(home: HomeActivity, text: String): View {
        val list = home.findViewById<RecyclerView>(R.id.rvHome)
        // Holds the position of the last scroll. Each failed look moves one card further, wrapping
        // by the item count, so with five cards the list goes to 1, 2, 3, 4, 0, 1 and so on until
        // the card turns up.
        var next = 0
        return waitFor {
            // Only a shown text view whose whole text equals text counts, and the card is its
            // containing item view. When none matches, the also block scrolls and still gives
            // null, so waitFor polls again; an empty adapter is not scrolled.
            views(list).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }?.let { list.findContainingItemView(it) }
                ?: null.also { list.adapter?.itemCount?.takeIf { it > 0 }?.let { (list.layoutManager as StackLayoutManager).scrollToPosition(++next % it) } }
        }!!
    }

    private fun tab(home: HomeActivity, item: Int) {
        // Setting the selected item acts as a tap on that tab and runs its selection listener.
        home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = item
    }

    /** The perks tab once the rewards are in (its cards and links act on them). */
    private fun perksTab(home: HomeActivity) {
        tab(home, R.id.navigation_perks)
        // A non-empty threshold text is the sign that the rewards answer has been shown.
        assertTrue(waitUntil { home.findViewById<TextView>(R.id.tvRewardsThreshold)?.text?.isNotEmpty() == true })
    }

    @Test
    fun exploreShowsItsCardsAndAddsAPreviewToTheCart() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rvHome)
        // Preview and "view more" buttons share an id, so the first one whose text is not
        // view_more is taken. The wait lasts until the list has bound one.
        val add = waitFor {
            views(list).filterIsInstance<Button>().firstOrNull { it.id == R.id.btnAddToCart && it.text != app.getString(R.string.view_more) }
        }!!
        val shown = views(list).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), "Fresh Fruit" in shown && "Honeycrisp Apples" in shown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap is taken a second after the last
        assertTrue(waitUntil { AppPreferences(app).cartId.isNotBlank() })   // home has her cart (its answer would set the count back)
        add.performClick()
        // Polls the server's cart for user 1 until it has lines. After ten seconds this is null
        // and the !! below fails.
        val lines = waitFor {
            call(server, token, "GET", "v5/users/1/cart").getAsJsonObject("cart")?.getAsJsonArray("items")?.takeIf { it.size() > 0 }
        }
        assertEquals(101, lines!!.get(0).asJsonObject.get("foxtrot_id").asInt)
        // Its result is ignored; the assertion after it reports the counter's actual text if the
        // wait ran out.
        waitFor { home.findViewById<TextView>(R.id.tvCartCounter).text == "1" }
        assertEquals("1", home.findViewById<TextView>(R.id.tvCartCounter).text.toString())
    }

    @Test
    fun theFirstExploreCardPagesToItsThirdProductAndAddsIt() {
        val dana = Jobs3Kit.logIn(app, server, "dana.hill@example.com")   // her cart, so Jane's stays as the other tests find it
        val home = openHome()
        val list = home.findViewById<RecyclerView>(R.id.rvHome)
        val page = waitFor {   // two swipes along Fresh Fruit's products, again if home loads its list anew meanwhile
            // The adapter is remembered so that a reload of home's list skips the swipes and
            // discards the result, and waitFor starts over. A reload swaps in a new adapter.
            val cards = list.adapter
            repeat(2) {
                val pager = exploreCard(home, "Fresh Fruit").findViewById<ViewPager>(R.id.viewPager)
                // Moves one page at a time without smooth scrolling; from page 0, two moves reach
                // page 2, the third product.
                if (list.adapter === cards) pager.setCurrentItem(pager.currentItem + 1, false)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap is taken a second after the last
            }
            // The card is looked up again since its view may have changed. The page in view is the
            // child whose left edge sits at the pager's scroll offset, or null if the adapter
            // changed meanwhile.
            val pager = exploreCard(home, "Fresh Fruit").findViewById<ViewPager>(R.id.viewPager)
            (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX }?.takeIf { list.adapter === cards }
        }!!
        assertEquals("Strawberries", page.findViewById<TextView>(R.id.tvItemName).text.toString())
        page.findViewById<View>(R.id.btnAddToCart).performClick()
        // The second user's cart, read with that user's token from the test's first line.
        val lines = waitFor {
            call(server, dana, "GET", "v5/users/2/cart").getAsJsonObject("cart")?.getAsJsonArray("items")?.takeIf { it.size() > 0 }
        }
        assertEquals(103, lines!!.get(0).asJsonObject.get("foxtrot_id").asInt)
    }

    @Test
    fun theLocationsTabListsTheStoresOfTheCity() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)
            .selectedItemId = R.id.navigation_locations
        val list = waitFor { home.findViewById<RecyclerView>(R.id.rvStores)?.takeIf { it.childCount > 0 } }!!
        // A RecyclerView only holds views for rows near the screen, so each adapter position is
        // scrolled to and its holder awaited before its texts are read.
        val shown = (0 until list.adapter!!.itemCount).flatMap { row ->
            list.scrollToPosition(row)
            texts(waitFor { list.findViewHolderForAdapterPosition(row) }!!.itemView)
        }
        // Each address need only appear inside some text, not as a whole text.
        assertTrue(shown.toString(), shown.any { "2550 N Clark St" in it } && shown.any { "1000 W Randolph St" in it })
    }

    @Test
    fun perksShowsRewardsAndOffersAndOpensAnOffer() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).setup().get()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_view)
            .selectedItemId = R.id.navigation_perks
        val offers = waitFor { home.findViewById<RecyclerView>(R.id.offersRecyclerView)?.takeIf { it.childCount > 0 } }!!
        // The rewards are fetched from the server so the screen is checked against the same
        // figures.
        val rewards = call(server, token, "GET", "v5/rewards/1").getAsJsonObject("rewards")
        val threshold = home.findViewById<TextView>(R.id.tvRewardsThreshold)
        // ifEmpty turns a blank label into null so the wait keeps going. A threshold of 100 from
        // the server means the label must read $100.
        assertEquals("$" + rewards.get("rewardsThreshold").asInt, waitFor { threshold.text.toString().ifEmpty { null } })   // the rewards load apart
        // The days line must start with the server's count followed by " days left", such as "12
        // days left", and may go on after that.
        assertTrue(home.findViewById<TextView>(R.id.tvDaysRemaining).text.startsWith(rewards.get("daysRemaining").asString + " days left"))
        // first throws if no row holds the offer's title among its texts.
        val card = (0 until offers.childCount).map { offers.getChildAt(it) }
            .first { row -> views(row).any { (it as? TextView)?.text == "Free chocolate with coffee beans" } }
        card.performClick()
        // Polls until the offer fragment exists and its heading has been filled.
        val detail = waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<OfferProductFragment>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.headingText)?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("Free chocolate with coffee beans", detail?.text?.toString())
    }

    /** As the offers list scrolls, a card's view is bound again for another offer: each shows its own label and look. */
    @Test
    fun aPerksCardBoundAgainShowsOnlyTheNewOffersLabel() {
        // Inflated without a parent or activity, then bound again and again through one holder, as
        // a recycled row is.
        val row = LayoutInflater.from(app).inflate(R.layout.item_perks_offers_card, null)
        val holder = GroupieViewHolder(row)
        val label = row.findViewById<TextView>(R.id.offerExpiration)
        // Start and end are ISO times offset from now in UTC, so the cases below hold whenever the
        // test runs. Each call binds a new offer at position 0.
        fun bind(startHours: Long, endMinutes: Long, soldOut: Boolean = false) = PerksOfferCard(OffersModel.Offers(soldOut = soldOut,
            startDateTime = OffsetDateTime.now(ZoneOffset.UTC).plusHours(startHours).toString(),
            endDateTime = OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(endMinutes).toString())).bind(holder, 0)
        // Started a day ago and ends in ten hours, but sold out, so the label reads Sold out
        // regardless of time.
        bind(-24, 600, soldOut = true)
        assertEquals("Sold out" to View.VISIBLE, label.text.toString() to label.visibility)
        bind(-24, 90)   // ends within two hours: a countdown
        // Runs the work the bind posted before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The image is back at full alpha, so the sold-out look from the first bind did not carry
        // over.
        assertEquals(255, row.findViewById<ImageView>(R.id.offerProductImage).imageAlpha)
        assertTrue(label.text.toString(), label.text.startsWith("Ends in 01:"))
        // Ends in 330 minutes, five and a half hours, which must read as 5 hours rather than a
        // countdown.
        bind(-24, 330)
        // Two seconds of looper time would let a countdown left from the previous bind tick and
        // overwrite this label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Ends in 5 hours" to View.VISIBLE, label.text.toString() to label.visibility)
        // The label keeps neither white text nor a background from earlier binds.
        assertTrue(label.currentTextColor != Color.WHITE && label.background == null)
        bind(24, 3000)   // not started yet
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun perksOpenedBeforeHerCardsArriveShowsHerDefaultCardOnceTheyDo() {
        FoxtrotApp.categoryList = null   // a fresh process has not loaded the cards yet (the field outlives a test)
        // Only created at this point; the tab is chosen before start and resume run.
        val coming = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app)).create()
        tab(coming.get(), R.id.navigation_perks)   // she taps Perks as home comes up, before its answers are in
        val home = coming.start().postCreate(null).resume().visible().get()
        waitFor { home.findViewById<View>(R.id.scanToPayFAB) }!!.performClick()
        val card = home.findViewById<View>(R.id.llDefaultPaymentCard)
        // The default card row must become shown with the number ending 1111 once the cards
        // arrive, not stay on its empty state.
        assertTrue(waitUntil { card.isShown && home.findViewById<TextView>(R.id.tvPaymentCardNumber).text.endsWith("1111") })
        // The add-payment prompt stays hidden since a card is on file.
        assertTrue(!home.findViewById<View>(R.id.tvAddPaymentMethod).isShown)
    }

    @Test
    fun aBlogCardShowsItsArticleAndOpensIt() {
        val home = openHome()
        exploreCard(home, "Five ways with summer corn").performClick()
        val web = waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<BlogDetailFragment>().firstOrNull()?.view?.findViewById<WebView>(R.id.webView)
        }
        // The shadow web view records the last loaded URL, and the article's address is compared
        // with it.
        assertEquals("https://blog.example.com/summer-corn", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun anEventCardShowsItsDateAndNameAndOpensTheEvent() {
        val home = openHome()
        val card = exploreCard(home, "Wine tasting")
        // The event card shows a date before it is opened.
        assertTrue(card.findViewById<TextView>(R.id.tvDate).text.isNotBlank())
        card.performClick()
        val title = waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<EventDetailFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.tvEventTitle)
        }
        assertEquals("Wine tasting", title?.text?.toString())
    }

    @Test
    fun theLastExploreCardContinuesToTheShop() {
        val home = openHome()
        val card = exploreCard(home, app.getString(R.string.home_continue_shopping))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a tap is taken a second after the last
        card.findViewById<View>(R.id.btnContinueShopping).performClick()
        assertEquals(R.id.navigation_shop, home.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
    }

    @Test
    fun theEventsListOpensAnEventsInfo() {
        val home = openHome()
        tab(home, R.id.navigation_locations)
        // The first tab of the locations screen holds the events list read next.
        waitFor { home.findViewById<TabLayout>(R.id.tabLayout) }!!.getTabAt(0)!!.select()
        val row = waitFor { home.findViewById<RecyclerView>(R.id.rvEvents)?.takeIf { it.childCount > 0 }?.getChildAt(0) }!!
        assertTrue(texts(row).toString(), "Wine tasting" in texts(row))
        row.performClick()
        val title = waitFor {
            home.supportFragmentManager.fragments.filterIsInstance<EventInfoFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.tvEventTitle)
        }
        assertEquals("Wine tasting", title?.text?.toString())
    }

    @Test
    fun howOffersWorkAnswersEachQuestion() {
        val home = openHome()
        perksTab(home)
        home.findViewById<View>(R.id.howItWorks).performClick()
        val page = waitFor { home.supportFragmentManager.fragments.filterIsInstance<OffersHowItWorksFragment>().firstOrNull()?.view }!!
        // Every text view under the page counts, collapsed answers too, so there must be exactly
        // 21 and none blank.
        assertTrue(texts(page).toString(), texts(page).size == 21 && texts(page).all { it.isNotBlank() })
        val answer = page.findViewById<TextView>(R.id.offer_how_do_i_redeem_description)
        // Answers start collapsed, and tapping the title expands this one.
        assertEquals(View.GONE, answer.visibility)
        page.findViewById<View>(R.id.offer_how_do_i_redeem_title).performClick()
        assertEquals(View.VISIBLE, answer.visibility)
    }

    @Test
    fun thePerksGalleryShowsThePerksAndOpensThem() {
        val home = openHome()
        perksTab(home)
        val gallery = waitFor { home.findViewById<RecyclerView>(R.id.rvPerksGallery).takeIf { it.childCount > 0 } }!!
        assertTrue(texts(gallery).toString(), texts(gallery).containsAll(listOf(app.getString(R.string.perks_rewards), app.getString(R.string.free_delivery))))
        gallery.getChildAt(0).performClick()
        // nextStartedActivity is the latest start, and it must be the perks introduction.
        assertNotNull(shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == PerksIntroductionActivity::class.java.name })
    }
}
