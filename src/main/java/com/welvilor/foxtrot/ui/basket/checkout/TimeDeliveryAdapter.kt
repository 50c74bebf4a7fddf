/*
 * Shows one row per delivery time slot and tracks a single selected slot. Each row formats its
 * start and end as 12-hour values in UTC, followed by the end's uppercased AM/PM marker. Selection
 * works the same way as in the day adapter: the listener is told first, then the shared
 * `isSelected` flags are reset and the list is redrawn. `setDeliveries` lets the caller swap in
 * the slots for another day without creating a new adapter.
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
import java.util.Locale
import java.util.TimeZone

class TimeDeliveryAdapter(
    private var list: List<DeliveryWindow.Delivery>,
    private val listener: OnTimeSelectedListener
) : RecyclerView.Adapter<TimeDeliveryAdapter.TimeViewHolder>() {

    var context: Context? = null

    override fun getItemCount(): Int = list.size

    /**
     * Returning the position gives every row its own view type and holder pool.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        return TimeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_view_time_delivery_window, parent, false
            )
        ).apply {
            // Sets the adapter-level `context` used by `bind` for the text-size dimensions.
            context = parent.context
        }
    }

    inner class TimeViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(delivery: DeliveryWindow.Delivery) {
            val textView = itemView.findViewById<TextView>(R.id.tvDay)
            // All three parts are formatted in UTC. For example, start 09:00:00 and end 13:00:00
            // give "09", "01" and "PM", and the row reads "09-01 PM" in an English locale.
            val timeZone=TimeZone.getTimeZone("UTC")
            val startTime = delivery.start.parseDate("yyyy-MM-dd HH:mm:ss")
                ?.formatDate("hh",timeZone)
            val endTime =
                delivery.end.parseDate(
                    "yyyy-MM-dd HH:mm:ss"
                )?.formatDate("hh",timeZone)
            val formattedEnd = delivery.end.parseDate(
                "yyyy-MM-dd HH:mm:ss"
            )?.formatDate("a",timeZone)?.uppercase(Locale.getDefault())
            // The templates turn a failed parse into the text "null".
            textView.text = "$startTime" + "-" + "$endTime" + " $formattedEnd"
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
            itemView.setOnClickListener {
                listener.onTimeSelected(delivery)
                // Reads the `list` field at tap time, so after `setDeliveries` it clears the flags
                // of the current list.
                list.forEach {
                    it.isSelected = false
                }
                delivery.isSelected = true
                notifyDataSetChanged()
            }
        }
    }

    interface OnTimeSelectedListener {
        fun onTimeSelected(model: DeliveryWindow.Delivery)
    }


    /**
     * Replaces the whole list and redraws every row, keeping whatever `isSelected` flags the new
     * entries carry.
     */
    fun setDeliveries(list: List<DeliveryWindow.Delivery>) {
        this.list = list
        notifyDataSetChanged()
    }
}
