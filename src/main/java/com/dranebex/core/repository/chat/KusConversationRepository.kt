package com.dranebex.core.repository.chat

import androidx.lifecycle.LiveData
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody

/**
 * Suspend calls with a value return KusResult. fetchActiveConversationIds, fetchUnreadCount,
 * markRead and markConversationEnded return nothing, so a caller cannot tell success from failure
 * by the call itself.
 */
internal interface KusConversationRepository {
    suspend fun fetchActiveConversationIds(customerId: String?)
    suspend fun fetchConversations(
        page: Int,
        pageSize: Int,
        direction: String,
    ): KusResult<List<KusConversation>>

    fun observeActiveConversationIds(): LiveData<Set<String>>
    suspend fun getConversation(conversationId: String): KusResult<KusConversation>

    suspend fun fetchConversation(conversationId: String): KusResult<KusConversation>
    suspend fun fetchUnreadCount()
    suspend fun markRead(conversationId: String)
    suspend fun transformConversation(conversation: KusConversation): KusConversation
    suspend fun endConversation(conversationId: String): KusResult<KusConversation>

    suspend fun markConversationEnded(conversation: KusConversation)

    suspend fun reopenConversation(conversationId: String): KusResult<KusConversation>
    /**
     * The subject may be left out and defaults to null. The body is always required.
     */
    suspend fun createConversation(
        customerId: String?,
        subject: String? = null,
        body: String,
    ): KusResult<KusConversation>

    /** Adds the conversation or replaces an existing one */
    suspend fun addOrReplace(conversation: KusConversation)
    /**
     * Attribute values may be null.
     */
    suspend fun describeConversation(
        conversationId: String,
        attributes: Map<String, Any?>,
    ): KusResult<KusObjectBaseModel>

    suspend fun submitSatisfactionForm(
        conversationId: String,
        body: KusSatisfactionNetworkPostBody,
        messageId: String,
    ): KusResult<KusSatisfaction>

    fun observeUnreadCount(): LiveData<Int>

    fun incrementUnreadCountInMap(conversationId: String): Int

    fun getUnreadCountMap(): Map<String, Int>

    /**
     * Not suspending, so it can be called from non-coroutine code.
     */
    fun clear()
}
