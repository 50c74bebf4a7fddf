package com.dranebex.core.providers

import androidx.lifecycle.LiveData

import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.pubnub.KusPresenceEvent

/**
 * Contract for the chat features. Most calls suspend and return a KusResult, so callers must check
 * for Success or Error rather than rely on a thrown exception. markRead suspends but returns
 * nothing. Listener registration, logOut, the observe functions and sendPresenceActivity do not
 * suspend. fetchChatMessages returns untyped items, so callers must check each item's type before
 * using it. Default arguments leave the message action and the last deflected knowledge base data
 * null and keep messages non-private unless callers pass them.
 */
internal interface KusChatProvider {
    /**
     * Registers a KusChatListener to receive events.
     *
     * @param listener The `KusChatListener` to be registered.
     */
    fun addChatListener(listener: KusChatListener)

    /**
     * Describes the customer using the provided attributes. Calling this function will update the customer's attributes.
     *
     * @param attributes An instance of `KusCustomerDescribeAttributes` containing the attributes to be updated.
     */
    suspend fun describeCustomer(attributes: KusCustomerDescribeAttributes): KusResult<Boolean>

    /**
     * Describes a conversation using the provided attributes. Calling this function will update the attributes for the specific conversation.
     *
     * @param conversationId The unique identifier of the conversation to be described.
     * @param attributes A map of attributes to describe the conversation.
     */
    suspend fun describeConversation(
        conversationId: String,
        attributes: Map<String, Any?>
    ): KusResult<Boolean>

    /**
     * Fetches a conversation by its ID.
     *
     * @param conversationId The ID of the conversation to be fetched.
     * @return A `Result` containing the fetched `KusConversation` if successful, or an error if fetching fails.
     */
    suspend fun fetchConversation(conversationId: String): KusResult<KusConversation>

    /**
     * Suspends and returns the KusSchedule for the given conversation, wrapped in a KusResult.
     */
    suspend fun overrideBusinessSchedule(conversationId: String): KusResult<KusSchedule>

    /**
     * Returns the user's current chat availability.
     */
    suspend fun isChatAvailable(): KusResult<KusChatAvailability>

    /**
     * Retrieves a conversation object.
     *
     * @param conversationId The ID of the conversation to retrieve
     */
    suspend fun getConversation(conversationId: String): KusResult<KusConversation>

    /**
     * Ends the given conversation.
     */
    suspend fun endConversation(conversationId: String): KusResult<KusConversation>

    /**
     * Logins a customer using the provided `token`.
     *
     * @param token The token of the customer to identify.
     * @return A `Result` containing the `KusIdentifiedCustomer` upon a successful login, or an error if the login fails.
     */
    suspend fun logIn(token: String): KusResult<KusIdentifiedCustomer>

    /**
     * Retrieve the customer's chat settings.
     * @return A KusChatSetting containing the customer's settings
     */
    suspend fun getChatSettings(): KusResult<KusChatSetting>

    /**
     * Logs out the customer, ending their session.
     */
    fun logOut()

    /**
     *  Fetches a list of `KusChatMessage` objects that make up the predefined messages
     *  that the customer can choose from.
     */
    suspend fun getInitialMessages(): KusResult<List<KusChatMessage>>

    /**
     * Creates a new conversation.
     *
     * @param tags The tags to attach to the conversation.
     * @param attachments The attachments (`KusUploadAttachment`) to include in the conversation.
     * @param messageActionParams Optional parameters for a message action when creating the conversation.
     * @return A `Result` containing a pair of the new `KusConversation` and its messages, or an error if the creation fails.
     */
    suspend fun createConversation(
        tags: List<String>,
        attachments: List<KusUploadAttachment>,
        messageActionParams: KusMessageAction? = null,
        lastDeflectedKbData: KusKbLastDeflectionData? = null
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>>

    /**
     * Posts a message to the given conversation.
     * @param conversationId The conversation which the message will be attached to.
     * @param action The action object containing information about the message
     * - See KusMessageAction
     *
     * @param attachments An array of uploaded attachments (if any).
     * @param body The message text to be sent.
     * @param isPrivate Indicates whether the message is private (default is `false`).
     */
    suspend fun sendMessageWithAttachments(
        conversationId: String,
        action: KusMessageAction?,
        attachments: List<KusUploadAttachment>,
        body: String,
        isPrivate: Boolean = false,
        lastDeflectedKbData: KusKbLastDeflectionData? = null
    ): KusResult<KusChatMessage>

    /**
     * Retrieves a page of chat messages for a conversation.
     *
     * @param conversationId The ID of the conversation.
     * @param page The page number to fetch.
     * @param pageSize The number of messages per page.
     * @return The items of the requested page.
     */
    suspend fun fetchChatMessages(
        conversationId: String,
        page: Int,
        pageSize: Int
    ): KusResult<List<Any>>

    /**
     * Sends the current user's typing event to either begin or stop typing depending on the passed parameter.
     */
    suspend fun sendTypingStatus(
        conversationId: String,
        typingEvent: KusTypingStatus
    ): KusResult<Boolean>

    /**
     * Retrieve a list of customer conversations.
     * @param page
     * @param pageSize
     * @return List of latest conversations
     */
    suspend fun fetchConversations(page: Int, pageSize: Int): KusResult<List<KusConversation>>

    /**
     * Sends the associated conversationId along with the customer's satisfaction response to the CSAT
     * @param conversationId conversation ID
     * @param body
     * @param formId
     */

    suspend fun submitSatisfactionForm(
        conversationId: String,
        body: KusSatisfactionNetworkPostBody,
        formId: String
    ): KusResult<KusSatisfaction>

    /**
     * Marks the given conversation's unread count as 0.
     */
    suspend fun markRead(conversationId: String)

    /**
     * Observes the unread count.
     */
    fun observeUnreadCount(): LiveData<Int>

    /**
     * A Set whose items are the conversationIds that are currently
     * open by the client.
     */
    fun observeActiveConversationIds(): LiveData<Set<String>>

    /**
     * Emits an event to the presence channel indicating new or existing view.
     */
    fun sendPresenceActivity(event: KusPresenceEvent)

    /**
     * Initialize the Chat Service.
     */
    suspend fun init(): KusResult<Boolean>

    /**
     * Takes no listener argument, unlike removeChatListener, which removes only the one it is
     * given.
     */
    fun removeAllListeners()

    /**
     * Unregisters a previously registered listener from Chat.
     *
     * @param listener The listener to be removed.
     */
    fun removeChatListener(listener: KusChatListener)
}
