/*
 * Defines the flat, per-part form of a chat message and builds it from a KusChatMessage, taking
 * the message id, time, direction and template from the message and the rest from the caller.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusMessageTemplate
import com.dranebex.core.models.chat.KusUser

/** One shown part of a chat message: a text, an image or an attachment. */
data class KusSplitChatMessage(
    val id: String,
    val messageId: String,
    val createdAt: Long,
    val direction: KusChatMessageDirection,
    val messageText: String?,
    val externalImageUrl: String? = null,
    val sentBy: KusUser? = null,
    val attachment: KusChatAttachment? = null,
    val template: KusMessageTemplate? = null,
)

/**
 * The id argument names the part while this.id becomes messageId, so every part split from one
 * message shares that messageId.
 */
fun KusChatMessage.asSplitMessage(
    id: String,
    messageText: String?,
    externalImageUrl: String? = null,
    sentBy: KusUser? = null,
    attachment: KusChatAttachment? = null,
) = KusSplitChatMessage(id, this.id, createdAt, direction, messageText, externalImageUrl, sentBy, attachment, template)
