/*
 * Groupie list row that inflates the past-order footer layout and binds no data, closing each
 * order's section.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PastOrderFooterItem: Item() {
    override fun getLayout(): Int = R.layout.item_past_order_footer

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}
}
