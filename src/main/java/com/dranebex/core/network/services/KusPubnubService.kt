/*
 * Keeps a customer's realtime chat connection on PubNub, bridging the SDK's callback requests into
 * coroutines that run on an IO dispatcher. initAndSubscribe resets state, reads chat settings,
 * lets shouldInitialisePubnub load the customer id, org id and uuid, then initializePubnub
 * authorises, builds the client instances and subscribes. Every channel name is derived from the
 * stored org and customer ids, so those fields must be filled before any channel work. Other calls
 * reuse the shared client for typing signals, history, read receipts, unread counts, delivery
 * actions and presence. The org key sets get separate instances used only for push-notification
 * device registration.
 */
package com.dranebex.core.network.services

import android.content.Context
import com.dranebex.core.KusServiceLocator
import com.dranebex.core.DranebexCore
import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusReadReceipt
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.models.pubnub.asChatMessage
import com.dranebex.core.models.pubnub.asList
import com.dranebex.core.models.pubnub.asListOfClosedConversation
import com.dranebex.core.network.api.KusPubNubAuthBody
import com.dranebex.core.network.api.KusPubnubDranebexApi
import com.dranebex.core.repository.KusChatSettingRepository
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.core.utils.log.KusLog
import com.pubnub.api.Endpoint
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.squareup.moshi.Moshi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Most public operations catch exceptions and turn them into a KusResult.Error, a null, an empty
 * map or a log line rather than throwing, so callers see a failure only through the return value.
 */
internal class KusPubnubService(
    private val context: Context,
    private val moshi: Moshi,
    private val trackingTokenRepository: KusTrackingTokenRepository,
    private val chatSettingRepository: KusChatSettingRepository,
    private val service: KusPubnubDranebexApi,
    internal val sharedPreferences: KusSharedPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : KusPubnubApi {

    /**
     * Read from outside but written only inside the module; it is null until
     * shouldInitialisePubnub runs and again after resetPubnub.
     */
    var _customerId: String? = null
        internal set
    /**
     * Main client for chat channels; it is lateinit, so the presence and subscribe methods check
     * isInitialized before touching it.
     */
    private lateinit var _pubnub: PubNub
    /**
     * Assigned only when the settings list at least one org key set, so it can stay uninitialised;
     * a later init with no org key sets leaves any earlier list in place.
     */
    internal lateinit var _pushNotificationPubnub: List<PubNub>
    private var isInitialised = false
    private var _orgId: String? = null
    /**
     * Used as the PubNub uuid; it falls back to "system" whenever no customer id is known.
     */
    private var uuid: String = "system"
    /**
     * Tracks whether the presence channel is currently subscribed, so repeated ONLINE events do
     * not subscribe twice.
     */
    private var isSubscribedToPresenceChannel = false

    /**
     * Clears ids and flags so the next init starts fresh; the old client is only unsubscribed, and
     * initializePubnub later replaces it with new instances.
     */
    override fun resetPubnub() {
        if (::_pubnub.isInitialized) {
            _pubnub.unsubscribeAll()
        }
        _orgId = null
        _customerId = null
        isInitialised = false
        isSubscribedToPresenceChannel = false
        uuid = "system"
    }

    /**
     * Sets the customer id, org id and uuid as a side effect even when it returns false, and
     * createPNConfiguration reads uuid, so this must run before initializePubnub. It returns true
     * only when chat is enabled, a token exists, the customer id is not blank and the org id is
     * set.
     */
    internal suspend fun shouldInitialisePubnub(setting: KusChatSetting): Boolean =
        withContext(ioDispatcher) {
            // A disabled setting returns early and leaves the ids from earlier calls untouched.
            if (setting.enabled.not()) return@withContext false

            val token = trackingTokenRepository.getToken()
            _customerId = trackingTokenRepository.getCustomerId()
            _orgId = DranebexCore.orgId
            uuid = _customerId ?: "system"
            token != null && _customerId.isNullOrBlank().not() && _orgId != null
        }

    /**
     * Builds one configuration per key set, and all of them share the same uuid, token and origin.
     */
    private fun createPNConfiguration(keySet: KusChatSetting.PubNubKeySet): PNConfiguration {
        val config = PNConfiguration()
        config.publishKey = keySet.publishKey
        config.subscribeKey = keySet.subscribeKey
        config.uuid = uuid
        config.authKey = trackingTokenRepository.getToken()?.token ?: ""
        config.secure = KusServiceLocator.pubnubSecure
        config.origin = KusServiceLocator.pubnubOrigin
        config.logVerbosity =
            if (DranebexCore.logLevel() == 5) {
                PNLogVerbosity.BODY
            } else {
                PNLogVerbosity.NONE
            }
        // Reconnects at a linear interval and stops after 20 failed attempts.
        config.reconnectionPolicy = PNReconnectionPolicy.LINEAR
        config.maximumReconnectionRetries = 20
        return config
    }

    /**
     * The shared key set drives the chat client, and each org key set gets its own push-only
     * client in list order.
     */
    private fun createPNInstances(setting: KusChatSetting) {
        _pubnub = PubNub(createPNConfiguration(setting.getSharedPubNubKeySet()))

        val orgPubnubInstanceList = mutableListOf<PubNub>()

        setting.getOrgPubNubKeysets()?.forEach { keySet ->
            orgPubnubInstanceList.add(PubNub(createPNConfiguration(keySet)))
        }

        if (orgPubnubInstanceList.isNotEmpty()) {
            _pushNotificationPubnub = orgPubnubInstanceList
        }
    }

    /**
     * Order matters: the auth request runs first, so if it throws, no instances are created and
     * the method returns false. The listener is attached before subscribing so that no events from
     * the new subscriptions are missed.
     */
    internal suspend fun initializePubnub(chatSetting: KusChatSetting): Boolean =
        withContext(ioDispatcher) {
            try {
                service.postPubnubAuth(KusPubNubAuthBody(true))

                createPNInstances(chatSetting)
                _pubnub.addListener(KusServiceLocator.providePubNubListener(context))
                // The init flag follows the subscription outcome, so a caught subscribe failure
                // also leaves the service uninitialised.
                isInitialised = subscribePubnub(chatSetting)
                KusLog.kusLogDebug("Pubnub is initialised")
            } catch (ex: Exception) {
                isInitialised = false
                KusLog.kusLogDebug("Pubnub is not initialised ${ex.localizedMessage}")
            }
            isInitialised
        }

    private fun presenceChannelName(): String {
        // If called while the ids are null, Kotlin string templates insert the text "null", for
        // example "shrd-cust-null.cust-null".
        return "shrd-cust-${_orgId}.cust-${_customerId}"
    }

    private fun customerMetaChannelName(): String {
        return "ext-meta-cust-${_orgId}.cust-${_customerId}"
    }

    private fun channelGroupName(): String {
        return "ext-convo-group-${_orgId}.cust-${_customerId}"
    }

    private fun metaChannelName(conversationId: String): String {
        return "ext-meta-convo-${_orgId}.cust-${_customerId}.convo-$conversationId"
    }

    /**
     * Example: "ext-convo-o1.cust-c1.convo-9" becomes "ext-meta-convo-o1.cust-c1.convo-9", which
     * matches the format metaChannelName produces.
     */
    internal fun metaChannelNameFromChannelName(channelName: String): String {
        // Swaps the three-letter channel prefix for the meta prefix
        return channelName.replaceRange(0, 3, "ext-meta")
    }

    /**
     * Example: "ext-convo-o1.cust-c1.convo-9" becomes "shrd-convo-o1.cust-c1.convo-9";
     * subscribePubnub subscribes these for typing indicators.
     */
    private fun sharedChannelNameFromChannelName(channelName: String): String {
        // Swaps the three-letter channel prefix for the shared prefix
        return channelName.replaceRange(0, 3, "shrd")
    }

    /**
     * Returns the text after the first ".convo-", so "ext-convo-o1.cust-c1.convo-9" yields "9"; a
     * name without that marker is returned unchanged.
     */
    override fun channelIdFromChannelName(channelName: String): String {
        return channelName.substringAfter(".convo-")
    }

    internal fun pushChannelName(): String {
        return "ext-push-${_orgId}.cust-${_customerId}"
    }

    /**
     * Returns false when the settings are missing or the preconditions fail. It always resets
     * first, so calling it again tears down the current subscriptions even if the result is false.
     */
    override suspend fun initAndSubscribe(): Boolean =
        withContext(ioDispatcher) {
            resetPubnub()

            chatSettingRepository.getChatSettings().dataOrNull?.let { setting ->
                if (shouldInitialisePubnub(setting)) {
                    return@withContext initializePubnub(setting)
                }
            }
            false
        }

    /**
     * Typing status goes out as a signal rather than a stored publish, so it does not appear in
     * history.
     */
    override suspend fun sendTypingStatus(
        status: KusTypingStatus,
        channelName: String,
    ): KusResult<Boolean> =
        withContext(ioDispatcher) {
            // Returns an error before touching the client when no customer id has been loaded.
            if (_customerId == null) {
                return@withContext KusResult.Error(KusApplicationException("Error while sending typing status. Customer id is null"))
            }
            try {
                val statusJsonValue = moshi.adapter(KusTypingStatus::class.java)
                    .toJsonValue(status) ?: return@withContext KusResult.Error(
                    KusApplicationException(
                        "Error while sending typing status. Typing status is null",
                    ),
                )
                val response = _pubnub.signal(
                    channel = channelName,
                    message = statusJsonValue,
                ).await()
                // A call that succeeds but returns a null result counts as an error.
                when (response) {
                    null -> KusResult.Error(KusApplicationException("Error while sending typing status. Response is $response"))
                    else -> KusResult.Success(true)
                }
            } catch (e: Exception) {
                KusLog.kusLogError("Error while sending typing status", e)
                KusResult.Error(e)
            }
        }

    /**
     * A null response becomes an empty successful list, not an error.
     */
    override suspend fun getChatHistory(channelName: String): KusResult<List<Any>> =
        withContext(ioDispatcher) {
            try {
                val response = _pubnub.history(
                    channel = channelName,
                    includeTimetoken = true,
                ).await()

                val list: List<Any> = response?.asList() ?: emptyList()

                KusResult.Success(list)
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching chat history", e)
                KusResult.Error(e)
            }
        }

    /**
     * The receipt is published with storage enabled, so it stays in channel history. Any failure
     * is reported with a fixed message and drops the original exception.
     */
    override suspend fun storeReadReceipt(channelName: String): KusResult<Boolean> =
        withContext(ioDispatcher) {
            try {
                val readReceipt = KusReadReceipt()
                val json = moshi.adapter(KusReadReceipt::class.java)
                    .toJsonValue(readReceipt)
                    ?: return@withContext KusResult.Error(
                        KusApplicationException(
                            "Error while storing read receipt. Error serializing read receipt",
                        ),
                    )
                _pubnub.publish(
                    message = json,
                    channel = channelName,
                    shouldStore = true,
                ).await()
                KusResult.Success(true)
            } catch (e: Exception) {
                KusLog.kusLogError("Error while storing read receipt", e)
                KusResult.Error(KusApplicationException("Error while storing read receipt"))
            }
        }

    /**
     * The result is every channel in the customer's group minus closed conversations. For example,
     * group [a, b, c] with meta history closing b gives [a, c].
     */
    override suspend fun fetchActiveChannelList(): KusResult<List<String>> =
        withContext(ioDispatcher) {
            try {
                val list = mutableListOf<String>()
                // A failed group listing is treated as no channels, and the result then falls
                // through to the empty-list error below.
                val channelList = fetchAllChannelList().dataOrNull
                if (channelList != null) {
                    list.addAll(channelList)
                }
                //fetch history
                val closedChannelList = _pubnub.history(
                    channel = customerMetaChannelName(),
                ).await()?.asListOfClosedConversation()?.map {
                    // Each closed-conversation entry maps to its first channel whose type is
                    // CONVERSATION; entries without one are dropped by filterNotNull.
                    return@map it.channelInfo.data.channels
                        .firstOrNull { channel -> channel.type == KusChannelType.CONVERSATION.value }?.name
                }?.filterNotNull() ?: emptyList()

                list.removeAll(closedChannelList)

                // An empty remainder is reported as an Error rather than an empty Success.
                if (list.isNullOrEmpty()) {
                    KusResult.Error(KusApplicationException("Error while fetching active channel list from pubnub"))
                } else {
                    KusResult.Success(list)
                }
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching active channel list from pubnub", e)
                KusResult.Error(KusApplicationException("Error while fetching active channel list from pubnub"))
            }
        }

    override suspend fun fetchAllChannelList(): KusResult<List<String>> =
        withContext(ioDispatcher) {
            try {
                val channelList =
                    _pubnub.listChannelsForChannelGroup(channelGroupName()).await()

                if (channelList != null) {
                    KusResult.Success(channelList.channels)
                } else {
                    KusResult.Error(KusApplicationException("Error while fetching channel list from pubnub"))
                }
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching channel list from pubnub", e)
                KusResult.Error(KusApplicationException("Error while fetching channel list from pubnub"))
            }
        }

    /**
     * A channel's unread count is its messages with no message actions at all that parse as chat
     * messages and come from an agent. For example, four agent messages of which one already has a
     * delivery action give 3.
     */
    override suspend fun fetchUnreadCountMap(): Map<String, Int> {
        return withContext(ioDispatcher) {
            // A failed active-channel lookup becomes an empty list, and that list is still passed
            // to fetchMessages.
            val activeChannelList = fetchActiveChannelList().dataOrNull ?: emptyList()

            var unreadCountMap = emptyMap<String, Int>()
            try {
                val response = _pubnub.fetchMessages(
                    channels = activeChannelList,
                    includeMessageActions = true,
                ).await()

                response?.channels?.forEach { (channel, messages) ->
                    val unreadCount = messages.filter { pnMessageResult ->
                        pnMessageResult.actions == null || pnMessageResult.actions.isNullOrEmpty()
                    }.mapNotNull { pnMessageResult ->
                        pnMessageResult.asChatMessage()
                    }.filter {
                        it.direction == KusChatMessageDirection.AGENT
                    }.size

                    // The map is rebuilt one channel at a time, so an exception part-way through
                    // returns the counts gathered before it.
                    unreadCountMap = unreadCountMap.plus(Pair(channel, unreadCount))
                }
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching unread count from pubnub", e)
            }
            unreadCountMap
        }
    }

    /**
     * Only the first channel in the response is used. It returns the conversation id from
     * channelIdFromChannelName paired with agent messages that carry no actions, or null on a
     * missing response or any error.
     */
    override suspend fun fetchMessagesWithoutDeliveryAction(channelName: String): Pair<String, List<KusChatMessage>>? =
        withContext(ioDispatcher) {
            try {
                val response = _pubnub.fetchMessages(
                    channels = listOf(channelName),
                    includeMessageActions = true,
                ).await()
                return@withContext response?.channels?.toList()?.firstOrNull()?.let {
                    val unreadMessages = it.second.filter { pnMessageResult ->
                        pnMessageResult.actions == null || pnMessageResult.actions.isNullOrEmpty()
                    }.mapNotNull { pnMessageResult ->
                        pnMessageResult.asChatMessage()
                    }
                    channelIdFromChannelName(channelName) to unreadMessages.filter { message ->
                        message.direction == KusChatMessageDirection.AGENT
                    }
                }
            } catch (e: Exception) {
                KusLog.kusLogError("Error while marking message as delivered in pubnub", e)
            }
            return@withContext null
        }

    /**
     * The action added here, type "delivery" with value "success", is what removes a message from
     * the no-action filters in fetchUnreadCountMap and fetchMessagesWithoutDeliveryAction.
     * Failures are only logged.
     */
    override suspend fun markAsDelivered(messageTimetoken: Long, channelName: String) {
        withContext(ioDispatcher) {
            try {
                _pubnub.addMessageAction(
                    channel = channelName,
                    messageAction = PNMessageAction(
                        "delivery",
                        "success",
                        messageTimetoken,
                    ),
                ).await()
            } catch (e: Exception) {
                KusLog.kusLogError("Error while marking message as delivered in pubnub", e)
            }
        }
    }

    /**
     * Runs a full reset and init only when the last init did not succeed; its result is ignored.
     */
    override suspend fun checkOrSubscribe() {
        if (isInitialised.not()) initAndSubscribe()
    }

    /**
     * Does nothing, and leaves the flag alone, when the client was never created.
     */
    override fun sendPresenceActivity(presence: KusPresenceEvent) {
        if (::_pubnub.isInitialized) {
            when {
                // Each branch yields the new flag value, which also assigns. ONLINE subscribes
                // with presence only once, OFFLINE always unsubscribes and clears the flag, and
                // any other case keeps the current value.
                presence == KusPresenceEvent.ONLINE && isSubscribedToPresenceChannel.not() -> {
                    _pubnub.subscribe(
                        channels = listOf(presenceChannelName()),
                        withPresence = true,
                    )
                    true
                }
                presence == KusPresenceEvent.OFFLINE -> {
                    _pubnub.unsubscribe(
                        channels = listOf(presenceChannelName()),
                    )
                    false
                }
                else -> isSubscribedToPresenceChannel
            }.also { isSubscribedToPresenceChannel = it }
        }
    }

    override fun subscribeChannel(name: String) {
        if (::_pubnub.isInitialized) {
            _pubnub.subscribe(channels = listOf(name))
        }
    }

    /**
     * The raw satisfaction JSON goes through an Any adapter. When that gives null, only a debug
     * line is logged and nothing is published.
     */
    override suspend fun addSatisfactionRating(
        satisfaction: KusSatisfaction,
        channelName: String,
    ) {
        withContext(ioDispatcher) {
            try {
                val message =
                    moshi.adapter(Any::class.java).toJsonValue(satisfaction.rawJson)
                        ?: return@withContext run {
                            KusLog.kusLogDebug("Satisfaction rating json is null")
                        }
                KusLog.kusLogDebug("Publishing csat rating to pubnub $satisfaction")
                _pubnub.publish(
                    channelName,
                    message
                ).await()
            } catch (e: Exception) {
                KusLog.kusLogError("Error while posting satisfaction to pubnub", e)
            }
        }
    }

    /**
     * Subscribes the customer meta channel and the conversation group, then optionally the shared
     * typing channels, then registers a pending device token. Any exception clears isInitialised
     * and returns false.
     */
    internal suspend fun subscribePubnub(chatSetting: KusChatSetting): Boolean =
        withContext(ioDispatcher) {
            return@withContext try {
                KusLog.kusLogPubnub(
                    "Subscribing to pubnub channel group " +
                        channelGroupName() + " & meta customer channel " + customerMetaChannelName(),
                )

                // subscribe for both channel group and meta customer channel
                _pubnub.subscribe(
                    channels = listOf(customerMetaChannelName()),
                    channelGroups = listOf(channelGroupName()),
                )

                // The shared channels come from a fresh group listing, so conversations added to
                // the group later are not subscribed here.
                if (chatSetting.showTypingIndicatorCustomerWeb) {
                    //subscribe for shared conversation channels for typing indicator
                    KusLog.kusLogPubnub(
                        "Subscribing to pubnub shared conversation channels " +
                            customerMetaChannelName(),
                    )

                    val list = _pubnub.listChannelsForChannelGroup(channelGroupName()).await()
                    list?.channels?.let {
                        return@let it.map { channelName ->
                            sharedChannelNameFromChannelName(channelName)
                        }
                    }?.also {
                        _pubnub.subscribe(
                            channels = it,
                        )
                    }
                }

                // Token registration is attempted only when org key sets exist, which is the same
                // condition that fills the push instances.
                if (chatSetting.getOrgPubNubKeysets().isNullOrEmpty().not()) {
                    KusLog.kusLogPubnub("Push notification org keysets exists for Pubnub")
                    // The stored token is trimmed and skipped when blank, so a whitespace-only
                    // token is never registered.
                    sharedPreferences.newDeviceToken?.trim()?.let { safeTokenToUse ->
                        if (safeTokenToUse.isBlank().not()) {
                            registerNewDeviceToken(safeTokenToUse)
                        }
                    }
                }
                true
            } catch (ex: Exception) {
                isInitialised = false
                KusLog.kusLogDebug("Pubnub is not initialised ${ex.localizedMessage}")
                return@withContext false
            }
        }

    /**
     * The checks run in order: push must be enabled, the push instances must exist, and a current
     * token must be stored. Each check gives its own error before any network call.
     */
    override suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean> {
        val chatSetting = chatSettingRepository.getChatSettings().dataOrNull

        if (chatSetting == null || chatSetting.isPushNotificationEnabled.not()) {
            return KusResult.Error(KusApplicationException("Push notification is not enabled in org"))
        }

        if (!::_pushNotificationPubnub.isInitialized) {
            return KusResult.Error(KusApplicationException("Device deregistration will complete once Pubnub is initialised"))
        }

        // The current device token is the one registerNewDeviceToken cached after registering it.
        val tokenToUse = sharedPreferences.currentDeviceToken
            ?: return KusResult.Error(KusApplicationException("Device token not found"))

        return withContext(ioDispatcher) {
            try {
                // Removes the push channel for the token on every org instance in turn; the first
                // failure stops the loop, so later instances keep the registration.
                _pushNotificationPubnub.forEach { pubnub ->
                    pubnub.removePushNotificationsFromChannels(
                        pushType = PNPushType.FCM,
                        channels = listOf(pushChannelName()),
                        deviceId = tokenToUse,
                    ).await()
                }
                KusResult.Success(true)
            } catch (e: Exception) {
                KusLog.kusLogError("Error while deregistering device from pubnub", e)
                KusResult.Error(e)
            }
        }
    }

    /**
     * Mirrors deregistration with the same preconditions, but takes the token from the caller
     * instead of preferences.
     */
    override suspend fun registerDeviceToken(deviceToken: String): KusResult<Boolean> {
        val chatSetting = chatSettingRepository.getChatSettings().dataOrNull

        if (chatSetting == null || chatSetting.isPushNotificationEnabled.not()) {
            return KusResult.Error(KusApplicationException("Push notification is not enabled in org"))
        }

        if (!::_pushNotificationPubnub.isInitialized) {
            return KusResult.Error(KusApplicationException("Device registration will complete once Pubnub is initialised"))
        }

        return withContext(ioDispatcher) {
            try {
                // Instances are registered one after another, and a failure part-way leaves the
                // earlier ones registered and returns Error.
                _pushNotificationPubnub.forEach { pubnub ->
                    pubnub.addPushNotificationsOnChannels(
                        pushType = PNPushType.FCM,
                        channels = listOf(pushChannelName()),
                        deviceId = deviceToken,
                    ).await()
                }
                KusResult.Success(true)
            } catch (e: Exception) {
                KusLog.kusLogError("Error while registering device token with pubnub", e)
                KusResult.Error(e)
            }
        }
    }

    /**
     * Timeout and unknown categories get PubNub log lines, and other categories a debug line. The
     * status exception is then always logged as an error.
     */
    private fun logError(status: PNStatus) {
        when (status.category) {
            PNStatusCategory.PNTimeoutCategory -> {
                KusLog.kusLogPubnub(
                    "Pubnub Error : No response received before the specified timeout",
                )
            }
            PNStatusCategory.PNUnknownCategory -> {
                KusLog.kusLogPubnub(
                    "Pubnub Error : Non-200 HTTP response code received from the server",
                )
            }
            else -> {
                KusLog.kusLogDebug("Pubnub Error: Status Category: ${status.category}")
            }
        }

        KusLog.kusLogError(
            "Pubnub Error: Information : ",
            status.exception,
        )
    }

    /**
     * Turns the SDK's callback into a suspension. A successful result resumes the caller even when
     * it is null, hence the nullable Output. An error status is logged and rethrown as its
     * exception, or a plain RuntimeException when the status carries none.
     */
    private suspend fun <Input, Output> Endpoint<Input, Output>.await(): Output? {
        return suspendCancellableCoroutine { cont ->
            async { result, status ->
                if (!status.error) {
                    cont.resume(result)
                } else {
                    logError(status)
                    cont.resumeWithException(status.exception ?: RuntimeException())
                }
            }
        }
    }

    /**
     * Exposes the private extension to code in the same module that holds an endpoint.
     */
    internal suspend fun <Input, Output> await(endpoint: Endpoint<Input, Output>): Output? = endpoint.await()

    // For Tests
    fun overridePubnubInstanceForTests(mock: PubNub) {
        // Replaces the chat client directly without resetting ids or flags.
        _pubnub = mock
    }

    // For Tests
    fun overridePushNotificationPubnubInstanceForTests(mock: PubNub) {
        // Installs a single push instance, which satisfies the isInitialized checks in
        // registration and deregistration.
        _pushNotificationPubnub = listOf(mock)
    }
}
