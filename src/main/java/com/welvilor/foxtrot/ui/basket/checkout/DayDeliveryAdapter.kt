/*
 * Shows one row per delivery day and tracks a single selected day. Each row parses the entry's
 * start timestamp and shows either "Today" or the weekday name. Selected rows are drawn darker and
 * larger than the others. A tap first tells the listener, then moves the selected flag onto the
 * tapped entry and redraws every row. The selection lives in the shared `isSelected` flags of the
 * passed-in list, so the caller sees the change too.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.model.DeliveryWindow
import com.welvilor.foxtrot.util.formatDate
import com.welvilor.foxtrot.util.parseDate
import com.foxtrotco.android.R
import java.util.Date

class DayDeliveryAdapter(
    private val list: List<DeliveryWindow.Delivery>,
    private val listener: OnDaySelectedListener
) : RecyclerView.Adapter<DayDeliveryAdapter.DayViewHolder>() {
    var context: Context? = null

    override fun getItemCount(): Int = list.size

    /**
     * Each position gets its own view type, so RecyclerView keeps a separate holder pool for every
     * row and never reuses a holder across positions.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_day_delivery_window, parent, false
            )
        ).apply {
            // Inside `apply` this assigns the adapter's `context` field, not a holder field.
            // `bind` needs it to read the text-size dimensions, and while it is still null the
            // size step is skipped.
            context = parent.context
        }
    }

    inner class DayViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(delivery: DeliveryWindow.Delivery) {
            val textView = itemView.findViewById<TextView>(R.id.tvDay)
            val startDate = delivery.start.parseDate("yyyy-MM-dd HH:mm:ss")
            val day = startDate?.formatDate("EEEE")
            // Both sides are compared as "yyyy-MM-dd" strings, so any start time on the current
            // calendar day shows "Today". If parsing fails, `date` is null, the comparison fails,
            // and the text is set to the null weekday.
            val currentDayDate = Date().formatDate("yyyy-MM-dd")
            val date =
                startDate?.formatDate("yyyy-MM-dd")
            if (currentDayDate == date) {
                textView.text = "Today"
            } else {
                textView.text = day
            }
            if (delivery.isSelected) {
                textView.setTextColor(Color.parseColor("#121212"))
                context?.let { mContext ->
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.text_size_20sp)
                    )
                }
            } else {
                textView.setTextColor(Color.parseColor("#6d7173"))
                context?.let { mContext ->
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.text_size_16sp)
                    )
                }
            }
            // Clearing every flag and then setting only the tapped one means at most one entry is
            // selected. `notifyDataSetChanged` then rebinds the old selection back to grey at
            // 16sp.
            itemView.setOnClickListener {
                listener.onDaySelected(delivery)
                list.forEach {
                    it.isSelected = false
                }
                delivery.isSelected = true
                notifyDataSetChanged()
            }
        }
    }

    interface OnDaySelectedListener {
        fun onDaySelected(model: DeliveryWindow.Delivery)
    }
}
