/*
 * Shows one redeemable product as a grid cell holding its first image, title and price. If a sale
 * price exists, it becomes the main price, and any unit price appears struck through in the second
 * label. Otherwise the unit price, parsed as a number, is the main price and the second label is
 * hidden. Price formatting goes through ViewBindings, and toMap reports the item id.
 */
package com.welvilor.foxtrot.ui.home.adapter.item

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.model.OfferItemModel
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class RedeemableItemCard(
    private val redeemableItems: OfferItemModel.RedeemableItems
): Item() {
    override fun getLayout(): Int = R.layout.item_offer_item
    /**
     * Each card takes half the columns, so two cards share a row when spanCount is even: spanCount
     * 2 gives 1 and 4 gives 2.
     */
    override fun getSpanSize(spanCount: Int, adapterPosition: Int): Int = spanCount/2
    override fun bind(viewHolder: GroupieViewHolder, adapterPosition: Int) {
        bindProductImage(viewHolder)
        val nameTextView =  viewHolder.containerView.findViewById<TextView>(R.id.productNameTextView)
        val priceTextView =  viewHolder.containerView.findViewById<TextView>(R.id.productPriceTextView)
        val unitPriceTextView = viewHolder.containerView.findViewById<TextView>(R.id.unitPriceTextView)

        nameTextView.text = redeemableItems.title
        // A sale price present means the unit price is treated as the original, struck-through
        // price.
        redeemableItems.salePrice?.let {
            ViewBindings.setPriceFromString(priceTextView, it)

            redeemableItems.unitPrice?.let {
                ViewBindings.setPriceFromString(unitPriceTextView, it)
            }

            // Visibility is set both ways here so a reused view does not keep the last card's
            // state.
            if (redeemableItems.unitPrice != null) unitPriceTextView.show() else unitPriceTextView.hide()

            ViewBindings.setStrikeThroughEnabled(
                unitPriceTextView,
                true
            )
        } ?: run {
            // Without a sale price, the unit price is the shown price. A null or non-numeric unit
            // price shows 0.0.
            ViewBindings.setPrice(
                priceTextView,
                redeemableItems.unitPrice?.toDoubleOrNull() ?: 0.toDouble()
            )
            unitPriceTextView.hide()
        }
    }

    private fun bindProductImage(viewHolder: GroupieViewHolder) {
        // Only the first asset is loaded. A null or empty list loads none and clears the image.
        redeemableItems.assets?.takeIf { it.isNotEmpty() }?.let {
            Glide
                .with(viewHolder.root)
                .load(
                    it[0]?.url
                )
                .into(
                    viewHolder.containerView.findViewById<ImageView>(
                        R.id.productIconImageView
                    )
                )
        } ?: viewHolder.containerView.findViewById<ImageView>(R.id.productIconImageView).let {
            // Clearing the Glide target cancels any pending load for a previous item so it cannot
            // land in this reused view.
            Glide.with(viewHolder.root).clear(it)
            it.setImageDrawable(null)
        }
    }

    /**
     * The cast to Any fits the id to the map's non-null value type. A null id makes the cast
     * throw.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "productId" to (redeemableItems.id as Any)
        )
    }
}
