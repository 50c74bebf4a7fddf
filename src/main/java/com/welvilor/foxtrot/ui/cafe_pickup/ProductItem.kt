package com.welvilor.foxtrot.ui.cafe_pickup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvilor.foxtrot.model.AisleModel
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

class ProductItem(private val cafePickupItem: AisleModel.Product) : d.j.a.l.b_2() {
    override fun i() = R.layout.item_cafe_pickup_product

    /**
     * Returns position / 2 and ignores spanCount. For example, position 5 gives 2.
     */
    override fun j(
        position: Int,
        spanCount: Int
    ) = position / 2

    override fun c(
        holder: d.j.a.l.a,
        position: Int
    ) {
        holder.e().findViewById<TextView>(R.id.productNameText).apply {
            text = cafePickupItem.title
        }

        if (cafePickupItem.hasOffers) {
            holder.e().findViewById<View>(R.id.freeWithPerksText).show()
        }

        // Only the first asset is loaded. A product with no assets gets no image request.
        cafePickupItem.assets.firstOrNull()?.let { bindProductImage(holder, it) }
    }

    /**
     * Exposes the product id under the key "productId" for click handlers reading this map.
     */
    override fun t(): Map<String, Any?> = mapOf("productId" to cafePickupItem.productId)

    private fun bindProductImage(
        holder: d.j.a.l.a,
        imageUrl: AisleModel.Asset
    ) {
        if (cafePickupItem.assets.isNotEmpty()) {
            com.bumptech.glide.b_2.u(holder.g()).v(imageUrl.url)
                .G0(holder.e().findViewById<ImageView>(R.id.productImage))
        }
    }
}
