/*
 * Lets the shared list adapter show a category description as its own row. It supplies the layout,
 * creates and binds the description view holder, and gives the diffing rules.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.ViewGroup
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusKbCategoryDescriptionItemView :
    KusItemView<KusKbCategoryDescription, KusKbCategoryDescriptionItemViewHolder>
        (KusKbCategoryDescription::class.java) {
    /**
     * The layout resource id also serves as this item kind's type value.
     */
    override val feedItemType: Int
        get() = R.layout.kus_item_kb_category_description

    override fun createViewHolder(parent: ViewGroup) =
        KusKbCategoryDescriptionItemViewHolder.from(parent)

    override fun bindViewHolder(
        model: KusKbCategoryDescription,
        viewHolder: KusKbCategoryDescriptionItemViewHolder
    ) = viewHolder.bind(model)

    /**
     * The description is the only field, so both identity and content equality come down to
     * comparing this text.
     */
    override fun areItemsTheSame(
        oldItem: KusKbCategoryDescription,
        newItem: KusKbCategoryDescription
    ): Boolean {
        return oldItem.description == newItem.description
    }

    override fun areContentsTheSame(
        oldItem: KusKbCategoryDescription,
        newItem: KusKbCategoryDescription
    ): Boolean {
        return oldItem == newItem
    }
}
