/*
 * Holds the view-level types the chat screens draw and the mappers that produce them from core
 * models. Split messages become self or other rows by direction, satisfaction records get their
 * question and answer pulled from raw JSON, and KB articles get a non-null title and body. The
 * listener interfaces carry clicks on rows, ratings and quick replies back to whoever handles
 * them.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle

/** A chat row: the customer's own message, or one from an agent, the bot or the team. */
sealed class KusUIChatMessage {
    /**
     * id, text, imageUrl, attachment and createdAt are shared by both row kinds, so code can read
     * them without checking which kind it has.
     */
    abstract val id: String
    abstract val text: String?
    abstract val imageUrl: String?
    abstract val attachment: KusChatAttachment?
    abstract val createdAt: Long

    /** [failed] marks a local message whose sending failed (it can be retried). */
    data class SelfChatMessage(
        override val id: String,
        override val text: String?,
        override val imageUrl: String? = null,
        override val attachment: KusChatAttachment? = null,
        override val createdAt: Long = 0,
        val sending: Boolean = false,
        val failed: Boolean = false,
    ) : KusUIChatMessage()

    data class OtherChatMessage(
        override val id: String,
        override val text: String?,
        override val imageUrl: String? = null,
        override val attachment: KusChatAttachment? = null,
        override val createdAt: Long = 0,
        val sentBy: KusUser? = null,
    ) : KusUIChatMessage()
}

/**
 * Only CUSTOMER messages become self rows, with sending and failed left false; every other
 * direction becomes an other row, and sentBy is kept only there.
 */
fun KusSplitChatMessage.asUIModel(): KusUIChatMessage =
    if (direction == KusChatMessageDirection.CUSTOMER) {
        KusUIChatMessage.SelfChatMessage(id, messageText, externalImageUrl, attachment, createdAt)
    } else {
        KusUIChatMessage.OtherChatMessage(id, messageText, externalImageUrl, attachment, createdAt, sentBy)
    }

enum class KusUIChatMessageError { AUTH_ERROR, OTHER_ERROR, NETWORK_ERROR }

/** A satisfaction (CSAT) request: its rating, and the follow-up question with the customer's answer, if any. */
data class KusUIChatSatisfaction(
    val id: String,
    val introduction: String?,
    val rating: Int?,
    val question: Question? = null,
    val answer: Answer? = null,
) {
    data class Question(val id: String, val prompt: String)
    data class Answer(val answer: String)
}

/** The question and answer come from the satisfaction document's attributes `question {id, prompt}` and `answer`. */
fun KusSatisfaction.asUIModel(): KusUIChatSatisfaction {
    // Walks rawJson as data.attributes; if any step is missing or not a map, attributes is null
    // and both question and answer come out null.
    val attributes = ((rawJson as? Map<*, *>)?.get("data") as? Map<*, *>)?.get("attributes") as? Map<*, *>
    val question = (attributes?.get("question") as? Map<*, *>)?.let { q ->
        val id = q["id"]?.toString(); val prompt = q["prompt"]?.toString()
        if (id != null && prompt != null) KusUIChatSatisfaction.Question(id, prompt) else null
    }
    // Any non-null answer value becomes an Answer via toString; an absent or null answer gives
    // null.
    val answer = attributes?.get("answer")?.toString()?.let { KusUIChatSatisfaction.Answer(it) }
    return KusUIChatSatisfaction(id, introduction, rating, question, answer)
}

/**
 * All instances compare equal and share one fixed hash code, so two ended events are never told
 * apart.
 */
class KusUIChatEndedEvent {
    override fun equals(other: Any?) = other is KusUIChatEndedEvent
    override fun hashCode() = 1
}

data class KusUIChatMergedEvent(val conversationId: String)

/** Replies offered under the last message: plain actions, a multi-level list, or KB articles. */
data class KusQuickReply(
    val messageId: String,
    val actions: List<KusMessageAction> = emptyList(),
    val mll: KusMLLChild? = null,
    val articles: List<KusKbArticle> = emptyList(),
    val kObjectActions: List<KusKObjectAction> = emptyList(),
)

data class KusUIConversation(
    val id: String,
    val title: String?,
    val user: KusUser?,
    val preview: KusConversationPreview?,
    val hasEnded: Boolean,
    val lastMessageAt: Long?,
    val timeSinceLastMessage: String?,
    val unreadMessageCount: Int,
)

data class KusUIKbArticle(val id: String, val title: String, val body: String, val knowledgeBaseId: String?)

/**
 * A null title becomes empty; the body falls back to metaDescription, then to empty, e.g. body
 * null and metaDescription "Intro" gives "Intro".
 */
fun KusKbArticle.asUIModel() = KusUIKbArticle(id, title.orEmpty(), body ?: metaDescription.orEmpty(), knowledgeBaseId)

interface ChatMessageItemListener {
    fun onAttachmentClicked(chatMessage: KusUIChatMessage)
    fun onImageClicked(imageUrl: String?)
    fun onRetryClicked(tempChatMessage: KusUIChatMessage.SelfChatMessage)
    fun onTextLongClicked(text: String?)
}

interface SatisfactionRatingItemListener {
    fun changeFeedbackClicked(satisfaction: KusUIChatSatisfaction)
    fun onRatingClicked(rating: Int, satisfaction: KusUIChatSatisfaction)
}

interface QuickReplyClickListener {
    fun chipSelected(action: KusMessageAction)
    fun kObjectActionSelected(action: KusKObjectAction)
    fun kbChipSelected(action: KusMessageAction, data: KusQuickReply)
    fun mllChipSelected(action: KusMLLChild, data: KusQuickReply)
}
