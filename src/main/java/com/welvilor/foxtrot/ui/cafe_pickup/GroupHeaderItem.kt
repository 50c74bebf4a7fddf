/*
 * Groupie row that puts the given group name into the cafePickupHeader text of the header layout;
 * a null name shows as empty text.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.widget.TextView
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class GroupHeaderItem(private val groupName: String?) : Item() {
    override fun getLayout() = R.layout.item_cafe_pickup_header

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.containerView.findViewById<TextView>(R.id.cafePickupHeader).apply {
            text = groupName
        }
    }
}
