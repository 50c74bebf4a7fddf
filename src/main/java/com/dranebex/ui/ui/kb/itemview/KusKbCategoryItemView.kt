/*
 * Plugs knowledge-base categories into the shared list adapter with the category row layout and a
 * view holder that reports taps to the given listener. Diffing matches categories by title and
 * compares them by full equality.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.ViewGroup
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusKbCategoryItemView(
    private val kbItemListener: KbCategoryItemListener
) : KusItemView<KusKbCategory, KusKbCategoryItemViewHolder>(KusKbCategory::class.java) {
    /**
     * The layout resource id also serves as this item kind's type value.
     */
    override val feedItemType: Int
        get() = R.layout.kus_item_kb_category
    override fun createViewHolder(parent: ViewGroup) = KusKbCategoryItemViewHolder.from(parent)
    override fun bindViewHolder(model: KusKbCategory, viewHolder: KusKbCategoryItemViewHolder) =
        viewHolder.bind(model, kbItemListener)
    override fun areItemsTheSame(oldItem: KusKbCategory, newItem: KusKbCategory): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: KusKbCategory, newItem: KusKbCategory): Boolean {
        return oldItem == newItem
    }
}
