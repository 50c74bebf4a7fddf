/*
 * Declares the regexes that pull image URLs from message HTML and the two repository contracts
 * behind the chat screens: one for the open conversation's messages, typing, satisfaction and
 * sending, one for the conversation list. KusUiConversationRepositoryImpl implements the list
 * contract, and KusChatViewModel works through the message contract.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.ui.model.KusSplitChatMessage

/** `<img ...>` tags in a message body, and the URL inside one. */
internal val imageRegex = Regex("<img[^>]*>", RegexOption.IGNORE_CASE)
internal val urlRegex = Regex("https?://[^\"'\\s>]+")

/** The messages of the open chat screen. */
internal interface KusUiChatMessageRepository {
    suspend fun addOrIgnoreChatMessage(conversationId: String, chatMessage: KusChatMessage): Boolean
    fun clear()
    // Unlike the list contract's version, the action and deflection data are required here.
    suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction,
        lastDeflectionData: KusKbLastDeflectionData,
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>>
    suspend fun fetchChatMessages(conversationId: String)
    suspend fun fetchCurrentConversation(conversationId: String): KusResult<KusConversation>
    fun getCurrentConversationLiveData(): LiveData<KusResult<KusConversation>>
    // KusChatViewModel shows these only when no conversation is loaded and no messages have
    // arrived.
    suspend fun getInitialMessages(): List<KusSplitChatMessage>
    suspend fun getOrgAsUser(): KusUser?
    fun isValidConversationId(id: String): Boolean
    fun observeAgentTypingIndicator(conversationId: String): LiveData<KusTypingIndicator?>
    // Items are of mixed types; KusChatViewModel renders KusSplitChatMessage and KusSatisfaction
    // entries and ignores any other kind.
    suspend fun observeChatMessages(conversationId: String): LiveData<KusResult<List<Any>>>
    fun onConversationMerged(source: KusConversation, target: KusConversation)
    suspend fun onSatisfactionReceived(conversationId: String, satisfaction: KusSatisfaction): Boolean
    suspend fun sendMessageWithAttachment(
        message: String,
        messageAction: KusMessageAction,
        attachments: List<KusUploadAttachment>,
        conversationId: String,
        lastDeflectionData: KusKbLastDeflectionData,
    ): KusResult<KusChatMessage>
    suspend fun setCurrentConversationFromId(conversationId: String)
    suspend fun submitSatisfactionRating(conversationId: String, score: Int, comment: String): KusResult<KusSatisfaction>
    fun updateAgentTyping(conversationId: String, typingIndicator: KusTypingIndicator)
    suspend fun updateIfCurrentConversation(conversation: KusConversation)
}

/** The conversation list as the screens show it. */
internal interface KusUiConversationRepository {
    /**
     * Entries carry the realtime additions; KusUiConversationRepositoryImpl publishes them sorted
     * newest lastMessageAt first.
     */
    val conversations: LiveData<List<KusUiConversationRepositoryImpl.Entry>>
    suspend fun updatePreview(conversationId: String, preview: KusConversationPreview)
    suspend fun updateUnreadCount(conversationId: String, unreadCount: Int)
    suspend fun updateLastMessageAt(conversationId: String, lastMessageAt: Long)
    /**
     * Alone among the updates it returns a result: the conversation after the agent was added, or
     * an Error if it could not be found.
     */
    suspend fun addAgent(conversationId: String, agent: KusUser): KusResult<KusConversation>
    suspend fun addOrReplace(conversation: KusConversation)
    fun onConversationMerged(source: KusConversation, target: KusConversation)
    suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction?,
        lastDeflectionData: KusKbLastDeflectionData?,
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>>
    fun clear()
}
