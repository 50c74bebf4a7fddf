/*
 * Renders one discount line in the Groupie list used by DiscountDescriptionFragment and
 * DiscountDescriptionSheet. The description text goes to the title view, and the amount goes
 * through setPrice to the price view.
 */
package com.welvilor.foxtrot.ui.basket.cart

import android.widget.TextView
import com.welvilor.foxtrot.model.ModularCartModel
import com.welvilor.foxtrot.util.setPrice
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class DiscountDescriptionItem(private val discountDescription: ModularCartModel.DiscountDescription): Item() {

    override fun getLayout() = R.layout.item_discount_description

    /**
     * Both views are looked up from containerView on every bind, so the layout must contain both
     * ids.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.discountDescriptionTitle).text = discountDescription.discountDescription
        viewHolder.containerView.findViewById<TextView>(R.id.discountDescriptionPrice).setPrice(discountDescription.discountAmount)
    }
}
