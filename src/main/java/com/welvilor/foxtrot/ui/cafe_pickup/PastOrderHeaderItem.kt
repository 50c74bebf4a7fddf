/*
 * Groupie row that heads one past order. It shows the order's submitted time in the device's time
 * zone, hides the total, and passes taps on the reorder text to the hosting context.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.content.Context
import android.widget.TextView
import com.welvilor.foxtrot.model.CafePickupOrderHistoryModel
import com.welvilor.foxtrot.util.formatDate
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.parseDate
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.TimeZone

class PastOrderHeaderItem(private val context: Context,
                          private val order: CafePickupOrderHistoryModel.Order): Item() {
    override fun getLayout(): Int = R.layout.item_past_order_header

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The host context must implement PastOrderHeaderListener; any other context makes bind
        // throw, so this row can only appear inside such a host.
        listener = when {
            context !is PastOrderHeaderListener -> throw RuntimeException("$context must implement CafePickupPastOrdersHeaderListener")
            else -> context
        }
        val timeZoneLocal = TimeZone.getDefault()
        val date = order.status?.dtSubmitted.parseDate("yyyy-MM-dd HH:mm:ss")
        // The safe call skips formatting when no date was parsed, which leaves the label with no
        // text; otherwise the label reads month name, two-digit day, year, a dash, then 12-hour
        // time with an AM/PM marker.
        val dateAndTime = date?.formatDate("MMMM dd, yyyy - hh:mma", timeZoneLocal)
        val dateAndTimeText = viewHolder.containerView.findViewById<TextView>(R.id.dateAndTimeText)
        dateAndTimeText.text = dateAndTime
        val orderTotalText: TextView = viewHolder.containerView.findViewById(R.id.orderTotalText)
        orderTotalText.hide()
        viewHolder.containerView.findViewById<TextView>(R.id.reorderText).setOnClickListener {
            listener?.reorder(order)
        }
    }

    var listener: PastOrderHeaderListener? = null
        private set

    interface PastOrderHeaderListener {
        fun reorder(order: CafePickupOrderHistoryModel.Order)
    }
}
