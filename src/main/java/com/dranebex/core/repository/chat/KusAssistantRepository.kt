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
     * Only conversationId, text and sessionId must be given; action, data and attachments default
     * to null, and isFinal to false.
     */
    suspend fun postAssistantMessage(
        conversationId: String,
        action: KusMessageAction? = null,
        text: String,
        sessionId: String,
        isFinal: Boolean = false,
        data: KusKbLastDeflectionData? = null,
        attachments: List<KusChatAttachment>? = null,
    ): KusResult<KusChatMessage>

    fun clear()
}
