package com.welvilor.foxtrot.ui.feedback

import android.widget.TextView
import com.welvilor.foxtrot.model.OrderItem
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R
import d.j.a.l.a
import d.j.a.l.b_2

/**
 * Row for one ordered product: its name, "quantity x $unitPrice" and an optional modifiers line.
 */
class ProductItem(private val product: OrderItem) : b_2() {


    override fun i(): Int {
        return R.layout.item_product_details
    }

    override fun c(viewHolder: a, position: Int) {
        viewHolder.e().findViewById<TextView>(R.id.productNameText).text = product.title
        // For example, quantity 2 and unitPrice 3.50 give "2 x $3.50".
        viewHolder.e().findViewById<TextView>(R.id.qtyAndPriceText).text = "${product.quantity} x $" + product.unitPrice
        product.modifiers?.let {
            // The modifiers line appears only for a non-null, non-empty list, joined with ", ",
            // e.g. "Cheese, Bacon".
            if (product.modifiers.isNotEmpty()) {
                viewHolder.e().findViewById<TextView>(R.id.modifiersText).show()
                viewHolder.e().findViewById<TextView>(R.id.modifiersText).text = product.modifiers.joinToString { it.name }
            }
        }
    }

    /**
     * OrderDetailsFragment reads this key back with an Int cast.
     */
    fun toMap(): Map<String, Any> {
        return mapOf("productId" to product.productId)
    }
}
