package com.welvilor.foxtrot.ui.cafe_pickup

import android.widget.TextView
import com.foxtrotco.android.R

/**
 * Non-clickable-looking header row that only shows the group name.
 */
class GroupHeaderItem(private val groupName: String) : d.j.a.l.b_2() {
    override fun i() = R.layout.item_cafe_pickup_header

    override fun c(holder: d.j.a.l.a, position: Int) {
        holder.e().findViewById<TextView>(R.id.cafePickupHeader).apply {
            text = groupName
        }
    }
}
