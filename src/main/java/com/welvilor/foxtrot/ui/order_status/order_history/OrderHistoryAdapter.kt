/*
 * Shows past orders as rows with total, address and a formatted pickup or delivery time, and
 * reports taps with the row index and that formatted time. formatOrderDate picks one of the status
 * times by order type and parses it as UTC text in "yyyy-MM-dd HH:mm:ss" form. It then passes the
 * Date to formatDate, which renders it in the device's default time zone and locale.
 * onBindViewHolder runs this for every row it binds.
 */
package com.welvilor.foxtrot.ui.order_status.order_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.model.OrderHistoryResponse
import com.welvilor.foxtrot.util.setSingleOnClickListener
import com.foxtrotco.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class OrderHistoryAdapter(
    private val alHistory: List<OrderHistoryResponse.Order>,
    private val listener: OnOrderClickListener
) : RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder>() {

    interface OnOrderClickListener {
        fun onOrderClick(position: Int, orderId: String)
    }

    /**
     * A new formatter is made on each call; the output is the month name, day and year, then a
     * 12-hour time with an AM/PM marker.
     */
    private fun formatDate(date: Date): String {
        return SimpleDateFormat("MMMM dd yyyy, hh:mma", Locale.getDefault()).format(date)
    }

    private fun formatOrderDate(order: OrderHistoryResponse.Order): String {
        val sdf: SimpleDateFormat
        // The type is matched ignoring case, so "Delivery" also counts; any other value falls back
        // to pickupTime.
        val dateTime: String? = if (order.orderType.equals("delivery", true)) {
            sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            order.status?.deliveryTime
        } else {
            sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            order.status?.pickupTime
        }
        // dateTime must be non-null and match the pattern, or parse throws. The replaces lowercase
        // the marker, so "03:05PM" becomes "03:05pm", and they change nothing in locales whose
        // markers differ.
        return formatDate(sdf.parse(dateTime)).replace("AM", "am").replace("PM", "pm")
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_order_history, parent, false)

        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // The total is shown after a literal dollar sign with no further formatting.
        holder.priceText.text = "$" + alHistory[position].total
        holder.addressText.text = alHistory[position].address1
        val datetime = formatOrderDate(alHistory[position])
        holder.dateTimeText.text = datetime
        holder.rootLayout.setSingleOnClickListener {
            // The formatted display time is what goes into the interface's orderId argument.
            listener.onOrderClick(position, datetime)
        }
    }

    override fun getItemCount(): Int {
        return alHistory.size
    }

    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateTimeText: TextView = itemView.findViewById(R.id.tvDateTimeOHA)
        val priceText: TextView = itemView.findViewById(R.id.tvPriceOHA)
        val addressText: TextView = itemView.findViewById(R.id.tvAddressOHA)
        val rootLayout: LinearLayout = itemView.findViewById(R.id.llRootOHA)
    }
}
