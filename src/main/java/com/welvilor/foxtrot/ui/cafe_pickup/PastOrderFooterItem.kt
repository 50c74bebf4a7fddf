package com.welvilor.foxtrot.ui.cafe_pickup

import com.foxtrotco.android.R
import d.j.a.l.a
import d.j.a.l.b_2

/**
 * Closes each order section. It carries no data, so binding sets nothing.
 */
class PastOrderFooterItem: b_2() {
    override fun i(): Int = R.layout.item_past_order_footer

    override fun c(viewHolder: a, position: Int) {}
}
