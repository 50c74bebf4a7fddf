package com.dranebex.core.repository.chat

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction

interface KusAssistantRepository {
    suspend fun getAssistant(assistantId: String): KusResult<KusAssistant>
    /**
     * Only conversationId, body and assistantId must be given; messageAction, lastDeflectionData and
     * attachments default to null, and isInitialMessage to false.
     */
    suspend fun postAssistantMessage(
        conversationId: String,
        messageAction: KusMessageAction? = null,
        body: String,
        assistantId: String,
        isInitialMessage: Boolean = false,
        lastDeflectionData: KusKbLastDeflectionData? = null,
        attachments: List<KusChatAttachment>? = null,
    ): KusResult<KusChatMessage>

    fun clear()
}
