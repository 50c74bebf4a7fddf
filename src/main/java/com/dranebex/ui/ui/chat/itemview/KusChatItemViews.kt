/*
 * Item views for the chat list's rows: the customer's and others' messages, ended and merged
 * markers, the typing indicator, the rating request, quick-reply chips, knowledge-base article
 * chips and multi-level list entries. KusRowItemView gives every row kind the same plumbing: it
 * inflates one layout, uses that layout id as the view type, compares identity through a key
 * function and compares contents by equality, so subclasses only bind. Both message views share
 * bindMessage, which picks image, attachment or text. Taps leave through listener interfaces given
 * to each constructor. Because rows are recycled, each bind resets the visibility, listeners and
 * child views it touches.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusUIChatEndedEvent
import com.dranebex.ui.model.KusUIChatMergedEvent
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.model.SatisfactionRatingItemListener
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

/**
 * Receives the article tapped among the chips of a KusKbDeflectItemView row.
 */
interface KbDeflectClickListener {
    fun kbDeflectArticleClicked(data: KusKbArticle)
}

/**
 * Receives the merged event's conversation id when the row's open button is tapped.
 */
interface KusOpenMergedConversationClickListener {
    fun openMergedConversation(conversationId: String)
}

/**
 * Receives the entry whose title is tapped in a KusMLLItemView row.
 */
interface MLLClickListener {
    fun mllClicked(data: KusMLLChild)
}

/** A holder over a row inflated from [layout]. */
class KusRowHolder(parent: ViewGroup, layout: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {
    /**
     * Looks the view up again on every call rather than caching it, and the type V is taken from
     * the call site.
     */
    fun <V : View> view(id: Int): V = itemView.findViewById(id)
}

/** An item view whose rows come from one layout; identity by [key], contents by equality. */
abstract class KusRowItemView<M : Any>(modelClass: Class<M>, private val layout: Int, private val key: (M) -> Any?) :
    KusItemView<M, KusRowHolder>(modelClass) {
    /**
     * The layout resource id doubles as the view type, and every row kind in this file passes a
     * different layout.
     */
    override val feedItemType: Int get() = layout
    override fun createViewHolder(parent: ViewGroup) = KusRowHolder(parent, layout)
    /**
     * Compares the values from the constructor's key function; kinds keyed by the constant 0, the
     * ended marker and the typing indicator, match any other instance of their own class.
     */
    override fun areItemsTheSame(oldItem: M, newItem: M) = key(oldItem) == key(newItem)
    /**
     * Relies on the model's own equals; for Articles, a data class, that means the same message id
     * and an equal article list.
     */
    override fun areContentsTheSame(oldItem: M, newItem: M) = oldItem == newItem
}

/**
 * An image URL wins over an attachment, which wins over text. Each branch hides the other view and
 * sets or clears its own listeners, because a recycled row may still hold the previous message's
 * handlers.
 */
private fun KusRowHolder.bindMessage(message: KusUIChatMessage, listener: ChatMessageItemListener) {
    val text = view<TextView>(R.id.kus_message_text)
    val image = view<ImageView>(R.id.kus_message_image)
    when {
        message.imageUrl != null -> {
            text.remove(); image.show()
            Glide.with(image).load(message.imageUrl).into(image)
            image.setOnClickListener { listener.onImageClicked(message.imageUrl) }
        }
        message.attachment != null -> {
            image.remove(); text.show()
            // Shows the attachment's name, falling back to its link; when both are null the text
            // view shows nothing.
            text.text = message.attachment?.name ?: message.attachment?.link
            text.setOnClickListener { listener.onAttachmentClicked(message) }
            // Clears a long-click handler that a plain text message bound to this row earlier may
            // have left.
            text.setOnLongClickListener(null)
        }
        else -> {
            image.remove(); text.show()
            text.text = message.text
            // Clears an attachment click handler left from an earlier bind; the long-click lambda
            // returns true so the press is consumed.
            text.setOnClickListener(null)
            text.setOnLongClickListener { listener.onTextLongClicked(message.text); true }
        }
    }
}

/**
 * Rows for messages the customer sent, with a status line shown only while sending or after a
 * failure.
 */
class KusSelfChatMessageItemView(private val listener: ChatMessageItemListener) :
    KusRowItemView<KusUIChatMessage.SelfChatMessage>(
        KusUIChatMessage.SelfChatMessage::class.java, R.layout.kus_item_self_chat_message, { it.id }) {
    override fun bindViewHolder(model: KusUIChatMessage.SelfChatMessage, viewHolder: KusRowHolder) {
        viewHolder.bindMessage(model, listener)
        val status = viewHolder.view<TextView>(R.id.kus_message_status)
        // failed is checked first, so a message flagged both failed and sending reads as not sent;
        // with neither set the old text stays, but the view is hidden just below.
        when {
            model.failed -> status.setText(R.string.kus_not_sent)
            model.sending -> status.setText(R.string.kus_sending)
        }
        if (model.failed || model.sending) status.show() else status.remove()
        // The listener is set on every bind but forwards a retry only when the bound message has
        // failed; taps in the sending state do nothing.
        status.setOnClickListener { if (model.failed) listener.onRetryClicked(model) }
    }
}

/**
 * Rows for messages from others, with the sender's name shown above the message.
 */
class KusOtherChatMessageItemView(private val listener: ChatMessageItemListener, private val lifecycleOwner: LifecycleOwner) :
    KusRowItemView<KusUIChatMessage.OtherChatMessage>(
        KusUIChatMessage.OtherChatMessage::class.java, R.layout.kus_item_other_chat_message, { it.id }) {
    override fun bindViewHolder(model: KusUIChatMessage.OtherChatMessage, viewHolder: KusRowHolder) {
        viewHolder.bindMessage(model, listener)
        // Prefers the display name over the name; a null sender or two null names leaves the
        // sender line empty.
        viewHolder.view<TextView>(R.id.kus_message_sender).text = model.sentBy?.displayName ?: model.sentBy?.name
    }
}

/**
 * The ended marker binds nothing; with a constant key, any two ended events count as the same
 * item.
 */
class KusChatEndedItemView : KusRowItemView<KusUIChatEndedEvent>(
    KusUIChatEndedEvent::class.java, R.layout.kus_item_chat_ended, { 0 }) {
    override fun bindViewHolder(model: KusUIChatEndedEvent, viewHolder: KusRowHolder) = Unit
}

/**
 * Keyed by the conversation id, which the button then hands to the listener.
 */
class KusChatMergedItemView(private val listener: KusOpenMergedConversationClickListener) :
    KusRowItemView<KusUIChatMergedEvent>(KusUIChatMergedEvent::class.java, R.layout.kus_item_chat_merged, { it.conversationId }) {
    override fun bindViewHolder(model: KusUIChatMergedEvent, viewHolder: KusRowHolder) {
        viewHolder.view<Button>(R.id.kus_open_merged).setOnClickListener {
            listener.openMergedConversation(model.conversationId)
        }
    }
}

/**
 * Binds nothing; the constant key makes every typing indicator the same item.
 */
class KusTypingIndicatorItemView : KusRowItemView<KusTypingIndicator>(
    KusTypingIndicator::class.java, R.layout.kus_item_typing_indicator, { 0 }) {
    override fun bindViewHolder(model: KusTypingIndicator, viewHolder: KusRowHolder) = Unit
}

/** The rating request: five buttons, 1 to 5; once rated, the rating is marked and feedback can be changed. */
class KusChatSatisfactionItemView(private val listener: SatisfactionRatingItemListener) :
    KusRowItemView<KusUIChatSatisfaction>(KusUIChatSatisfaction::class.java, R.layout.kus_item_chat_satisfaction, { it.id }) {
    override fun bindViewHolder(model: KusUIChatSatisfaction, viewHolder: KusRowHolder) {
        viewHolder.view<TextView>(R.id.kus_satisfaction_intro).text = model.introduction
        val ratings = viewHolder.view<LinearLayout>(R.id.kus_satisfaction_ratings)
        // Rebuilds the five buttons on each bind, since a recycled row still holds the buttons of
        // its last model.
        ratings.removeAllViews()
        for (rating in 1..5) {
            // Zero width with weight 1 splits the row evenly across the five buttons.
            ratings.addView(Button(ratings.context).apply {
                // The chosen rating is bracketed: with rating 3 the labels read 1, 2, [3], 4, 5,
                // and a null rating brackets none.
                text = if (model.rating == rating) "[$rating]" else rating.toString()
                // rating is a fresh value on each loop pass, so every button reports its own
                // number.
                setOnClickListener { listener.onRatingClicked(rating, model) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val change = viewHolder.view<Button>(R.id.kus_change_feedback)
        // The change-feedback button appears only when both a rating and a follow-up question
        // exist.
        if (model.rating != null && model.question != null) change.show() else change.remove()
        change.setOnClickListener { listener.changeFeedbackClicked(model) }
    }
}

/**
 * Appends a plain button to the row; a null label shows as empty text.
 */
private fun LinearLayout.addChip(label: String?, onClick: () -> Unit) =
    addView(Button(context).apply { text = label; setOnClickListener { onClick() } })

class KusQuickReplyItemView(private val listener: QuickReplyClickListener) :
    KusRowItemView<KusQuickReply>(KusQuickReply::class.java, R.layout.kus_item_quick_reply, { it.messageId }) {
    override fun bindViewHolder(model: KusQuickReply, viewHolder: KusRowHolder) {
        val chips = viewHolder.view<LinearLayout>(R.id.kus_chips)
        // Cleared first because a recycled row keeps the chips of its last model.
        chips.removeAllViews()
        // Chips are added in a fixed order: actions, then object actions, then multi-level list
        // children.
        model.actions.forEach { action ->
            chips.addChip(action.displayText) {
                // Decided at tap time: when the reply carries any articles, the action goes down
                // the knowledge-base path together with the whole model.
                if (model.articles.isEmpty()) listener.chipSelected(action) else listener.kbChipSelected(action, model)
            }
        }
        model.kObjectActions.forEach { action -> chips.addChip(action.objectType) { listener.kObjectActionSelected(action) } }
        // Adds nothing when mll or its children are null.
        model.mll?.children?.forEach { child -> chips.addChip(child.displayName) { listener.mllChipSelected(child, model) } }
    }
}

/** The articles a KB deflection offers. */
class KusKbDeflectItemView(private val listener: KbDeflectClickListener) :
    KusRowItemView<KusKbDeflectItemView.Articles>(Articles::class.java, R.layout.kus_item_kb_deflect, { it.messageId }) {
    // Pairs a message id with the articles offered for it; as a data class, it compares by both
    // fields.
    data class Articles(val messageId: String, val articles: List<KusKbArticle>)

    override fun bindViewHolder(model: Articles, viewHolder: KusRowHolder) {
        val chips = viewHolder.view<LinearLayout>(R.id.kus_chips)
        /**
         * Cleared first, as in the quick-reply row, so chips from an earlier article list do not
         * pile up.
         */
        chips.removeAllViews()
        model.articles.forEach { article -> chips.addChip(article.title) { listener.kbDeflectArticleClicked(article) } }
    }
}

class KusMLLItemView(private val clickListener: MLLClickListener) :
    KusRowItemView<KusMLLChild>(KusMLLChild::class.java, R.layout.kus_item_mll, { it.id }) {
    // The whole title is the tap target and passes the bound entry to the listener.
    override fun bindViewHolder(model: KusMLLChild, viewHolder: KusRowHolder) {
        viewHolder.view<TextView>(R.id.kus_mll_title).apply {
            text = model.displayName
            setOnClickListener { clickListener.mllClicked(model) }
        }
    }
}
