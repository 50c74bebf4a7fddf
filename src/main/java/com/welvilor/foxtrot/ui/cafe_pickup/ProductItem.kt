/*
 * Groupie grid row for one aisle product. It shows the title, a perks label when the product has
 * offers, and the first asset image loaded with Glide. It also exposes the product id as item
 * extras.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvilor.foxtrot.model.AisleModel
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ProductItem(private val cafePickupItem: AisleModel.Product) : Item() {
    override fun getLayout() = R.layout.item_cafe_pickup_product

    override fun getSpanSize(
        position: Int,
        spanCount: Int
    ) = position / 2

    override fun bind(
        holder: GroupieViewHolder,
        position: Int
    ) {
        holder.containerView.findViewById<TextView>(R.id.productNameText).apply {
            text = cafePickupItem.title
        }

        // Both branches set visibility because the view holder may be reused for a product of the
        // other kind.
        if (cafePickupItem.hasOffers) {
            holder.containerView.findViewById<View>(R.id.freeWithPerksText).show()
        } else {
            holder.containerView.findViewById<View>(R.id.freeWithPerksText).visibility = View.GONE
        }

        // With no assets, no image is loaded into the view.
        cafePickupItem.assets?.firstOrNull()?.let { bindProductImage(holder, it) }
    }

    override fun getExtras(): Map<String, Any?> = mapOf("productId" to cafePickupItem.productId)

    /**
     * Returns the same extras map, which holds only productId.
     */
    fun getTrackingParams() = extras

    private fun bindProductImage(
        holder: GroupieViewHolder,
        imageUrl: AisleModel.Asset
    ) {
        if (!cafePickupItem.assets.isNullOrEmpty()) {
            Glide.with(holder.root).load(imageUrl.url)
                .into(holder.containerView.findViewById<ImageView>(R.id.productImage))
        }
    }
}
