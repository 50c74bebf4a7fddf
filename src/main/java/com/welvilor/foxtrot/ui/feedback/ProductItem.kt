/*
 * Groupie row for one order item that shows its title, "quantity x $unitPrice" and, when there are
 * any, its modifier names. toMap exposes the product id for click handlers.
 */
package com.welvilor.foxtrot.ui.feedback

import android.view.View
import android.widget.TextView
import com.welvilor.foxtrot.model.OrderItem
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class ProductItem(private val product: OrderItem) : Item() {


    override fun getLayout(): Int {
        return R.layout.item_product_details
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.productNameText).text = product.title
        // unitPrice is appended as its own text with no price formatting after "quantity x $".
        viewHolder.containerView.findViewById<TextView>(R.id.qtyAndPriceText).text = "${product.quantity} x $" + product.unitPrice
        // Hidden first because rows are reused; without this, a row bound earlier with modifiers
        // would keep showing them.
        viewHolder.containerView.findViewById<TextView>(R.id.modifiersText).visibility = View.GONE
        product.modifiers?.let {
            if (it.isNotEmpty()) {
                viewHolder.containerView.findViewById<TextView>(R.id.modifiersText).show()
                // Names are joined with ", ", so two modifiers read as "Cheese, Bacon". Null names
                // add empty entries.
                viewHolder.containerView.findViewById<TextView>(R.id.modifiersText).text = it.joinToString { modifier -> modifier.name.orEmpty() }
            }
        }
    }

    fun toMap(): Map<String, Any> {
        return mapOf("productId" to product.productId)
    }
}
