/*
 * End-to-end Robolectric tests that drive the SDK's screens, starting from its public open calls,
 * against the HTTP and PubNub stubs that the core tests create and cache. Each SDK call queues an
 * activity intent, and started() consumes it and builds the activity. Helpers find the current
 * screen (a showing dialog, or the primary fragment of the visible navigation host) and read or
 * click views by their text. The agent side is simulated by publishing JSON:API documents on
 * PubNub channels built from the channel field, which conversation() and sentConversation() set.
 * Waits advance the paused main looper while polling, so posted UI work actually runs.
 */
package com.dranebex.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.DranebexCoreTest
import com.dranebex.core.KusServiceLocator
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.ui.ui.chat.KusChatFragment
import com.dranebex.ui.ui.chat.end.KusEndChatBottomSheet
import com.dranebex.ui.ui.chat.mll.KusMLLBottomSheet
import com.dranebex.ui.ui.imageviewer.KusLargeImageViewerFragment
import com.dranebex.ui.ui.kusdisabled.KusDisabledFragment
import com.dranebex.ui.ui.chat.satisfaction.KusSatisfactionConfirmationBottomSheet
import com.dranebex.ui.ui.chat.satisfaction.KusSatisfactionResponseBottomSheet
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import android.widget.EditText
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusWidgetType
import com.dranebex.ui.activities.KusMainActivity
import com.welvilor.foxtrot.AgainstRestStandIn
import com.welvilor.foxtrot.Jobs3Kit
import com.welvilor.foxtrot.ui.home.HomeActivity
import com.welvilor.foxtrot.ui.support.SupportChatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The SDK's jobs as a user runs them: from Dranebex.open, through the screens, against the stand-in servers.
 * The app's REST stand-in serves the app's own way into the chat (its URL is read as the app starts).
 */
@RunWith(RobolectricTestRunner::class)
class DranebexUiTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The same cached stub pair the core tests use, so each UI test works against the data earlier
     * tests left there.
     */
    private val servers = DranebexCoreTest.servers(app)

    private fun init(options: DranebexOptions? = null) {
        var result: KusResult<Boolean>? = null
        // The callback must arrive before init returns, because it is asserted immediately after.
        Dranebex.init(app, "YOUR_DRANEBEX_API_KEY", options) { result = it }
        assertTrue(result is KusResult.Success)
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // A condition that throws (say, a view not created yet) counts as not met. Its last
            // exception goes into the timeout message.
            val result = runCatching(condition)
            if (result.getOrDefault(false)) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: ${result.exceptionOrNull()}" }
            // Each round advances the main looper by 20 ms of virtual time, so posted work and
            // delayed UI updates run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Starts the activity that the last Dranebex call asked for. */
    private fun started(): ActivityController<KusMainActivity> {
        // Takes the next queued started-activity intent off the queue, so each SDK call that opens
        // the screen needs exactly one started(). A second call reads the intent queued after it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(KusMainActivity::class.java.name, intent.component?.className)
        // setup runs the activity through create, start and resume, so its fragments exist when
        // the test continues.
        return Robolectric.buildActivity(KusMainActivity::class.java, intent).setup()
    }

    /**
     * The activity can hold several navigation hosts (the knowledge base and chat tabs under the
     * bottom navigation). The one not hidden is the current tab.
     */
    private fun KusMainActivity.host() = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first { !it.isHidden }
    /**
     * Null instead of failing while no host or destination exists yet, so polls simply retry.
     */
    private fun KusMainActivity.destination() = runCatching { host().navController.currentDestination?.id }.getOrNull()
    /**
     * A dialog fragment whose dialog is showing, such as a bottom sheet, counts as the screen over
     * the navigation fragment beneath it. Otherwise the screen is the primary navigation fragment.
     */
    private fun KusMainActivity.screen(): Fragment = host().childFragmentManager.let { fm ->
        fm.fragments.lastOrNull { it is DialogFragment && it.dialog?.isShowing == true } ?: fm.primaryNavigationFragment!!
    }
    /**
     * Ids are looked up in the dialog's window for a showing sheet and in the fragment's view
     * otherwise. The same id can therefore reach different views depending on what is on top.
     */
    private fun KusMainActivity.view(id: Int): View = screen().let { (it as? DialogFragment)?.dialog?.findViewById(id) ?: it.requireView().findViewById(id) }
    /**
     * rows, used here, measures the list and lays it out in a 1000 by 5000 px box before reading
     * its children. Only the rows bound inside that box are seen, and each row gives the visible
     * texts of its views, depth first.
     */
    private fun KusMainActivity.texts(listId: Int): List<String> = rows(listId).flatten()
    /** Each row's texts. */
    private fun KusMainActivity.rows(listId: Int = R.id.rv_conversation): List<List<String>> = (view(listId) as RecyclerView).let { rv ->
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        (0 until rv.childCount).map { i -> allTexts(rv.getChildAt(i)) }
    }
    /** The texts a person sees: a hidden view keeps its text (a recycled row's gone "Sending…" status), so it is left out. */
    private fun allTexts(view: View): List<String> = if (view.visibility != View.VISIBLE) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
    private fun KusMainActivity.clickText(listId: Int, text: String) {
        val rv = view(listId) as RecyclerView
        // Depth-first search for a TextView whose whole text equals the given text; partial
        // matches don't count.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The first row holding such a text wins. firstNotNullOf throws if no bound row shows it.
        val target = (0 until rv.childCount).firstNotNullOf { find(rv.getChildAt(it)) }
        // Clicks the nearest view, from the text view up through its parents, that has a click
        // listener. first throws if none has one.
        generateSequence(target) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun openRoutesByWidgetTypeAndAvailability() {
        init()
        // CHAT_ONLY must open straight on the conversation list with the bottom navigation gone.
        Dranebex.getInstance().open(KusWidgetType.CHAT_ONLY)
        started().get().apply {
            waitUntil("the conversation list") { destination() == R.id.kus_conversation_dest }
            assertEquals(View.GONE, findViewById<View>(R.id.kus_bottom_navigation_view).visibility)
        }
        Dranebex.getInstance().open(KusWidgetType.KB_ONLY)
        started().get().apply { waitUntil("the KB") { destination() == R.id.kus_kb_root_category_dest } }
        // DEFAULT follows the settings (CHAT_KB): both graphs under the bottom navigation, KB first
        Dranebex.getInstance().open()
        started().get().apply {
            waitUntil("the KB tab") { destination() == R.id.kus_kb_root_category_dest }
            val nav = findViewById<BottomNavigationView>(R.id.kus_bottom_navigation_view)
            assertEquals(View.VISIBLE, nav.visibility)
            // Selecting the chat item shows the chat host, so destination() now reads that tab's
            // graph.
            nav.selectedItemId = R.id.kus_nav_chat
            waitUntil("the chat tab") { destination() == R.id.kus_conversation_dest }
        }
        // Running init again with the disabled brand changes the routing for the next open call.
        init(DranebexOptions(brandId = "brand-off"))
        Dranebex.getInstance().open(KusWidgetType.CHAT_ONLY)
        started().get().apply {
            waitUntil("the disabled screen") { destination() == R.id.kus_disabled_dest }
            waitUntil("the disabled text") { view(R.id.chat_disabled).visibility == View.VISIBLE }
        }
    }

    @Test
    fun knowledgeBaseRootSubCategoryArticleAndSearch() {
        init()
        Dranebex.getInstance().open(KusWidgetType.KB_ONLY)
        started().get().apply {
            waitUntil("the root categories") { texts(R.id.rv_kb_categories).contains("Orders") }
            // Tapping a root category navigates to its sub-category list.
            clickText(R.id.rv_kb_categories, "Orders")
            waitUntil("the sub-category") { destination() == R.id.kus_kb_sub_category_dest && texts(R.id.rv_sub_categories).contains("Cancel an order") }
            clickText(R.id.rv_sub_categories, "Cancel an order")
            waitUntil("the article") { destination() == R.id.kus_kb_article_dest && (view(R.id.kus_article_body) as TextView).text.contains("packed") }
            // Back from the article returns to the sub-category list, and a second back returns to
            // the root.
            onBackPressedDispatcher.onBackPressed()
            waitUntil("back in the category") { destination() == R.id.kus_kb_sub_category_dest && texts(R.id.rv_sub_categories).contains("Cancel an order") }
            onBackPressedDispatcher.onBackPressed()
            waitUntil("back at the root") { screen() is com.dranebex.ui.ui.kb.rootcategory.KusKbRootCategoryFragment }
            // Search is reached from the root category screen's button.
            view(R.id.search_button).performClick()
            waitUntil("the search") { screen() is com.dranebex.ui.ui.kb.search.KusKbSearchFragment }
            (view(R.id.search_bar) as SearchView).setQuery("no such words", true)
            // A query that matches nothing shows the empty view.
            waitUntil("no hit") { view(R.id.empty_search_view).visibility == View.VISIBLE }
            (view(R.id.search_bar) as SearchView).setQuery("where", true)
            waitUntil("a hit") { texts(R.id.rv_search_articles).contains("Where is my order?") }
            clickText(R.id.rv_search_articles, "Where is my order?")
            // Opening a search hit goes to the same article destination as browsing, with the
            // hit's title.
            waitUntil("the found article") { destination() == R.id.kus_kb_article_dest && (view(R.id.kus_article_title) as TextView).text == "Where is my order?" }
        }
    }

    /** A conversation the customer opened (as the app would before), and its channels on the stand-in PubNub. */
    private fun conversation(text: String): KusConversation {
        // The anonymous customer must exist before a conversation is created for it.
        waitUntil("the anonymous session") { KusServiceLocator.pubnubService._customerId != null }
        val conversation = runBlocking {
            Dranebex.getInstance().chatProvider().createConversation(listOf(text), emptyList())
        }.dataOrNull!!.first
        // The customer id comes from the HTTP stub's record. Customer 42 with conversation c7
        // gives channel "org1.cust-42.convo-c7".
        val customer = servers.first.conversationById(conversation.id)["customerId"]
        channel = "org1.cust-$customer.convo-${conversation.id}"
        return conversation
    }
    /**
     * Set by conversation() and sentConversation(); read by agent(), agentTypes() and the
     * subscription waits. It must be set before any agent message in a test.
     */
    private var channel = ""

    /** What the agent side sends: a JSON:API document on the conversation's channel (a signal on the shared one). */
    private fun agent(json: String, signal: Boolean = false) {
        // With channel org1.cust-42.convo-c7, a message goes to ext-convo-org1.cust-42.convo-c7
        // and a signal to shrd-convo-org1.cust-42.convo-c7. The last two arguments are signal and
        // its negation.
        servers.second.publish((if (signal) "shrd-convo-" else "ext-convo-") + channel, JsonParser.parseString(json), "agent-1", signal, !signal)
    }

    /**
     * template is inserted as raw JSON, so its default is the literal null and callers pass an
     * object. body is inserted unescaped, so its quotes must already be escaped. createdAt is the
     * current time.
     */
    private fun agentMessage(id: String, body: String, template: String = "null") = agent(
        """{"data":{"type":"chat_message","id":"$id","attributes":{"body":"$body","direction":"out",
        "createdAt":${System.currentTimeMillis()},"template":$template},
        "relationships":{"sentBy":{"data":{"id":"agent-1","type":"user"}}}}}""")

    /** Opens the conversation as the app does (Dranebex.openConversationWithId) and waits for its chat screen. */
    private fun openChat(conversation: KusConversation): KusMainActivity {
        // The callback is ignored. The wait covers the asynchronous start, and started() then
        // consumes the intent.
        Dranebex.getInstance().openConversationWithId(conversation.id) {}
        waitUntil("the activity start") { shadowOf(app).peekNextStartedActivity() != null }
        return started().get().apply {
            // The chat counts as ready once its list shows at least one row.
            waitUntil("the chat") { screen() is KusChatFragment && texts(R.id.rv_chat).isNotEmpty() }
        }
    }

    private fun KusMainActivity.send(text: String) {
        (view(R.id.kus_input_text) as EditText).setText(text)
        // No wait after the click; callers check the HTTP stub for the sent text.
        view(R.id.kus_input_send).performClick()
    }

    @Test
    fun conversationListOpensTheChatWithHistoryRepliesAndTyping() {
        init()
        // This start creates the conversation; the next init is the one that finds it.
        val conversation = conversation("Where is my order?")
        // The chat service subscribes the shared (typing) channels of the conversations it finds at start.
        init()
        openChat(conversation).apply {
            assertTrue(texts(R.id.rv_chat).contains("Where is my order?"))
            // A short 100 ms awaitSubscriber inside waitUntil keeps the main looper advancing
            // between tries. The group is the channel up to ".convo", for example
            // ext-convo-group-org1.cust-42.
            waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
            // The template's messageBody and its action are what the chat shows, not the body.
            agentMessage("agent-m1", "Hi, I can help", """{"messageBody":"What do you need?","actions":[{"displayText":"Track it","value":"track"}]}""")
            waitUntil("the agent's message with its quick reply") { texts(R.id.rv_chat).containsAll(listOf("What do you need?", "Track it")) }
            // While the quick reply waits for an answer, the send button is disabled.
            assertTrue(!view(R.id.kus_input_send).isEnabled)
            // Tapping the action sends its display text as the customer's message and enables
            // input again.
            clickText(R.id.rv_chat, "Track it")
            waitUntil("the reply sent") { servers.first.messagesOf(conversation.id).any { it["body"] == "Track it" } }
            waitUntil("input back") { view(R.id.kus_input_send).isEnabled }
            send("Thanks")
            waitUntil("the text sent") { servers.first.messagesOf(conversation.id).any { it["body"] == "Thanks" } }
            // What she types on another device comes on the channel as the stand-in publishes it.
            val customer = KusServiceLocator.pubnubService._customerId!!
            // A customer message ("in", sent by the customer) that this device never sent; it must
            // still appear in the open chat.
            servers.second.publish("ext-convo-$channel", JsonParser.parseString("""{"data":{"type":"chat_message","id":"laptop-m1",
                "attributes":{"body":"Sent from my laptop","direction":"in","createdAt":${System.currentTimeMillis()}},
                "relationships":{"sentBy":{"data":{"id":"$customer","type":"customer"}}}}}"""), customer, false, true)
            waitUntil("her message from the other device") { texts(R.id.rv_chat).contains("Sent from my laptop") }
            agentTypes()
        }
    }

    /** The agent types in [channel]'s conversation: the open chat shows it. */
    private fun KusMainActivity.agentTypes() {
        // The shared typing channel must be subscribed before any signal can arrive.
        waitUntil("the typing subscription") { servers.second.awaitSubscriber("shrd-convo-$channel", 100) }
        // Signals are not stored: sent again (each second) until one lands on the open subscription.
        var tries = 0
        waitUntil("the typing row") {
            // The first poll also sends, since 0 % 50 is 0.
            if (tries++ % 50 == 0) agent("\"typing-started\"", signal = true)
            // The typing row is matched by the SDK's own string resource, so a change in its
            // wording doesn't break the test.
            texts(R.id.rv_chat).contains(getString(R.string.kus_agent_typing))
        }
    }

    /** Opens the support chat's list (CHAT_ONLY) and starts a new conversation from its button. */
    private fun newConversation(): KusMainActivity {
        // The session must exist before the list's create button can start a chat for it.
        waitUntil("the anonymous session") { KusServiceLocator.pubnubService._customerId != null }
        Dranebex.getInstance().open(KusWidgetType.CHAT_ONLY)
        return started().get().apply {
            // isShown, not just present: the button and all its parents must be visible before it
            // is clicked.
            waitUntil("the conversation list") { destination() == R.id.kus_conversation_dest && view(R.id.btn_create_conversation).isShown }
            view(R.id.btn_create_conversation).performClick()
            waitUntil("the new chat") { screen() is KusChatFragment }
        }
    }

    /** The customer's conversation on the stand-in once [texts] texts are in it (the first one a new chat creates). */
    private fun sentConversation(texts: Int): String {
        // Counts the messages over all of the customer's conversations, so the wait ends only when
        // every sent text has arrived.
        val customer = KusServiceLocator.pubnubService._customerId!!
        waitUntil("the texts sent") { servers.first.conversationsOf(customer).sumOf { servers.first.messagesOf(it).size } == texts }
        // single() fails if the texts went to more than one conversation. The result also moves
        // channel to this conversation.
        return servers.first.conversationsOf(customer).single().also { channel = "org1.cust-$customer.convo-$it" }
    }

    @Test
    fun severalTextsAndAnAgentReplyInOneNewConversation() {
        init()
        newConversation().apply {
            send("Hello")
            send("My order is late")
            val conversation = sentConversation(2)
            // The stub keeps the texts in the order they were sent.
            assertEquals(listOf("Hello", "My order is late"), servers.first.messagesOf(conversation).map { it["body"] })
            waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
            agentMessage("agent-r1", "Sorry, let me check")
            // The agent's name row, together with both texts and the reply, must be shown.
            waitUntil("the agent's reply") { texts(R.id.rv_chat).containsAll(listOf("Hello", "My order is late", "Ada from Support", "Sorry, let me check")) }
            onBackPressedDispatcher.onBackPressed()
            waitUntil("the list with the conversation") { destination() == R.id.kus_conversation_dest && texts(R.id.rv_conversation).contains("Sorry, let me check") }
            // With a conversation in the list, the empty view is hidden and the new-conversation
            // button is shown.
            assertTrue(!view(R.id.empty_chat_view).isShown && view(R.id.btn_new_conversation).isShown)
            // Offline once Wi-Fi and mobile are both lost, not while one is left: the list says so.
            val callbacks = shadowOf(getSystemService(android.net.ConnectivityManager::class.java)).networkCallbacks
            // The callbacks the SDK registered are driven by hand: two networks come up and one is
            // lost, leaving one.
            callbacks.forEach { it.onAvailable(android.net.Network(1)); it.onAvailable(android.net.Network(2)); it.onLost(android.net.Network(1)) }
            // idle runs the posted updates before checking that the banner stays hidden.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(!view(R.id.conversation_offline_banner).isShown)
            // Losing the second network leaves none, so the banner must appear.
            callbacks.forEach { it.onLost(android.net.Network(2)) }
            waitUntil("the offline banner") { view(R.id.conversation_offline_banner).isShown }
        }
    }

    @Test
    fun theAgentTypingShowsInAConversationStartedNow() {
        init()
        newConversation().apply {
            send("Are you there?")
            // Sets channel to the new conversation, which agentTypes needs for its signal.
            sentConversation(1)
            agentTypes()
        }
    }

    @Test
    fun anAgentAnswerAfterTheChatIsClosedNamesItsRowAndPostsANotificationThatOpensItsConversation() {
        init()
        newConversation().apply {
            send("Where is my bag?")
            sentConversation(1)
            // The end button shows once the chat is bound to the conversation its first text
            // created.
            waitUntil("the chat on its conversation") { view(R.id.end_chat).isShown }
            // Leaving the chat, so the agent's answer arrives while only the list is open.
            onBackPressedDispatcher.onBackPressed()
            waitUntil("the list") { destination() == R.id.kus_conversation_dest && texts(R.id.rv_conversation).contains("Where is my bag?") }
            waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
            agentMessage("agent-c1", "It is at your door")
            // The new customer has a single row, which must show the agent's name.
            waitUntil("the row named for the agent") { "Ada from Support" in rows().single() }
        }
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        assertEquals("It is at your door", shadowOf(notifications.allNotifications.single()).contentText)
        // Sending the content intent starts the SDK activity, which started() then builds on that
        // conversation.
        notifications.allNotifications.single().contentIntent.send()
        started().get().apply {
            waitUntil("the conversation with the answer") { screen() is KusChatFragment && texts(R.id.rv_chat).containsAll(listOf("Where is my bag?", "It is at your door")) }
        }
    }

    /** The chat shows its conversation ended, with the rating row asked for. */
    private fun KusMainActivity.endedWithItsRatingRow() = screen() is KusChatFragment && !view(R.id.end_chat).isShown &&
        texts(R.id.rv_chat).containsAll(listOf(getString(R.string.kus_conversation_ended), "How was your chat?"))

    /** The agent ends the chat (as the stand-in's end does) and asks for a rating ([question]: the follow-up question's attributes, if any). */
    private fun agentEndsAndAsksForARating(conversation: String, satisfaction: String, question: String = "") {
        // Marks the stub's record ended with status done, so later reads of it see the end as
        // well.
        val ended = servers.first.conversationById(conversation).apply { put("ended", true); put("status", "done") }
        // Publishes the record as the conversation's attributes, leaving out id because it is the
        // document id.
        agent("""{"data":{"type":"conversation","id":"$conversation","attributes":${com.google.gson.Gson().toJson(ended - "id")}}}""")
        // question is inserted right after introduction, so it must begin with a comma, as in the
        // q2 call.
        agent("""{"data":{"type":"satisfaction_response","id":"$satisfaction","attributes":{"introduction":"How was your chat?"$question}}}""")
    }

    @Test
    fun aChatTheAgentEndedOpensEndedWithItsRatingRowFromTheListAndFromTheRatingNotification() {
        init()
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        newConversation().apply {
            send("Can I change my order?")
            val conversation = sentConversation(1)
            waitUntil("the chat on its conversation") { view(R.id.end_chat).isShown }
            onBackPressedDispatcher.onBackPressed()
            waitUntil("the list") { destination() == R.id.kus_conversation_dest && texts(R.id.rv_conversation).contains("Can I change my order?") }
            waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
            agentEndsAndAsksForARating(conversation, "sat-3")
            // The rating notification is found by its introduction text.
            waitUntil("the rating notification") { notifications.allNotifications.any { shadowOf(it).contentText == "How was your chat?" } }
            // Opened from the list she is on (fetched before the end), then from the notification.
            waitUntil("the list row ended") { texts(R.id.rv_conversation).contains(getString(R.string.kus_ended)) }
            // Opened from the list that was fetched before the end, the chat must still show the
            // end and the rating row.
            clickText(R.id.rv_conversation, "Can I change my order?")
            waitUntil("the ended chat with its rating row") { endedWithItsRatingRow() }
        }
        // single() also checks that the rating notification is the only one posted.
        notifications.allNotifications.single().contentIntent.send()
        started().get().apply { waitUntil("the ended chat from the notification") { endedWithItsRatingRow() } }
    }

    @Test
    fun theRatingGivenFromTheSatisfactionNotificationGoesWithTheAnswerSubmittedAtOnce() {
        init()
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // No chat screen is open when the agent ends the chat, so the rating request arrives as a
        // notification.
        val conversation = conversation("My eggs came broken").id
        waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
        agentEndsAndAsksForARating(conversation, "sat-4", ""","question":{"id":"q2","prompt":"What went wrong?"}""")
        waitUntil("the rating notification") { notifications.allNotifications.any { shadowOf(it).contentText == "How was your chat?" } }
        notifications.allNotifications.single().contentIntent.send()
        started().get().apply {
            waitUntil("the ended chat with its rating row") { endedWithItsRatingRow() }
            // Realtime lags: the rated satisfaction has not come back into the chat when she submits.
            servers.second.channelsOf("ext-convo-group-" + channel.substringBefore(".convo")).remove("ext-convo-$channel")
            // Tapping 4 opens the question sheet because this satisfaction carries a question.
            clickText(R.id.rv_chat, "4")
            waitUntil("the feedback question") { screen() is KusSatisfactionResponseBottomSheet }
            (view(R.id.kus_satisfaction_answer) as EditText).setText("Pack them on top")
            view(R.id.kus_satisfaction_submit).performClick()
            waitUntil("the confirmation") { screen() is KusSatisfactionConfirmationBottomSheet }
            val rated = servers.first.conversationById(conversation)["satisfaction"] as Map<*, *>
            // The stub stores answers by question id, here q2. The answer must be sent with the
            // rating of 4 even though the rated satisfaction never came back over the channel.
            assertEquals(4 to "Pack them on top", rated["rating"] to (rated["answers"] as com.google.gson.JsonObject)["q2"].asString)
        }
    }

    @Test
    fun eachConversationRowShowsItsOwnUnreadCount() {
        init()
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        // Waits for a notification with this text; notifications from earlier in the test remain.
        fun notified(text: String) = waitUntil("the notification") { notifications.allNotifications.any { shadowOf(it).contentText == text } }
        conversation("Is my order packed?")
        // Once the start is over (it marks the answers it finds delivered, and counts none of those), the agent answers.
        runBlocking { Dranebex.getInstance().chatProvider().init() }
        waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
        agentMessage("agent-u1", "Not yet")
        notified("Not yet")
        // channel now points to this second conversation, so the answers that follow go to it.
        conversation("Where is my bag?")
        // A new start: the counts are fetched (the first conversation's answer is unread); she opens the list.
        init()
        Dranebex.getInstance().open(KusWidgetType.CHAT_ONLY)
        val list = started().get().apply { waitUntil("the list") { texts(R.id.rv_conversation).contains("Where is my bag?") } }
        waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
        // Two answers published together: the row keeps the second, and both counted.
        agentMessage("agent-u2", "It is on the van")
        agentMessage("agent-u3", "It is at your door")
        notified("It is at your door")
        // 3 in total: the first conversation's unread answer plus the two on the second.
        waitUntil("both answers counted") { Dranebex.getInstance().chatProvider().observeUnreadCount().value == 3 }
        // The second conversation's row shows its newest answer and a count of 2; the older answer
        // appears on no row.
        list.holds("the row with the newest answer and 2") { rows().let { rows -> rows.any { "It is at your door" in it && "2" in it } && rows.none { "It is on the van" in it } } }
        // Opening this notification reads the second conversation's answers.
        notifications.allNotifications.single { shadowOf(it).contentText == "It is at your door" }.contentIntent.send()
        started().get().apply {
            waitUntil("the answer read") { screen() is KusChatFragment && texts(R.id.rv_chat).contains("It is at your door") }
            onBackPressedDispatcher.onBackPressed()
            // The row just read must no longer show 2, and the other row must still show 1.
            waitUntil("no count on the read row, 1 on the other") { destination() == R.id.kus_conversation_dest &&
                rows().partition { "It is at your door" in it }.let { (read, unread) -> read.single().none { it == "2" } && "1" in unread.single() } }
            // The other one read from the list: once back, no row shows a count.
            clickText(R.id.rv_conversation, "Is my order packed?")
            waitUntil("the other answer read") { screen() is KusChatFragment && texts(R.id.rv_chat).contains("Not yet") }
            onBackPressedDispatcher.onBackPressed()
            // After both chats are read, neither row shows a count, and this must still hold once
            // pending events land.
            holds("no count on any row") { destination() == R.id.kus_conversation_dest && rows().size == 2 && rows().flatten().none { it == "1" || it == "2" } }
        }
    }

    /** [condition] comes, and still holds once the events in flight have landed. */
    private fun KusMainActivity.holds(what: String, condition: KusMainActivity.() -> Boolean) {
        // Waits until the condition is true, lets 300 ms of real time pass for background
        // deliveries, idles the looper and checks again. A condition that reverts fails here.
        waitUntil(what) { condition() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what, condition())
    }

    @Test
    fun anAgentMessageWhileNoChatIsOpenPostsANotification() {
        init()
        // No screen is opened: the answer arrives while no chat is shown.
        conversation("Is my order packed?")
        waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
        agentMessage("agent-n1", "Yes, it is on its way")
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        waitUntil("the notification") { notifications.allNotifications.isNotEmpty() }
        // The notification's title is the agent's display name and its text is the message body.
        assertEquals("Ada from Support", shadowOf(notifications.allNotifications.single()).contentTitle)
        assertEquals("Yes, it is on its way", shadowOf(notifications.allNotifications.single()).contentText)
    }

    @Test
    fun anAttachmentIsUploadedAndShownInTheChat() {
        init()
        newConversation().apply {
            send("Here is my receipt")
            val conversation = sentConversation(1)
            waitUntil("the chat on its conversation") { view(R.id.end_chat).isShown }
            // Attach starts a content picker for a result.
            view(R.id.kus_input_attach).performClick()
            val pick = shadowOf(this).nextStartedActivityForResult
            assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.intent.action)
            val file = java.io.File.createTempFile("receipt", ".txt").apply { writeText("2 apples") }
            // The server refuses the first try; the row offers a retry, which sends the file again.
            servers.first.conversationById(conversation)["ended"] = true
            // The picked file comes back as a file URI. The upload is tried while the stub treats
            // the conversation as ended.
            shadowOf(this).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
            waitUntil("the failed row") { texts(R.id.rv_chat).contains(getString(R.string.kus_not_sent)) }
            servers.first.conversationById(conversation)["ended"] = false
            // Tapping the not-sent status retries the upload.
            clickText(R.id.rv_chat, getString(R.string.kus_not_sent))
            // 2 messages: the first text and the attachment.
            waitUntil("the attachment sent") { servers.first.messagesOf(conversation).size == 2 }
            waitUntil("the attachment row") { texts(R.id.rv_chat).let { it.contains(file.name) && !it.contains(getString(R.string.kus_sending)) } }
            val attachment = (servers.first.messagesOf(conversation).last()["attachmentIds"] as com.google.gson.JsonArray).single().asString
            // 8 bytes, the length of "2 apples" written to the file.
            assertEquals(8, servers.first.attachment(attachment)["uploadedBytes"])
            clickText(R.id.rv_chat, file.name)
            // The click starts an intent whose EXTRA_INTENT holds the real one, as a chooser does.
            val opened = shadowOf(this).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            assertEquals(android.content.Intent.ACTION_VIEW, opened.action)   // a viewer, not a document picker
        }
    }

    @Test
    fun endChatThenRateAnswerTheSatisfactionQuestionAndClose() {
        init()
        newConversation().apply {
            send("My basket is empty")
            val conversation = sentConversation(1)
            waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
            waitUntil("the end chat button") { view(R.id.end_chat).isShown }
            // The toolbar button and the sheet's confirm button share the id end_chat. The second
            // click reaches the sheet's button because view() looks in the showing sheet.
            view(R.id.end_chat).performClick()
            waitUntil("the end-chat sheet") { screen() is KusEndChatBottomSheet }
            view(R.id.end_chat).performClick()
            waitUntil("the ended chat") { screen() is KusChatFragment && texts(R.id.rv_chat).contains(getString(R.string.kus_conversation_ended)) }
            // Ending from the app must also mark the stub's record ended.
            assertEquals(true, servers.first.conversationById(conversation)["ended"])
            assertEquals(View.VISIBLE, view(R.id.new_conversation_btn_layout).visibility)
            agent("""{"data":{"type":"satisfaction_response","id":"sat-1","attributes":{"introduction":"How did we do?",
                "question":{"id":"q1","prompt":"What could be better?"}}}}""")
            waitUntil("the rating request") { texts(R.id.rv_chat).contains("How did we do?") }
            clickText(R.id.rv_chat, "5")
            waitUntil("the feedback question") { screen() is KusSatisfactionResponseBottomSheet }
            assertEquals("What could be better?", (view(R.id.kus_satisfaction_question) as TextView).text.toString())
            // The chat under the sheet marks the chosen rating as "[5]". It is read from the
            // primary navigation fragment because screen() returns the sheet.
            waitUntil("the rating marked under the sheet") { allTexts(host().childFragmentManager.primaryNavigationFragment!!.requireView()).contains("[5]") }
            (view(R.id.kus_satisfaction_answer) as EditText).setText("Faster delivery")
            view(R.id.kus_satisfaction_submit).performClick()
            waitUntil("the confirmation") { screen() is KusSatisfactionConfirmationBottomSheet }
            val rated = servers.first.conversationById(conversation)["satisfaction"] as Map<*, *>
            assertEquals(5 to "Faster delivery", rated["rating"] to (rated["answers"] as com.google.gson.JsonObject)["q1"].asString)
            // Closing the confirmation returns to the ended chat with its new-conversation button.
            view(R.id.kus_satisfaction_close).performClick()
            waitUntil("the ended chat again") { screen() is KusChatFragment && view(R.id.new_conversation_btn_layout).isShown }
        }
    }

    @Test
    fun openNewConversationSendsTheDefaultMessageAndAnswersTheCallback() {
        init()
        waitUntil("the anonymous session") { KusServiceLocator.pubnubService._customerId != null }
        var created: KusResult<KusConversation>? = null
        // openNewConversation only fills in the input. The conversation is created when the text
        // is sent, and the callback then receives it.
        Dranebex.getInstance().openNewConversation("I need help with order 42") { created = it }
        started().get().apply {
            waitUntil("the new chat") { screen() is KusChatFragment }
            assertEquals("I need help with order 42", (view(R.id.kus_input_text) as EditText).text.toString())
            view(R.id.kus_input_send).performClick()
            waitUntil("the callback") { created != null }
            val id = created!!.dataOrNull!!.id
            // Exactly one message, the default text, is stored in the new conversation.
            assertEquals("I need help with order 42", servers.first.messagesOf(id).single()["body"])
            waitUntil("the message shown") { texts(R.id.rv_chat).contains("I need help with order 42") }
        }
    }

    @Test
    fun multiLevelListPickAndImageViewer() {
        init()
        val conversation = conversation("Which store?")
        openChat(conversation).apply {
            waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
            // The body is empty, and the template's messageBody and the multi-level list carry the
            // content. The root's first level appears in the chat.
            agentMessage("agent-mll", "", """{"messageBody":"Pick a store","mll":{"id":"root","displayName":"Stores","children":[
                {"id":"north","displayName":"North","children":[{"id":"n1","displayName":"North Main St"}]}]}}""")
            waitUntil("the list chip") { texts(R.id.rv_chat).contains("North") }
            clickText(R.id.rv_chat, "North")
            // The sheet lists the chosen branch's children.
            waitUntil("the list sheet") { screen() is KusMLLBottomSheet && texts(R.id.rv_mll).contains("North Main St") }
            clickText(R.id.rv_mll, "North Main St")
            // Picking a leaf sends its display name as the customer's message.
            waitUntil("the pick sent") { servers.first.messagesOf(conversation.id).any { it["body"] == "North Main St" } }

            val url = "http://127.0.0.1:${servers.first.port()}/uploads/none.png"
            // The Kotlin escapes give \" inside the JSON, so the body ends up holding a
            // plain-quoted img tag for the URL.
            agentMessage("agent-img", "Here it is <img src=\\\"$url\\\">")
            waitUntil("the image") { screen() is KusChatFragment && texts(R.id.rv_chat).contains("Here it is") && (view(R.id.rv_chat) as RecyclerView).let { rv ->
                (0 until rv.childCount).any { rv.getChildAt(it).findViewById<View>(R.id.kus_message_image)?.visibility == View.VISIBLE } } }
            val rv = view(R.id.rv_chat) as RecyclerView
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.kus_message_image) }
                .first { it?.visibility == View.VISIBLE }!!.performClick()
            // "1 / 1" because the message holds one image.
            waitUntil("the image viewer") { screen() is KusLargeImageViewerFragment && (view(R.id.tv_header) as TextView).text == "1 / 1" }
            // A positive height shows the pager was laid out, not merely created.
            assertTrue(view(R.id.image_viewpager).height > 0)
            onBackPressedDispatcher.onBackPressed()
            waitUntil("back in the chat") { screen() is KusChatFragment && texts(R.id.rv_chat).contains("Here it is") }
        }
    }

    @Test
    fun unreadBadgeAndPresenceWhileTheScreenIsShown() {
        init()
        val conversation = conversation("Is the shop open?")
        // The default type opens with the bottom navigation, so the answer arrives while the chat
        // tab is not selected.
        Dranebex.getInstance().open()
        started().get().apply {
            val customer = servers.first.conversationById(conversation.id)["customerId"]
            // The customer's presence channel shrd-cust-org1.cust-<customer> must be subscribed
            // once the screen starts.
            waitUntil("presence on start") { servers.second.awaitSubscriber("shrd-cust-org1.cust-$customer", 100) }
            waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-org1.cust-$customer", 100) }
            agentMessage("agent-unread", "We open at nine")
            val nav = findViewById<BottomNavigationView>(R.id.kus_bottom_navigation_view)
            // The answer must put a visible badge on the chat tab.
            waitUntil("the unread badge") { nav.getBadge(R.id.kus_nav_chat)?.isVisible == true }
        }
    }

    @Test
    fun satisfactionWithoutAQuestionIsConfirmedAtOnce() {
        init()
        val conversation = conversation("Thanks for the help")
        openChat(conversation).apply {
            waitUntil("the realtime subscription") { servers.second.awaitSubscriber("ext-convo-group-" + channel.substringBefore(".convo"), 100) }
            // The conversation is ended through the provider directly, then a satisfaction without
            // a question is sent.
            runBlocking { Dranebex.getInstance().chatProvider().endConversation(conversation.id) }
            agent("""{"data":{"type":"satisfaction_response","id":"sat-2","attributes":{"introduction":"Rate us"}}}""")
            waitUntil("the rating request") { texts(R.id.rv_chat).contains("Rate us") }
            // With no question attached, a rating goes straight to the confirmation sheet.
            clickText(R.id.rv_chat, "4")
            waitUntil("the confirmation") { screen() is KusSatisfactionConfirmationBottomSheet }
        }
    }

    @Test
    fun unreachableAvailabilityShowsTheRetryScreen() {
        // An unknown brand makes the availability check fail, unlike the disabled brand.
        init(DranebexOptions(brandId = "no-such-brand"))
        Dranebex.getInstance().open(KusWidgetType.CHAT_ONLY)
        started().get().apply {
            // The disabled screen shows its no-network view rather than the disabled text.
            waitUntil("the retry screen") { screen() is KusDisabledFragment && view(R.id.no_network_view).visibility == View.VISIBLE }
            // Retrying checks again and, with the same brand, lands on the same view.
            view(R.id.retry_conversation).performClick()
            waitUntil("the check again") { screen() is KusDisabledFragment && view(R.id.no_network_view).visibility == View.VISIBLE }
        }
    }

    @Test
    fun aPushDataMapBecomesANotificationThatOpensItsConversation() {
        init()
        val push = mapOf(
            "data" to """{"type":"chat_message","id":"m9","attributes":{"body":"Your order is on its way"},
                "relationships":{"session":{"data":{"id":"convo-9"}}}}""",
            "included" to """[{"attributes":{"displayName":"Ada"}}]""",
        )
        // True for the SDK's push data and false for a map without a data entry.
        assertTrue(Dranebex.getInstance().handlePushMessage(push))
        assertTrue(!Dranebex.getInstance().handlePushMessage(mapOf("title" to "not ours")))
        // single() checks that only the first call posted a notification.
        val notification = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your order is on its way", shadowOf(notification).contentText)
        assertEquals("Ada", shadowOf(notification).contentTitle)
        // The intent reopens the activity with the conversation id under the extra
        // openConversationWithId.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("convo-9", intent.getStringExtra("openConversationWithId"))
        assertEquals(KusMainActivity::class.java.name, intent.component?.className)
    }

    @Test
    @org.robolectric.annotation.Config(application = com.welvilor.foxtrot.FoxtrotApp::class)
    fun contactUsShowsTheLoggedInCustomersEarlierConversations() {
        // Logs in to the app's HTTP stub (server comes from the base class) and uses its token to
        // fetch the SDK token for that user.
        val token = Jobs3Kit.logIn(app, server)
        init()
        // Earlier, on another device: Jane's conversation under her identity.
        val jwt = Jobs3Kit.call(server, token, "GET", "v5/users/tokens/dranebex")["result"].asString
        waitUntil("the anonymous session") { KusServiceLocator.pubnubService._customerId != null }
        runBlocking { Dranebex.getInstance().logIn(jwt) }
        // After SDK log-in, the customer id takes the user- form.
        waitUntil("her session") { KusServiceLocator.pubnubService._customerId?.startsWith("user-") == true }
        conversation("Where are my apples?")
        // This device: a session of its own, then home's menu, Contact us.
        app.getSharedPreferences("dranebex_preferences", android.content.Context.MODE_PRIVATE).edit().clear().commit()
        init()
        waitUntil("the anonymous session") { KusServiceLocator.pubnubService._customerId?.startsWith("anon") == true }
        // Contact us starts SupportChatActivity. That activity is built from the started intent
        // and then asks the SDK to open the chat.
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().findViewById<View>(com.foxtrotco.android.R.id.supportContactUs).performClick()
        Robolectric.buildActivity(SupportChatActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitUntil("the chat opened") { shadowOf(app).peekNextStartedActivity()?.component?.className == KusMainActivity::class.java.name }
        started().get().apply {
            // The list must show the earlier conversation made under the user's identity, even
            // though this device started anonymous.
            waitUntil("her earlier conversation") { destination() == R.id.kus_conversation_dest && texts(R.id.rv_conversation).contains("Where are my apples?") }
        }
    }
}
