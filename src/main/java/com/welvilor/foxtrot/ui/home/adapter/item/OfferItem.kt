/*
 * Renders one OffersItem as a grid row for Groupie's GroupAdapter. bind first resets the product
 * image and loads it through Glide. It then fills the name and price text views, choosing between
 * a sale-price layout and a plain unit-price layout. asMap exposes the item's id under productId,
 * and BuyOneFragment's click handler reads it back from there.
 */
package com.welvilor.foxtrot.ui.home.adapter.item

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.model.OfferItemModel.OffersItem
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setPrice
import com.welvilor.foxtrot.util.setPriceFromString
import com.welvilor.foxtrot.util.setStrikeThroughEnabled
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class OfferItem(private val offerItem: OffersItem) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_offer_item
    }

    /**
     * Groupie calls this for every row it shows, including recycled rows, so each view is set or
     * hidden on every call.
     */
    override fun bind(holder: GroupieViewHolder, position: Int) {

        bindImage(holder)

        val productNameTextView = holder.containerView.findViewById<TextView>(R.id.productNameTextView)
        val productPriceTextView = holder.containerView.findViewById<TextView>(R.id.productPriceTextView)
        val unitPriceTextView = holder.containerView.findViewById<TextView>(R.id.unitPriceTextView)

        productNameTextView.text = offerItem.title.toString()

        // With a sale price, the unit price is shown struck through. If unitPrice is null, that
        // view is hidden.
        if (offerItem.salePrice != null) {
            // The sale price string becomes the main price.
            productPriceTextView.setPriceFromString(offerItem.salePrice)
            offerItem.unitPrice?.let {
                unitPriceTextView.setPriceFromString(it)
                unitPriceTextView.setStrikeThroughEnabled(true)
                unitPriceTextView.show()
            } ?: unitPriceTextView.hide()
        } else {
            // Without a sale price, unitPrice is parsed as a number. So "4.50" shows 4.5, while a
            // null or unparsable value such as "abc" shows 0.0.
            val price = offerItem.unitPrice?.toDoubleOrNull() ?: 0.0
            productPriceTextView.setPrice(price)
            unitPriceTextView.hide()
        }
    }

    private fun bindImage(holder: GroupieViewHolder) {
        // Clears the image a recycled row shows, so an item without assets shows none.
        Glide.with(holder.root).clear(holder.containerView.findViewById<ImageView>(R.id.productIconImageView))
        // Only the first asset's url is loaded. A null or empty assets list leaves the image
        // cleared.
        offerItem.assets?.let { assets ->
            if (!assets.isEmpty()) {
                Glide.with(holder.root).run {
                    val asset = offerItem.assets[0]
                    load(asset?.url)
                }.into(holder.containerView.findViewById<ImageView>(R.id.productIconImageView))
            }
        }
    }

    /**
     * Read through the adapter's spanSizeLookup, which BuyOneFragment puts on its two-column
     * GridLayoutManager; the value depends only on the adapter position.
     */
    override fun getSpanSize(position: Int, spanCount: Int): Int {
        // Return number of columns to span for laying of RecyclerView items
        return position / 2
    }

    /**
     * The id is stored as Any so the map fits Map<String, Any>. The caller casts it back, as
     * BuyOneFragment does with Int.
     */
    fun asMap(): Map<String, Any> {
        return mapOf(
            "productId" to offerItem.id as Any
        )
    }

}
