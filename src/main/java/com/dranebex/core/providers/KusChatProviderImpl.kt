/*
 * Implements the chat provider mostly by delegating to the repositories and the PubNub service. It
 * adds the steps that join them: session start, login, logout, conversation creation and message
 * routing. init fetches conversation state only after a successful subscribe, and logIn reruns it
 * once the login succeeds. Unread-count callbacks go out from here at init and on markRead.
 * Results come back as KusResult values, and the mapping methods turn any result that is neither
 * Success nor Error into an Error.
 */
package com.dranebex.core.providers

import androidx.lifecycle.LiveData
import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.network.services.KusPubnubApi
import com.dranebex.core.repository.KusChatSettingRepository
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.repository.chat.KusAssistantRepository
import com.dranebex.core.repository.chat.KusChatMessageRepository
import com.dranebex.core.repository.chat.KusConversationRepository
import com.dranebex.core.repository.chat.KusUserRepository
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The chat features over the repositories and PubNub; listeners are shared with the PubNub listener. */
internal class KusChatProviderImpl(
    private val listeners: CopyOnWriteArraySet<KusChatListener>,
    private val chatSettingRepository: KusChatSettingRepository,
    private val trackingTokenRepository: KusTrackingTokenRepository,
    private val conversationRepository: KusConversationRepository,
    private val chatMessageRepository: KusChatMessageRepository,
    private val userRepository: KusUserRepository,
    private val assistantRepository: KusAssistantRepository,
    private val pubnubService: KusPubnubApi,
) : KusChatProvider {

    /**
     * The set is copy-on-write: adding a listener twice keeps one entry, and changes made during a
     * callback loop don't disturb that loop.
     */
    override fun addChatListener(listener: KusChatListener) {
        listeners.add(listener)
    }

    override fun removeChatListener(listener: KusChatListener) {
        listeners.remove(listener)
    }

    override fun removeAllListeners() = listeners.clear()

    /**
     * Guards init. logIn calls init after logging in, so that call waits for any init still
     * running.
     */
    private val initLock = Mutex()

    /**
     * Starts the session (a tracking token first, when none is stored) and the realtime service.
     * One at a time, so a login during the first init subscribes after it, as the new customer.
     */
    override suspend fun init(): KusResult<Boolean> = initLock.withLock {
        // A token is fetched only when none is stored, so a later init reuses the stored one.
        if (trackingTokenRepository.getToken() == null) trackingTokenRepository.fetchTT()
        // On a failed subscribe nothing more is fetched, and the result is Success(false), not an
        // Error.
        val subscribed = pubnubService.initAndSubscribe()
        if (subscribed) {
            conversationRepository.fetchActiveConversationIds(trackingTokenRepository.getCustomerId())
            conversationRepository.fetchUnreadCount()
            // The list's rows take the fetched counts, as they take a realtime one (and a read one, in markRead).
            conversationRepository.getUnreadCountMap().forEach { (id, count) -> listeners.forEach { it.onUnreadCountChange(id, count) } }
            // Delivery receipts for new agent messages are sent last, after the counts have gone
            // out.
            chatMessageRepository.markNewAgentMessagesDelivered()
        }
        KusResult.Success(subscribed)
    }

    override suspend fun describeCustomer(attributes: KusCustomerDescribeAttributes) =
        userRepository.describeCustomer(attributes)

    /**
     * A Success is reduced to true, dropping its data.
     */
    override suspend fun describeConversation(conversationId: String, attributes: Map<String, Any?>): KusResult<Boolean> =
        when (val result = conversationRepository.describeConversation(conversationId, attributes)) {
            is KusResult.Success -> KusResult.Success(true)
            is KusResult.Error -> result
            else -> KusResult.Error(KusApplicationException("Conversation $conversationId not described"))
        }

    override suspend fun fetchConversation(conversationId: String) = conversationRepository.fetchConversation(conversationId)

    override suspend fun overrideBusinessSchedule(conversationId: String): KusResult<KusSchedule> =
        chatSettingRepository.fetchBusinessSchedule(conversationId)

    override suspend fun isChatAvailable(): KusResult<KusChatAvailability> = chatSettingRepository.isChatAvailable()

    override suspend fun getConversation(conversationId: String) = conversationRepository.getConversation(conversationId)

    override suspend fun endConversation(conversationId: String) = conversationRepository.endConversation(conversationId)

    /** Identifies the customer, then takes the session's new customer id and subscribes anew. */
    override suspend fun logIn(token: String): KusResult<KusIdentifiedCustomer> {
        val result = userRepository.login(token)
        // A failed login returns its error and leaves the session as it was. On success, init's
        // own result is ignored, so a failed subscribe still returns the login's Success. With a
        // token now stored, init skips fetchTT.
        if (result is KusResult.Success) {
            trackingTokenRepository.fetchTT()
            conversationRepository.clear()
            init()
        }
        return result
    }

    override suspend fun getChatSettings(): KusResult<KusChatSetting> = chatSettingRepository.getChatSettings()

    /**
     * PubNub is reset before the repositories are cleared. The listener set is left alone, so
     * listeners stay registered across logout.
     */
    override fun logOut() {
        pubnubService.resetPubnub()
        trackingTokenRepository.clear()
        chatSettingRepository.clear()
        conversationRepository.clear()
        chatMessageRepository.clear()
        userRepository.clear()
        assistantRepository.clear()
    }

    /** The assistant's opening lines, as agent messages. */
    override suspend fun getInitialMessages(): KusResult<List<KusChatMessage>> {
        // Missing settings or a missing assistant id fail at once, before any assistant lookup.
        val assistantId = getChatSettings().dataOrNull?.assistantId()
            ?: return KusResult.Error(KusApplicationException("No assistant in the chat settings"))
        // Example: initialMessages ["Hi", "Help?"] gives ids initial_0 and initial_1, both in the
        // agent direction; a null list gives an empty Success.
        return when (val assistant = assistantRepository.getAssistant(assistantId)) {
            is KusResult.Success -> KusResult.Success(assistant.data.initialMessages.orEmpty().mapIndexed { i, text ->
                KusChatMessage(id = "initial_$i", body = text, direction = KusChatMessageDirection.AGENT)
            })
            is KusResult.Error -> assistant
            else -> KusResult.Error(KusApplicationException("Assistant $assistantId not found"))
        }
    }

    /** Opens a conversation and posts the messages in it, the attachments with the first one. */
    override suspend fun createConversation(
        tags: List<String>,
        attachments: List<KusUploadAttachment>,
        messageActionParams: KusMessageAction?,
        lastDeflectedKbData: KusKbLastDeflectionData?,
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>> {
        // The body is the first tag, else the action's display text, else "". With no tags and no
        // action, the conversation opens with an empty body.
        val created = conversationRepository.createConversation(
            trackingTokenRepository.getCustomerId(),
            body = tags.firstOrNull() ?: messageActionParams?.displayText ?: "",
        )
        // An Error is returned as is; any other non-Success becomes a generic Error.
        if (created !is KusResult.Success) return created as? KusResult.Error
            ?: KusResult.Error(KusApplicationException("Conversation not created"))
        // Its typing channel is listened on, as the conversations found at start are.
        if (getChatSettings().dataOrNull?.showTypingIndicatorCustomerWeb == true) {
            // Only the first channel of the shared-conversation type is subscribed; if none
            // matches, nothing is.
            created.data.channelInfo.data.channels.firstOrNull { it.type == KusChannelType.SHARED_CONVERSATION.value }
                ?.name?.let { pubnubService.subscribeChannel(it) }
        }
        val messages = mutableListOf<KusChatMessage>()
        // Each tag becomes its own message, sent in order. Only index 0 carries the action and the
        // attachments, so with tags ["a", "b"] the files go with "a".
        tags.forEachIndexed { index, text ->
            val sent = sendMessageWithAttachments(
                created.data.id, messageActionParams.takeIf { index == 0 },
                if (index == 0) attachments else emptyList(), text, lastDeflectedKbData = lastDeflectedKbData,
            )
            // The first failed send returns its error at once. Messages already sent stay posted,
            // and the new conversation is not returned.
            when (sent) {
                is KusResult.Success -> messages.add(sent.data)
                is KusResult.Error -> return sent
            }
        }
        return KusResult.Success(created.data to messages)
    }

    /** A message with an action goes to the assistant when the settings name one. */
    override suspend fun sendMessageWithAttachments(
        conversationId: String,
        action: KusMessageAction?,
        attachments: List<KusUploadAttachment>,
        body: String,
        isPrivate: Boolean,
        lastDeflectedKbData: KusKbLastDeflectionData?,
    ): KusResult<KusChatMessage> {
        // Attachments are uploaded before routing, so either path gets the same uploaded list. An
        // upload Error ends the send before anything is posted.
        val uploaded: List<KusChatAttachment> = if (attachments.isEmpty()) emptyList() else {
            when (val upload = chatMessageRepository.uploadAttachments(attachments)) {
                is KusResult.Success -> upload.data
                is KusResult.Error -> return upload
                else -> emptyList()
            }
        }
        val assistantId = getChatSettings().dataOrNull?.assistantId()
        // The assistant path needs both an action and an assistant id. Otherwise the action's
        // value, when present, goes as the payload of a plain message.
        if (action != null && assistantId != null) {
            return assistantRepository.postAssistantMessage(
                conversationId = conversationId, messageAction = action, body = body, assistantId = assistantId,
                lastDeflectionData = lastDeflectedKbData, attachments = uploaded,
            )
        }
        return chatMessageRepository.sendMessageWithAttachment(body, action?.value, uploaded, conversationId)
    }

    /**
     * Pages are zero-based: page 2 with pageSize 20 asks for offset 40, limit 20.
     */
    override suspend fun fetchChatMessages(conversationId: String, page: Int, pageSize: Int) =
        chatMessageRepository.fetchChatMessages(conversationId, limit = pageSize, offset = page * pageSize)

    override suspend fun sendTypingStatus(conversationId: String, typingEvent: KusTypingStatus) =
        chatMessageRepository.sendTypingStatus(conversationId, typingEvent)

    /**
     * The sort argument is always "desc".
     */
    override suspend fun fetchConversations(page: Int, pageSize: Int) =
        conversationRepository.fetchConversations(page, pageSize, "desc")

    override suspend fun submitSatisfactionForm(
        conversationId: String,
        body: KusSatisfactionNetworkPostBody,
        formId: String,
    ): KusResult<KusSatisfaction> = conversationRepository.submitSatisfactionForm(conversationId, body, formId)

    /**
     * Listeners get a count of 0 once markRead returns, whatever the repository did.
     */
    override suspend fun markRead(conversationId: String) {
        conversationRepository.markRead(conversationId)
        listeners.forEach { it.onUnreadCountChange(conversationId, 0) }
    }

    override fun observeUnreadCount(): LiveData<Int> = conversationRepository.observeUnreadCount()

    override fun observeActiveConversationIds(): LiveData<Set<String>> =
        conversationRepository.observeActiveConversationIds()

    override fun sendPresenceActivity(event: KusPresenceEvent) = pubnubService.sendPresenceActivity(event)
}
