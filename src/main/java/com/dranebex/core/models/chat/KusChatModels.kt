/*
 * Chat data classes that Moshi reads from, or writes to, the client API and PubNub payloads.
 * Classes marked @KusJsonApi arrive as JSON:API documents and are flattened by
 * KusJsonApiAdapterFactory: a relationship named sentBy lands in sentById, and a rawJson field
 * receives the whole document. Moshi never reads or writes @Transient fields, so each of them
 * needs a default.
 */
package com.dranebex.core.models.chat

import com.dranebex.core.models.KusJsonApi
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * "out" maps to AGENT and "in" to CUSTOMER; a message whose direction is missing defaults to
 * CUSTOMER.
 */
enum class KusChatMessageDirection {
    @Json(name = "out") AGENT,
    @Json(name = "in") CUSTOMER,
}

/** A templated message: its text, and the quick replies it offers (actions, a multi-level list, KB articles). */
data class KusMessageTemplate(
    val messageBody: String,
    val actions: List<KusMessageAction>? = null,
    val mll: KusMLLChild? = null,
    val articles: List<com.dranebex.core.models.kb.KusKbArticle>? = null,
)

/**
 * Through the factory, a sentBy relationship fills sentById. The rawJson entry the factory adds is
 * skipped, because this class has no such property and Moshi's Kotlin adapter ignores unknown
 * names.
 */
@KusJsonApi
data class KusChatMessage(
    val id: String,
    val body: String? = null,
    val createdAt: Long = 0,
    val direction: KusChatMessageDirection = KusChatMessageDirection.CUSTOMER,
    val directionType: String? = null,
    val sentById: String? = null,
    val attachmentIds: List<String>? = null,
    val template: KusMessageTemplate? = null,
    var conversationId: String? = null,
    @Transient var sentByUser: KusUser? = null,
    @Transient var attachments: List<KusChatAttachment>? = null,
    @Transient var pubnubTimetoken: Long? = null,
)

/**
 * rawJson is typed String, so the factory stores the whole document here as JSON text.
 */
@KusJsonApi
data class KusChatAttachment(
    val id: String,
    var link: String? = null,
    val name: String? = null,
    val contentType: String? = null,
    val rawJson: String? = null,
)

data class KusChatAttachmentMeta(val meta: Meta) {
    data class Meta(val upload: Upload)
    data class Upload(val url: String, val fields: Map<String, String>)
}

data class KusChatAttachmentNetworkPostBody(val name: String, val contentLength: Long, val contentType: String)

/**
 * A plain class rather than a data class, so two instances are equal only if they are the same
 * object; fileBytes holds the whole payload in one array.
 */
class KusUploadAttachment(
    val name: String,
    val contentLength: Long,
    val contentType: String,
    val localFileUri: String? = null,
    val fileBytes: ByteArray,
)

data class KusChatMessageNetworkPostBody(
    val conversationId: String,
    val body: String?,
    val payload: String?,
    val attachmentIds: List<String>?,
)

enum class KusChannelType(val value: String) {
    CONVERSATION("conversation"),
    SHARED_CONVERSATION("shared_conversation"),
}

data class KusChannel(val type: String?, val name: String?)
data class KusChannels(val channels: List<KusChannel> = emptyList())
data class KusChannelInfo(val data: KusChannels)

/**
 * Read through the factory; channelInfo defaults to an empty channel list when the attributes lack
 * it.
 */
@KusJsonApi
data class KusConversation(
    val id: String,
    val subject: String? = null,
    val preview: String? = null,
    val status: String? = null,
    val ended: Boolean = false,
    val mergedTo: String? = null,
    val createdAt: Long = 0,
    val lastMessageAt: Long = 0,
    val satisfactionFormId: String? = null,
    val channelInfo: KusChannelInfo = KusChannelInfo(KusChannels(emptyList())),
)

data class KusConversationMergeData(val source: String, val target: String)
data class KusConversationMerge(val data: KusConversationMergeData?)

/**
 * A text preview carries the text; an attachment preview carries no text, only the side that sent
 * it.
 */
sealed class KusConversationPreview {
    data class TextPreview(val text: String) : KusConversationPreview()
    data class AttachmentPreview(val direction: KusChatMessageDirection) : KusConversationPreview()
}

data class KusUser(
    val id: String? = null,
    val name: String? = null,
    val displayName: String? = null,
    val avatarUrl: String? = null,
)

data class KusAssistant(
    val id: String,
    val dialog: String? = null,
    val node: String? = null,
    val initialMessages: List<String>? = null,
    val publicName: String? = null,
    val avatarUrl: String? = null,
)

data class KusAssistantInitNetworkPostBody(val assistantId: String)

data class KusAssistantMessageNetworkPostBody(
    val currentNode: String?,
    val dialog: String?,
    val node: String?,
    val initialMessages: List<String>?,
    val conversationId: String,
    val displayText: String,
    val lastDeflectionData: KusKbLastDeflectionData?,
    val value: String?,
    val attachments: MutableList<String>?,
)

data class KusMessageAction(val displayText: String? = null, val value: String? = null)

data class KusKObjectAction(val objectType: String? = null, val objectId: String? = null)

data class KusKbLastDeflectionData(val articleId: String? = null, val knowledgeBaseId: String? = null)

data class KusCustomerDescribeAttributes(
    val email: String? = null,
    val phone: String? = null,
    val custom: Map<String, Any>? = null,
)

/**
 * A node of a multi-level list; children nest to any depth.
 */
data class KusMLLChild(val id: String, val displayName: String? = null, val children: List<KusMLLChild>? = null) : Serializable

@KusJsonApi
data class KusSatisfaction(
    val id: String,
    val conversationId: String? = null,
    val rating: Int? = null,
    val introduction: String? = null,
    val rawJson: Any? = null,
    @Transient var timetoken: Long = 0,
)

data class KusSatisfactionNetworkPostBody(val score: Int, val answers: Map<String, String>? = null)

data class KusReadReceipt(val eventType: String = "read")

/**
 * The wire names are hyphenated. Moshi's enum adapter rejects names it does not know, so only
 * these three values parse.
 */
enum class KusTypingStatus {
    @Json(name = "typing-started") USER_TYPING_STARTED,
    @Json(name = "typing-ended") USER_TYPING_ENDED,
    @Json(name = "unknown") TYPING_UNKNOWN,
}

data class KusTypingIndicator(val status: KusTypingStatus, val userId: String? = null)
