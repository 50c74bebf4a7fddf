/*
 * Receives PubNub subscribe callbacks and passes each one to every chat listener. message() reads
 * the payload's data.type and routes chat messages, satisfaction responses and conversation
 * updates. Anything else goes to onEvent, which handles conversation and customer merges by event
 * name. Chat messages and conversation merges run on a background IO scope. Satisfactions,
 * customer merges and typing signals call the listeners directly on the callback's thread.
 */
package com.dranebex.core.network.services

import com.dranebex.core.KusServiceLocator
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.pubnub.KusPubnubMessageEventType
import com.dranebex.core.models.pubnub.asChatMessage
import com.dranebex.core.models.pubnub.asConversation
import com.dranebex.core.models.pubnub.asKusConversationMergeData
import com.dranebex.core.models.pubnub.asSatisfaction
import com.dranebex.core.models.pubnub.asTypingStatus
import com.dranebex.core.models.pubnub.getMessageEvent
import com.dranebex.core.repository.chat.KusChatMessageRepository
import com.dranebex.core.repository.chat.KusConversationRepository
import com.dranebex.core.utils.log.KusLog
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Turns realtime events into [KusChatListener] calls: chat messages (with preview, last-message
 * time and, from agents, the unread count and the agent), satisfactions, conversation updates and merges, and
 * typing signals. The conversation id is the part of the channel name after ".convo-".
 */
internal class KusPubnubListener(
    private val pubnubService: KusPubnubApi,
    private val conversationRepository: KusConversationRepository,
    private val chatMessageRepository: KusChatMessageRepository,
    private val listeners: Collection<KusChatListener>,
) : SubscribeCallback() {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later events are
     * still launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Used only to read data.type, which picks the branch in message().
     */
    private val typeAdapter = KusServiceLocator.moshi.adapter(KusObjectBaseModel::class.java)
    /**
     * With the UNDISPATCHED start below, each chat message reaches withLock on the callback thread
     * before message() returns. The mutex's fair queue then keeps that arrival order.
     */
    private val chatMessages = Mutex()

    override fun status(pubnub: PubNub, pnStatus: PNStatus) {
        KusLog.kusLogPubnub("Pubnub status ${pnStatus.category}")
    }

    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
        val conversationId = pubnubService.channelIdFromChannelName(pnMessageResult.channel)
        // A payload that fails to parse or lacks data.type yields null and falls to the else
        // branch, where it is tried as an event.
        val type = try {
            typeAdapter.fromJson(pnMessageResult.message.toString())?.data?.type
        } catch (e: Exception) {
            null
        }
        when (type) {
            // One at a time, in the order they arrive: a row shows the newest message and the latest count.
            KusModelType.CHAT_MESSAGE -> pnMessageResult.asChatMessage()?.let { received -> scope.launch(start = CoroutineStart.UNDISPATCHED) { chatMessages.withLock {
                // The sender and attachments are looked up as for fetched history (the notification names the sender).
                val message = chatMessageRepository.transformMessage(conversationId, received).dataOrNull ?: received
                // Set after the transform, so listeners get the channel's conversation id whether
                // or not transformMessage returned data.
                message.conversationId = conversationId
                // Example: a blank body with one attachment id gives an AttachmentPreview with the
                // direction; a null body with no attachments gives TextPreview("").
                val preview = if (message.body.isNullOrBlank() && !message.attachmentIds.isNullOrEmpty()) {
                    KusConversationPreview.AttachmentPreview(message.direction)
                } else {
                    KusConversationPreview.TextPreview(message.body ?: "")
                }
                // Only agent messages raise the stored count. Other directions leave unread null,
                // so no count callback is sent.
                val unread = if (message.direction == KusChatMessageDirection.AGENT) {
                    conversationRepository.incrementUnreadCountInMap(conversationId)
                } else null
                listeners.forEach {
                    it.onChatMessageReceived(conversationId, message)
                    it.onPreviewChanged(conversationId, preview)
                    it.onConversationLastMessageAtChanged(conversationId, message.createdAt)
                    unread?.let { count -> it.onUnreadCountChange(conversationId, count) }
                    // Fires whenever the message carries a sender, regardless of the direction
                    // check above.
                    message.sentByUser?.let { agent -> it.onAgentJoined(conversationId, agent) }
                }
            } } }
            KusModelType.SATISFACTION_RESPONSE -> pnMessageResult.asSatisfaction()?.let { satisfaction ->
                listeners.forEach { it.onSatisfactionEventReceived(conversationId, satisfaction) }
            }
            // The repository write is launched, not awaited, so the callbacks below run without
            // waiting for it.
            KusModelType.CONVERSATION -> pnMessageResult.asConversation()?.let { conversation ->
                // The kept copy, which a chat opened later reads, takes the change too.
                scope.launch { conversationRepository.addOrReplace(conversation) }
                listeners.forEach {
                    if (conversation.ended) it.onConversationEnded(conversation) else it.onConversationUnended(conversation)
                }
            }
            else -> onEvent(pnMessageResult)
        }
    }

    /**
     * Handles payloads without a known data type by their event name; any other name is only
     * logged.
     */
    private fun onEvent(pnMessageResult: PNMessageResult) {
        when (pnMessageResult.getMessageEvent()?.name) {
            KusPubnubMessageEventType.CONVERSATION_MERGED -> pnMessageResult.asKusConversationMergeData()?.let { merge ->
                scope.launch {
                    // The two fetches run one after the other. If either fails or has no data, no
                    // merge callback is sent.
                    val source = conversationRepository.fetchConversation(merge.source).dataOrNull
                    val target = conversationRepository.fetchConversation(merge.target).dataOrNull
                    if (source != null && target != null) listeners.forEach { it.onConversationMerged(source, target) }
                }
            }
            // The message's publisher is taken as the customer id; a message without one is
            // skipped.
            KusPubnubMessageEventType.CUSTOMER_MERGED -> pnMessageResult.publisher?.let { customerId ->
                listeners.forEach { it.onCustomerMerged(customerId) }
            }
            else -> KusLog.kusLogPubnub("Pubnub event ignored on ${pnMessageResult.channel}")
        }
    }

    /**
     * Every signal is read as a typing status. Its publisher goes into the indicator, and each
     * listener receives it.
     */
    override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {
        val conversationId = pubnubService.channelIdFromChannelName(pnSignalResult.channel)
        val indicator = KusTypingIndicator(pnSignalResult.asTypingStatus(), pnSignalResult.publisher)
        listeners.forEach { it.onAgentIsTyping(conversationId, indicator) }
    }
}
