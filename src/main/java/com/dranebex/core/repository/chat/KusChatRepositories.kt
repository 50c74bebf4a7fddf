/*
 * Declares the user and chat-message repositories. The chat provider routes login, customer
 * description, uploads and message sending through them. The PubNub listener calls
 * transformMessage on each realtime chat message and falls back to the raw message when it returns
 * no data.
 */
package com.dranebex.core.repository.chat

import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser

interface KusUserRepository {
    suspend fun getUser(userId: String): KusResult<KusUser>
    suspend fun getAssistantUser(assistantId: String): KusResult<KusUser>
    suspend fun describeCustomer(describeAttributes: KusCustomerDescribeAttributes): KusResult<Boolean>
    suspend fun login(jwtToken: String): KusResult<KusIdentifiedCustomer>
    fun clear()
}

internal interface KusChatMessageRepository {
    fun clear()
    /**
     * Takes limit and offset directly; the provider derives offset as page times pageSize.
     */
    suspend fun fetchChatMessages(conversationId: String, limit: Int, offset: Int): KusResult<List<Any>>
    suspend fun markAsDelivered(conversationId: String, messages: List<KusChatMessage>): KusResult<Boolean>
    suspend fun markNewAgentMessagesDelivered()
    /**
     * Called once per realtime chat message, inside the listener's lock, so a slow call delays the
     * messages queued behind it.
     */
    suspend fun transformMessage(conversationId: String, chatMessage: KusChatMessage): KusResult<KusChatMessage>
    suspend fun sendMessageWithAttachment(
        message: String?,
        payload: String?,
        attachments: List<KusChatAttachment>?,
        conversationId: String,
    ): KusResult<KusChatMessage>
    suspend fun uploadAttachments(attachments: List<KusUploadAttachment>?): KusResult<List<KusChatAttachment>>
    suspend fun sendTypingStatus(conversationId: String, status: KusTypingStatus): KusResult<Boolean>
}
