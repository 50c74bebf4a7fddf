/*
 * Robolectric tests of the chat SDK's core: start-up and the stored tracking token, chat
 * availability, parsing of push data, PubNub channel names, history filtering, and a message round
 * trip after log-in. Every test starts the SDK against an HTTP stub and a PubNub stub. Both stubs
 * are created on first use and cached in the companion, so all tests here and the UI tests share
 * the same two servers. Effects that happen in the background are checked by polling with waitFor.
 */
package com.dranebex.core

import android.app.Application
import android.content.Context
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.pubnub.asList
import com.dranebex.core.providers.asPushMessage
import com.dranebex.core.network.services.KusPubnubService
import com.dranebex.ui.Dranebex
import com.dranebex.ui.DranebexOptions
import com.google.gson.JsonParser
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import java.lang.reflect.Proxy
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.dranebex.DranebexServer
import stub.pubnub.PubNubServer

@RunWith(RobolectricTestRunner::class)
class DranebexCoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    companion object {
        // Shared pair, null until the first call to servers creates and starts both stubs.
        private var servers: Pair<DranebexServer, PubNubServer>? = null

        /** The stand-ins, on the ports the SDK's settings (dranebex_settings.xml) name. */
        fun servers(context: Context) = servers ?: run {
            fun port(name: String) = context.getString(context.resources.getIdentifier(name, "string", context.packageName))
                .substringAfterLast(':').trimEnd('/').toInt()
            // The PubNub stub is built first because the HTTP stub is constructed with it.
            val pubnub = PubNubServer(port("dranebex_pubnub_origin")).apply { start() }
            (DranebexServer(port("dranebex_base_url"), pubnub).apply { start() } to pubnub).also { servers = it }
        }
    }

    /**
     * Polls every 50 ms of real time for up to 15 s. When time runs out, check throws
     * IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    /**
     * Reads the token straight from the SDK's preferences file; null when no token is stored.
     */
    private fun storedToken() =
        app.getSharedPreferences("dranebex_preferences", Context.MODE_PRIVATE).getString("tracking_token", null)

    private fun init(options: DranebexOptions? = null): DranebexServer {
        val server = servers(app).first
        // The result is asserted right after init returns, so the SDK must call the callback
        // before init returns. A later callback would leave result null and fail the test.
        var result: KusResult<Boolean>? = null
        Dranebex.init(app, "YOUR_DRANEBEX_API_KEY", options) { result = it }
        assertTrue(result is KusResult.Success)
        return server
    }

    @Test
    fun initFetchesSettingsAndKeepsTheTrackingTokenUntilA401() {
        val server = init()
        // The token is saved in the background after init, hence the wait before reading it.
        waitFor("tracking token") { storedToken() != null }
        val token = storedToken()
        // The stub records each request as method, path and token. The PubNub auth call must carry
        // exactly the stored token.
        waitFor("PubNub auth with the token") { server.requests.contains("POST /c/v1/pubnub/auth $token") }
        assertEquals("org1", DranebexCore.orgId)

        // After the stub revokes the token, the next authorised call is refused. The test expects
        // an error result and the stored token to be cleared.
        server.revoke(token)
        val describe = runBlocking { Dranebex.getInstance().describeCustomer(KusCustomerDescribeAttributes(email = "a@b.c")) }
        assertTrue(describe is KusResult.Error)
        assertNull(storedToken())
    }

    @Test
    fun chatAvailabilityComesFromSettingsAndSchedule() {
        // Each call runs init again with new options, so each result reflects only the options
        // passed.
        fun availability(options: DranebexOptions?): KusChatAvailability? {
            init(options)
            return runBlocking { Dranebex.getInstance().isChatAvailable() }.dataOrNull
        }
        assertEquals(KusChatAvailability.KUS_ONLINE, availability(null))
        // The schedule id "closed" makes chat offline, while the brand "brand-off" disables it
        // outright.
        assertEquals(KusChatAvailability.KUS_OFFLINE, availability(DranebexOptions(businessScheduleId = "closed")))
        assertEquals(KusChatAvailability.KUS_DISABLED, availability(DranebexOptions(brandId = "brand-off")))
    }

    @Test
    fun pushDataBecomesAPushMessage() {
        // Both values are JSON held as strings. The session and sender ids come from data's
        // relationships, and the display name from the first entry of included.
        val message = mapOf(
            "data" to """{"type":"chat_message","id":"m1","attributes":{"body":"Your order is on its way"},
                "relationships":{"session":{"data":{"id":"convo-1"}},"sentBy":{"data":{"id":"agent-1"}}}}""",
            "included" to """[{"attributes":{"displayName":"Ada","avatarUrl":"http://127.0.0.1/a.png"}}]""",
        ).asPushMessage()
        assertEquals("convo-1", message?.sessionId)
        assertEquals("Your order is on its way", message?.chatMessage)
        assertEquals("agent-1", message?.kusUser?.id)
        assertEquals("Ada", message?.kusUser?.displayName)

        // A satisfaction push takes its text from the introduction and carries no sender, so
        // kusUser is null.
        val satisfaction = mapOf(
            "data" to """{"type":"satisfaction_response","id":"s1","relationships":{"session":{"data":{"id":"convo-2"}}}}""",
            "included" to """[{"attributes":{"introduction":"How did we do?"}}]""",
        ).asPushMessage()
        assertEquals("convo-2", satisfaction?.sessionId)
        assertEquals("How did we do?", satisfaction?.chatMessage)
        assertNull(satisfaction?.kusUser)

        // Data that isn't JSON, or no data key at all, gives null instead of throwing.
        assertNull(mapOf("data" to "not json").asPushMessage())
        assertNull(emptyMap<String, String>().asPushMessage())
    }

    @Test
    fun channelNamesMapAndHistoryKeepsOnlyChatMessagesAndSatisfactions() {
        init()
        val service = KusServiceLocator.pubnubService
        val channel = "ext-convo-org1.cust-42.convo-c7"
        // From ext-convo-<org>.cust-<customer>.convo-<id> the conversation id <id> comes back,
        // here "c7".
        assertEquals("c7", service.channelIdFromChannelName(channel))
        // The meta channel name puts "meta-" after the "ext-" prefix of the same name.
        assertEquals("ext-meta-convo-org1.cust-42.convo-c7", service.metaChannelNameFromChannelName(channel))

        // Each history item pairs a parsed JSON payload with its PubNub timetoken.
        fun entry(json: String, tt: Long) = PNHistoryItemResult(JsonParser.parseString(json), tt)
        val history = PNHistoryResult(listOf(
            entry("""{"data":{"type":"chat_message","id":"m1","attributes":{"body":"hi","direction":"out","createdAt":5}}}""", 11),
            entry("""{"data":{"type":"conversation","id":"c7","attributes":{}}}""", 12),
            entry("""{"eventType":"read"}""", 13),
            entry("""{"data":{"type":"satisfaction_response","id":"s1","attributes":{"rating":5}}}""", 14),
        ), 11, 14).asList()
        // Of the four items, only the chat message and the satisfaction are kept, in their
        // original order. The conversation update and the bare read event are dropped.
        assertEquals(2, history.size)
        val message = history[0] as KusChatMessage
        // The message's timetoken is 11, the item's own timetoken, not its createdAt of 5.
        assertEquals("hi" to 11L, message.body to message.pubnubTimetoken)
        assertEquals(14L, (history[1] as KusSatisfaction).timetoken)
    }

    @Test
    fun aMessageSentAfterLogInComesBackOverTheRealtimeChannel() {
        val (server, pubnub) = servers(app)
        init()
        // A thread-safe list, because the listener may be called on another thread while the test
        // thread reads it.
        val received = CopyOnWriteArrayList<Pair<String, KusChatMessage>>()
        // A dynamic proxy, so only onChatMessageReceived needs real code. equals and hashCode
        // answer by identity, so the SDK can hold the listener in collections and match it again.
        // Every other method returns null.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KusChatListener::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "onChatMessageReceived" -> received.add(args[0] as String to args[1] as KusChatMessage).let { null }
                else -> null
            }
        } as KusChatListener
        Dranebex.getInstance().addChatListener(listener)
        // The anonymous customer must exist, and its conversation group must be subscribed on the
        // PubNub stub, before log-in.
        waitFor("the anonymous session") { KusServiceLocator.pubnubService._customerId != null }
        assertTrue(pubnub.awaitSubscriber("ext-convo-group-org1.cust-${KusServiceLocator.pubnubService._customerId}", 15_000))

        fun b64(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())
        // A token whose header and payload are base64url JSON without padding, plus a fixed
        // signature part. Its sub value is what log-in is expected to return as the customer id.
        val jwt = b64("""{"alg":"none"}""") + "." + b64("""{"sub":"foxtrot-42","email":"ann@foxtrot.test"}""") + ".sig"
        val login = runBlocking { Dranebex.getInstance().logIn(jwt) }
        assertEquals("foxtrot-42", login.dataOrNull?.id)
        // After log-in, the subscription must move to the group named after the new customer id.
        assertTrue(pubnub.awaitSubscriber("ext-convo-group-org1.cust-foxtrot-42", 15_000))

        val created = runBlocking {
            Dranebex.getInstance().chatProvider().createConversation(listOf("Where is my order?"), emptyList())
        }
        val conversation = created.dataOrNull?.first
        assertNotNull(conversation)
        // The HTTP stub stored exactly one message in the new conversation: the first text passed
        // in.
        assertEquals("Where is my order?", server.messagesOf(conversation!!.id).single()["body"])
        waitFor("the message over PubNub") { received.isNotEmpty() }
        // The same message then reaches the listener over PubNub, paired with its conversation id.
        assertEquals(conversation.id, received[0].first)
        assertEquals("Where is my order?", received[0].second.body)
    }
}
