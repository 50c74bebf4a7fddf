/*
 * Renders one cart line in a Groupie list and sends user taps back to the screen that hosts it.
 * Each bind finds the listener by casting the context, then loads the thumbnail. It next chooses
 * between a single price and a struck-through original beside a discounted price. It also chooses
 * between a customizations block and an edit divider, then wires the remove, add and item-click
 * actions. The listener field is shared state, reassigned on every bind and read by the click
 * lambdas.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.util.ViewBindings
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class CafePickupCartItem(
        private val context: Context,
        private val cartItem: ModularCartModel.Item
) : Item() {

    /**
     * Assigned in bind rather than at construction, so a context without the interface fails only
     * when the row is first bound.
     */
    private var listener: CafePickupCartItemListener? = null

    override fun getLayout(): Int = R.layout.item_cafe_pickup_cart_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        listener = context as? CafePickupCartItemListener
                ?: throw RuntimeException("$context must implement CafePickupCartItemListener")

        with(viewHolder) {
            bindProductIcon(this)
            with(containerView) {
                findViewById<TextView>(R.id.productNameTextView).apply {
                    text = cartItem.title
                }
                val productPriceTextView = findViewById<TextView>(R.id.productPriceTextView)
                val unitPriceTextView = findViewById<TextView>(R.id.unitPriceTextView)
                // A discount shows both views; for example, a total of 10.00 discounted to 8.00
                // shows 8.00 in the product view and a struck-through 10.00 in the unit view.
                // Otherwise only the total appears, in the product view.
                if (cartItem.lineItemDiscountedTotal < cartItem.lineItemTotal) {
                    productPriceTextView.show()
                    unitPriceTextView.show()
                    ViewBindings.setStrikeThroughEnabled(unitPriceTextView, true)
                    ViewBindings.setPrice(productPriceTextView, cartItem.lineItemDiscountedTotal)
                    ViewBindings.setPrice(unitPriceTextView, cartItem.lineItemTotal)
                } else {
                    unitPriceTextView.hide()
                    ViewBindings.setPrice(productPriceTextView, cartItem.lineItemTotal)
                }

                val customizationsTitleTextView = findViewById<TextView>(R.id.customizationsTitleTextView)
                val customizationsItemsTextView = findViewById<TextView>(R.id.customizationsItemsTextView)
                val editDividerView = findViewById<View>(R.id.editDividerView)
                val itemDividerView = findViewById<View>(R.id.itemDividerView)
                // Modifiable items list their customizations and use the item divider. Items that
                // cannot be modified hide that block and show the edit divider instead.
                if (cartItem.isModifiable) {
                    customizationsTitleTextView.show()
                    customizationsItemsTextView.show()
                    editDividerView.hide()
                    itemDividerView.show()
                    // Modifiers named "Oat milk" and "Extra shot" become "Oat milk, Extra shot",
                    // because joinToString defaults to a comma and space separator; a null or
                    // empty list shows "None".
                    customizationsItemsTextView.text = if (cartItem.modifiers.isNullOrEmpty()) {
                        "None" // TODO Translation
                    } else {
                        // This branch runs only after isNullOrEmpty has returned false for the
                        // same property.
                        cartItem.modifiers!!
                                .map {
                                    it.name
                                }
                                .joinToString { it }
                    }
                } else {
                    customizationsTitleTextView.hide()
                    customizationsItemsTextView.hide()
                    editDividerView.show()
                    itemDividerView.hide()
                }


                val removeItemImageView = findViewById<ImageView>(R.id.removeItemImageView)
                removeItemImageView.run {
                    setOnClickListener {
                        // Remove and add each pass the whole cart item, and the host decides what
                        // the change means.
                        listener?.onRemoveItem(cartItem)
                    }
                }

                val addItemImageView = findViewById<ImageView>(R.id.addItemImageView)
                addItemImageView.run {
                    setOnClickListener {
                        listener?.onAddItem(cartItem)
                    }
                }

                // The icon, the name and the edit text all lead to onItemClick with the same item.
                val productIconImageView = findViewById<ImageView>(R.id.productIconImageView)
                productIconImageView.run {
                    setOnClickListener {
                        listener?.onItemClick(cartItem)
                    }
                }

                val productNameTextView = findViewById<TextView>(R.id.productNameTextView)
                productNameTextView.run {
                    setOnClickListener {
                        listener?.onItemClick(cartItem)
                    }
                }

                val editItemTextView = findViewById<TextView>(R.id.editItemTextView)
                editItemTextView.run {
                    setOnClickListener {
                        listener?.onItemClick(cartItem)
                    }
                }

            }
        }
    }

    /**
     * Glide.with(view) ties the request to the lifecycle of the fragment or activity that holds
     * the view.
     */
    private fun bindProductIcon(viewHolder: GroupieViewHolder) {
        val thumbnailUrl = cartItem.thumbnailUrl

        // With no URL, any pending load is cancelled and the image view is cleared.
        if (!thumbnailUrl.isNullOrEmpty()) {
            // Starting a new load into a recycled row's image view replaces whatever request that
            // view had before.
            Glide.with(viewHolder.root)
                    .load(thumbnailUrl)
                    .into(viewHolder.containerView.findViewById<ImageView>(R.id.productIconImageView))
        } else {
            val productIconImageView = viewHolder.containerView.findViewById<ImageView>(R.id.productIconImageView)
            Glide.with(viewHolder.root).clear(productIconImageView)
            productIconImageView.setImageDrawable(null)
        }
    }

    /**
     * The host Context must implement this interface; bind casts to it and throws otherwise.
     */
    interface CafePickupCartItemListener {
        fun onRemoveItem(item: ModularCartModel.Item)
        fun onAddItem(item: ModularCartModel.Item)
        fun onItemClick(item: ModularCartModel.Item)
    }

}
