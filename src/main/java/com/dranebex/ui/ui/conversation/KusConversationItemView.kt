/*
 * Adapts KusUIConversation models for a list by supplying the row layout, the diff checks and the
 * view holders. Each bind is passed the shared listener and lifecycle owner.
 */
package com.dranebex.ui.ui.conversation

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.model.KusUIConversation

class KusConversationItemView(
    private val conversationItemListener: KusConversationItemViewHolder.ConversationItemListener,
    private val lifecycleOwner: LifecycleOwner
) : KusItemView<KusUIConversation, KusConversationItemViewHolder>(KusUIConversation::class.java) {
    override val feedItemType: Int get() = R.layout.kus_item_conversation

    /**
     * Content equality uses the model's own equals, while the identity check below compares only
     * the id. Two entries with the same id but different fields therefore count as one item whose
     * contents changed.
     */
    override fun areContentsTheSame(oldItem: KusUIConversation, newItem: KusUIConversation) =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: KusUIConversation, newItem: KusUIConversation) =
        oldItem.id == newItem.id

    override fun createViewHolder(parent: ViewGroup) =
        KusConversationItemViewHolder.from(parent)

    override fun bindViewHolder(
        model: KusUIConversation,
        viewHolder: KusConversationItemViewHolder
    ) {
        viewHolder.bind(model, conversationItemListener, lifecycleOwner)
    }

}
