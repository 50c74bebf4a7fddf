package com.welvilor.foxtrot.ui.basket.cart

import android.widget.TextView
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.util.setPrice
import com.foxtrotco.android.R
import d.j.a.l.a
import d.j.a.l.b_2

/**
 * One row per DiscountDescription: its text goes in the title and its discountAmount in the price
 * view.
 */
class DiscountDescriptionItem(private val discountDescription: ModularCartModel.DiscountDescription): b_2() {

    override fun i() = R.layout.item_discount_description

    override fun c(viewHolder: a, position: Int) {
        viewHolder.e().findViewById<TextView>(R.id.discountDescriptionTitle).text = discountDescription.discountDescription
        viewHolder.e().findViewById<TextView>(R.id.discountDescriptionPrice).setPrice(discountDescription.discountAmount)
    }
}
