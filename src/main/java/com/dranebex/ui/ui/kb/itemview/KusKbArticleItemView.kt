/*
 * Plugs knowledge-base articles into the shared list adapter. It names the row layout, creates
 * article view holders, and binds each one with the click listener. It also tells the list's
 * diffing how to match and compare articles.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.ViewGroup
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusKbArticleItemView(
    private val kbItemListener: KbArticleItemListener
) : KusItemView<KusKbArticle, KusKbArticleItemViewHolder>(KusKbArticle::class.java) {
    /**
     * The layout resource id also serves as this item kind's type value.
     */
    override val feedItemType: Int
        get() = R.layout.kus_item_kb_article
    override fun createViewHolder(parent: ViewGroup) = KusKbArticleItemViewHolder.from(parent)
    override fun bindViewHolder(model: KusKbArticle, viewHolder: KusKbArticleItemViewHolder) =
        viewHolder.bind(model, kbItemListener)
    /**
     * Two articles count as the same row when their titles are equal, and areContentsTheSame then
     * compares them by full equality.
     */
    override fun areItemsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: KusKbArticle, newItem: KusKbArticle): Boolean {
        return oldItem == newItem
    }
}
