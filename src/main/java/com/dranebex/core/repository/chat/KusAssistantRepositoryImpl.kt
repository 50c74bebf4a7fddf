package com.dranebex.core.repository.chat

import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.exception.KusConversationClosedException
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusAssistantInitNetworkPostBody
import com.dranebex.core.models.chat.KusAssistantMessageNetworkPostBody
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

internal class KusAssistantRepositoryImpl(
    private val service: KusClientChatApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : KusAssistantRepository {

    /**
     * Holds only a successful fetch. Failures are never stored, so the next call retries the
     * server. clear() resets it.
     */
    private var assistant: KusResult<KusAssistant>? = null

    private suspend fun fetchAssistant(assistantId: String): KusResult<KusAssistant> {
        return withContext(ioDispatcher) {
            // Checked again after the switch to ioDispatcher, because another call may have stored
            // a result after getAssistant looked.
            assistant?.let { return@withContext it }

            return@withContext try {
                KusLog.kusLogDebug("Fetching Chat Assistant from server")
                val result = KusResult.Success(
                    service.getAssistant(
                        KusAssistantInitNetworkPostBody(
                            assistantId = assistantId
                        )
                    )
                )
                // Cached before returning, so later getAssistant calls skip the network until
                // clear() runs.
                assistant = result
                result
            } catch (e: Exception) {
                KusLog.kusLogError("Error while fetching Chat Assistant from server", e)
                KusResult.Error(e)
            }
        }
    }

    override suspend fun getAssistant(assistantId: String): KusResult<KusAssistant> {
        return assistant ?: fetchAssistant(assistantId)
    }

    override fun clear() {
        assistant = null
    }

    override suspend fun postAssistantMessage(
        conversationId: String,
        messageAction: KusMessageAction?,
        body: String,
        assistantId: String,
        isInitialMessage: Boolean,
        lastDeflectionData: KusKbLastDeflectionData?,
        attachments: List<KusChatAttachment>?,
    ): KusResult<KusChatMessage> {
        // Throws, rather than returning an Error, and only when both are missing. A blank body
        // with a conversationId, or a body with an empty conversationId, still goes through.
        if (body.isBlank() && conversationId.isEmpty()) {
            throw KusApplicationException("Error sending assistant message. ConversationId or Message cannot be null or empty")
        }
        val assistant = getAssistant(assistantId).dataOrNull
            ?: return KusResult.Error(KusApplicationException("Error while sending message to Assistant - Assitant with id $assistantId not found"))

        // An action's display text takes priority over the typed body.
        val displayText = messageAction?.displayText ?: body
        val value = messageAction?.value
        // Only the initial message carries the assistant's id, dialog, node and initial messages.
        // Later messages send these as null.
        val currentNode = if (isInitialMessage) assistant.id else null
        val dialog = if (isInitialMessage) assistant.dialog else null
        val node = if (isInitialMessage) assistant.node else null
        val initialMessages = if (isInitialMessage) assistant.initialMessages else null

        val postBody = KusAssistantMessageNetworkPostBody(
            currentNode,
            dialog,
            node,
            initialMessages,
            conversationId,
            displayText,
            lastDeflectionData,
            value,
            attachments?.map { it.id }?.toMutableList()
        )
        return withContext(ioDispatcher) {
            try {
                val response = service.postAssistantMessage(postBody)
                // The request sends only attachment ids, so the caller's full attachment objects
                // are put back on the response.
                response.attachments = attachments
                return@withContext KusResult.Success(response)
            } catch (e: HttpException) {
                // 423 Locked: the conversation has already been closed
                if (e.code() == 423) {
                    KusLog.kusLogError(
                        "Error while sending message to Assistant, conversation is already closed",
                        e
                    )
                    return@withContext KusResult.Error(
                        KusConversationClosedException("Error while sending message to Assistant, conversation is already closed")
                    )
                }
                // Any other HTTP status is returned as the original HttpException.
                KusLog.kusLogError("Error while sending message to Assistant", e)
                return@withContext KusResult.Error(e)
            } catch (e: Exception) {
                KusLog.kusLogError("Error while sending message to Assistant", e)
                return@withContext KusResult.Error(e)
            }
        }
    }
}
