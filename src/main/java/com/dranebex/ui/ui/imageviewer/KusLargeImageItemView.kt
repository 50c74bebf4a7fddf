/*
 * Plugs large images into the generic KusAdapter, supplying the layout id as view type, the view
 * holder to build and bind, and the rules for list diffing.
 */
package com.dranebex.ui.ui.imageviewer

import android.view.ViewGroup

import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView

internal class KusLargeImageItemView :
    KusItemView<KusLargeImage, KusLargeImageItemViewHolder>(KusLargeImage::class.java) {
    override val feedItemType: Int
        get() = R.layout.kus_item_image_view

    override fun createViewHolder(parent: ViewGroup): KusLargeImageItemViewHolder {
        return KusLargeImageItemViewHolder.from(parent)
    }

    override fun bindViewHolder(model: KusLargeImage, viewHolder: KusLargeImageItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: KusLargeImage,
        newItem: KusLargeImage,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: KusLargeImage,
        newItem: KusLargeImage,
    ): Boolean {
        // Items match by URL, and since url is the data class's only field, contents equality in
        // areContentsTheSame comes out the same.
        return oldItem.url == newItem.url
    }
}
