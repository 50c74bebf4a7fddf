// Stand-in for the PubNub Kotlin SDK 6.x, which is not served here: the members the chat SDK
// calls, with the SDK's names and shapes, doing the same work over PubNub's REST protocol
// (publish, signal, long-poll subscribe with timetokens, history, fetch with actions, message
// actions, channel groups, presence leave, push registration) against `origin`.
package com.pubnub.api

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.channel_group.PNChannelGroupsAllChannelsResult
import com.pubnub.api.models.consumer.history.PNAddMessageActionResult
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.push.PNPushAddChannelResult
import com.pubnub.api.models.consumer.push.PNPushRemoveChannelResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends each call as an HTTP request to configuration.origin through OkHttp, and runs one daemon
 * long-poll thread that calls the listeners. origin has no default here, unlike the SDK, which
 * uses its own host when none is set.
 */
class PubNubException(message: String, val statusCode: Int = 0) : Exception(message)

class PNConfiguration {
    var publishKey: String = ""
    var subscribeKey: String = ""
    var uuid: String = ""
    var authKey: String = ""
    var secure: Boolean = true
    var origin: String? = null
    var logVerbosity: PNLogVerbosity = PNLogVerbosity.NONE
    var reconnectionPolicy: PNReconnectionPolicy = PNReconnectionPolicy.NONE
    var maximumReconnectionRetries: Int = -1
}

/** A request, run on the caller's thread (sync) or on a worker with the result handed to a callback. */
class Endpoint<Input, Output> internal constructor(private val call: () -> Output) {
    fun sync(): Output = call()

    fun async(callback: (result: Output?, status: PNStatus) -> Unit) {
        WORKERS.execute {
            val outcome = runCatching(call)
            outcome.onSuccess { callback(it, PNStatus(PNStatusCategory.PNAcknowledgmentCategory, false)) }
            outcome.onFailure { e ->
                val pe = e as? PubNubException ?: PubNubException(e.toString())
                // Every failure gets PNUnknownCategory here. The SDK picks a category by cause,
                // such as PNAccessDeniedCategory for HTTP 403 or PNBadRequestCategory for 400.
                callback(null, PNStatus(PNStatusCategory.PNUnknownCategory, true, pe, pe.statusCode))
            }
        }
    }

    private companion object {
        val WORKERS = Executors.newCachedThreadPool { Thread(it, "pubnub-call").apply { isDaemon = true } }
    }
}

class PubNub(val configuration: PNConfiguration) {
    private val gson = Gson()
    private val http = OkHttpClient.Builder().readTimeout(320, TimeUnit.SECONDS).build()
    private val listeners = CopyOnWriteArrayList<SubscribeCallback>()
    private val channels = linkedSetOf<String>()
    private val groups = linkedSetOf<String>()
    private var timetoken = "0"
    private var loop: Thread? = null
    private var pending: Call? = null

    private fun url(path: String, vararg query: Pair<String, String?>): HttpUrl {
        val scheme = if (configuration.secure) "https" else "http"
        val builder = "$scheme://${configuration.origin}/$path".toHttpUrl().newBuilder()
            .addQueryParameter("uuid", configuration.uuid)
            .addQueryParameter("pnsdk", "PubNub-Kotlin/6")
        if (configuration.authKey.isNotEmpty()) builder.addQueryParameter("auth", configuration.authKey)
        query.forEach { (k, v) -> if (v != null) builder.addQueryParameter(k, v) }
        return builder.build()
    }

    private fun send(request: Request): JsonElement {
        val call = http.newCall(request)
        if (request.url.encodedPath.contains("/v2/subscribe/")) synchronized(this) { pending = call }
        call.execute().use { response ->
            val body = response.body!!.string()
            if (!response.isSuccessful) throw PubNubException("HTTP ${response.code}: $body", response.code)
            return JsonParser.parseString(body)
        }
    }

    private fun get(url: HttpUrl) = send(Request.Builder().url(url).build())

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")

    private fun sub() = configuration.subscribeKey

    fun addListener(listener: SubscribeCallback) {
        listeners.add(listener)
    }

    fun publish(channel: String, message: Any, meta: Any? = null, shouldStore: Boolean? = null) =
        Endpoint<Any, PNPublishResult> {
            // meta is accepted but never sent here. The SDK passes it as a meta query parameter
            // holding its JSON.
            val path = "publish/${configuration.publishKey}/${sub()}/0/${enc(channel)}/0/${enc(gson.toJson(message))}"
            val stored = shouldStore?.let { if (it) "1" else "0" }
            PNPublishResult(get(url(path, "store" to stored)).asJsonArray[2].asLong)
        }

    fun signal(channel: String, message: Any) = Endpoint<Any, PNPublishResult> {
        val path = "signal/${configuration.publishKey}/${sub()}/0/${enc(channel)}/0/${enc(gson.toJson(message))}"
        PNPublishResult(get(url(path)).asJsonArray[2].asLong)
    }

    fun history(channel: String, reverse: Boolean = false, includeTimetoken: Boolean = false, count: Int = 100) =
        Endpoint<Any, PNHistoryResult> {
            val path = "v2/history/sub-key/${sub()}/channel/${enc(channel)}"
            val body = get(url(path, "count" to "$count", "reverse" to "$reverse", "include_token" to "$includeTimetoken")).asJsonArray
            val items = body[0].asJsonArray.map { item ->
                if (includeTimetoken) {
                    PNHistoryItemResult(item.asJsonObject["message"], item.asJsonObject["timetoken"].asLong)
                } else {
                    PNHistoryItemResult(item)
                }
            }
            PNHistoryResult(items, body[1].asLong, body[2].asLong)
        }

    /** With actions, PubNub answers one channel per request, so each channel is asked in turn. */
    fun fetchMessages(channels: List<String>, maximumPerChannel: Int = 0, includeMessageActions: Boolean = false) =
        Endpoint<Any, PNFetchMessagesResult> {
            val service = if (includeMessageActions) "v3/history-with-actions" else "v3/history"
            val max = if (maximumPerChannel > 0) "$maximumPerChannel" else null
            val result = linkedMapOf<String, List<PNFetchMessageItem>>()
            val batches = if (includeMessageActions) channels.map { listOf(it) } else listOf(channels)
            batches.filter { it.isNotEmpty() }.forEach { batch ->
                val path = "$service/sub-key/${sub()}/channel/${batch.joinToString(",") { enc(it) }}"
                get(url(path, "max" to max)).asJsonObject["channels"].asJsonObject.entrySet().forEach { (channel, list) ->
                    result[channel] = list.asJsonArray.map { fetchItem(it.asJsonObject) }
                }
            }
            PNFetchMessagesResult(result)
        }

    private fun fetchItem(o: JsonObject): PNFetchMessageItem {
        val actions = o["actions"]?.asJsonObject?.entrySet()?.associate { (type, values) ->
            type to values.asJsonObject.entrySet().associate { (value, list) ->
                value to list.asJsonArray.map {
                    PNFetchMessageItem.Action(it.asJsonObject["uuid"].asString, it.asJsonObject["actionTimetoken"].asLong)
                }
            }
        }
        return PNFetchMessageItem(o["uuid"]?.asString, o["message"], o["meta"], o["timetoken"].asLong, actions)
    }

    fun addMessageAction(channel: String, messageAction: PNMessageAction) = Endpoint<Any, PNAddMessageActionResult> {
        val path = "v1/message-actions/${sub()}/channel/${enc(channel)}/message/${messageAction.messageTimetoken}"
        val body = gson.toJson(mapOf("type" to messageAction.type, "value" to messageAction.value))
        val data = send(Request.Builder().url(url(path)).post(body.toRequestBody("application/json".toMediaType())).build())
            .asJsonObject["data"].asJsonObject
        messageAction.uuid = data["uuid"]?.asString
        messageAction.actionTimetoken = data["actionTimetoken"]?.asLong
        PNAddMessageActionResult(messageAction)
    }

    fun listChannelsForChannelGroup(channelGroup: String) = Endpoint<Any, PNChannelGroupsAllChannelsResult> {
        val path = "v1/channel-registration/sub-key/${sub()}/channel-group/${enc(channelGroup)}"
        val list = get(url(path)).asJsonObject["payload"].asJsonObject["channels"].asJsonArray
        PNChannelGroupsAllChannelsResult(list.map { it.asString })
    }

    /**
     * Every push type, APNS2 included, goes to the v1 devices path here. The SDK sends APNS2 to
     * its v2 path with a topic and an environment.
     */
    private fun push(type: PNPushType, channels: List<String>, deviceId: String, op: String): JsonElement {
        val path = "v1/push/sub-key/${sub()}/devices/${enc(deviceId)}"
        return get(url(path, op to channels.joinToString(","), "type" to type.value))
    }

    fun addPushNotificationsOnChannels(pushType: PNPushType, channels: List<String>, deviceId: String) =
        Endpoint<Any, PNPushAddChannelResult> { push(pushType, channels, deviceId, "add"); PNPushAddChannelResult() }

    fun removePushNotificationsFromChannels(pushType: PNPushType, channels: List<String>, deviceId: String) =
        Endpoint<Any, PNPushRemoveChannelResult> { push(pushType, channels, deviceId, "remove"); PNPushRemoveChannelResult() }

    fun subscribe(channels: List<String> = emptyList(), channelGroups: List<String> = emptyList(), withPresence: Boolean = false) {
        synchronized(this) {
            this.channels.addAll(channels)
            // Presence is added for channels only. The SDK also subscribes to each channel group's
            // -pnpres form.
            if (withPresence) this.channels.addAll(channels.map { "$it-pnpres" })
            groups.addAll(channelGroups)
        }
        restart()
    }

    fun unsubscribe(channels: List<String> = emptyList(), channelGroups: List<String> = emptyList()) {
        synchronized(this) {
            this.channels.removeAll((channels + channels.map { "$it-pnpres" }).toSet())
            groups.removeAll(channelGroups.toSet())
        }
        leave(channels, channelGroups)
        restart()
    }

    fun unsubscribeAll() {
        val (c, g) = synchronized(this) { channels.toList() to groups.toList() }
        unsubscribe(c, g)
    }

    private fun leave(channels: List<String>, groups: List<String>) {
        if (channels.isEmpty() && groups.isEmpty()) return
        Endpoint<Any, Unit> {
            val path = "v2/presence/sub-key/${sub()}/channel/${channels.joinToString(",").ifEmpty { "," }.let(::enc)}/leave"
            get(url(path, "channel-group" to groups.joinToString(",").ifEmpty { null }))
        }.async { _, _ -> }
    }

    /** Stops the running long poll; a new loop picks up the current channels and timetoken. */
    private fun restart() {
        synchronized(this) {
            pending?.cancel()
            loop?.interrupt()
            loop = if (channels.isEmpty() && groups.isEmpty()) null else Thread(::poll, "pubnub-subscribe").apply {
                isDaemon = true
                start()
            }
        }
    }

    private fun poll() {
        val me = Thread.currentThread()
        var failures = 0
        while (synchronized(this) { loop === me }) {
            val (c, g, tt) = synchronized(this) { Triple(channels.toList(), groups.toList(), timetoken) }
            try {
                val path = "v2/subscribe/${sub()}/${c.joinToString(",").ifEmpty { "," }.let(::enc)}/0"
                val body = get(url(path, "tt" to tt, "channel-group" to g.joinToString(",").ifEmpty { null })).asJsonObject
                if (synchronized(this) { loop !== me }) return
                if (tt == "0") status(PNStatusCategory.PNConnectedCategory, false, null)
                // A poll that succeeds after failures resumes with no status here. The SDK reports
                // PNReconnectedCategory at that point.
                failures = 0
                body["m"].asJsonArray.forEach { deliver(it.asJsonObject) }
                synchronized(this) { timetoken = body["t"].asJsonObject["t"].asString }
            } catch (e: Exception) {
                if (synchronized(this) { loop !== me }) return
                failures++
                val retries = configuration.maximumReconnectionRetries
                if (configuration.reconnectionPolicy == PNReconnectionPolicy.NONE || (retries >= 0 && failures > retries)) {
                    status(PNStatusCategory.PNUnexpectedDisconnectCategory, true, PubNubException(e.toString()))
                    return
                }
                try {
                    Thread.sleep(if (configuration.reconnectionPolicy == PNReconnectionPolicy.LINEAR) 3000L else 1000L * failures)
                } catch (interrupted: InterruptedException) {
                    return
                }
            }
        }
    }

    private fun status(category: PNStatusCategory, error: Boolean, exception: PubNubException?) {
        listeners.forEach { it.status(this, PNStatus(category, error, exception)) }
    }

    private fun deliver(m: JsonObject) {
        val channel = m["c"].asString
        val subscription = m["b"]?.asString?.takeIf { it != channel }
        val tt = m["p"]?.asJsonObject?.get("t")?.asLong
        val publisher = m["i"]?.asString
        val payload = m["d"] ?: JsonArray()
        listeners.forEach {
            // Any envelope type other than 1 reaches message here, including message actions (3),
            // objects (2), files (4) and presence events on -pnpres channels. The SDK routes each
            // of these to its own listener callback.
            if (m["e"]?.asInt == 1) {
                it.signal(this, PNSignalResult(channel, subscription, tt, publisher, payload))
            } else {
                it.message(this, PNMessageResult(channel, subscription, tt, publisher, payload))
            }
        }
    }
}
