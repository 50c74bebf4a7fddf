/*
 * Shows a list of events, one row each, with a date line built from each event's start and end
 * timestamps. For each row, bind sets the event on the binding, wires the row click, and then
 * formats the date text. A click reports the event at the holder's current position to the
 * listener.
 */
package com.welvilor.foxtrot.ui.home.stores.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.EventItemBinding
import com.welvilor.foxtrot.model.EventsModel
import com.foxtrotco.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class EventsAdapter(val events: List<EventsModel.Event>, val listener: EventClickListener): RecyclerView.Adapter<EventsAdapter.EventViewHolder>() {

    inner class EventViewHolder(private val binding : EventItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(event: EventsModel.Event) {
            binding.setItem(event)
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // Looks up the event by the holder's position when the click happens, not by the
                // bound event.
                listener.onEventClicked(events[layoutPosition])
            }
            // Parses with a literal Z as UTC. The output formats below keep the device's default
            // zone, so the times shown are local times.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val dateFormat = SimpleDateFormat("MMMM dd · ")
            val hourMinuteFormat = SimpleDateFormat("h:mm")
            val amPmFormat = SimpleDateFormat("a")
            val hourFormat = SimpleDateFormat("h")
            var start : Date? = null
            var end : Date? = null
            // If either timestamp fails to parse, the date text is cleared and bind returns early;
            // the item and click listener are already set by then.
            try {
                start = simpleDateFormat.parse(event.startDatetime)
                end = simpleDateFormat.parse(event.endDatetime)
            } catch (e: Exception) {
                binding.tvDate.text = ""
                return
            }

            var startDate = dateFormat.format(start)
            // Times on the hour drop the minutes. A 7:00 start shows as 7, but 7:15 stays 7:15.
            val startTime = if (start?.minutes == 0) {
                hourFormat.format(start)
            } else {
                hourMinuteFormat.format(start)
            }
            startDate += startTime
            val endTime = if (end?.minutes == 0) {
                hourFormat.format(end)
            } else {
                hourMinuteFormat.format(end)
            }
            startDate += "-$endTime"
            // Only the end time's marker is appended. A start of 11:00 and an end of 13:00 give
            // "11-1 PM", with the month and day in front.
            var am = amPmFormat.format(end)
            am = am.replace("am","AM").replace("pm","PM")
            startDate += " $am"
            binding.tvDate.text = startDate
        }
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(events[position])
    }

    override fun getItemCount() = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val binding = DataBindingUtil.inflate<EventItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_location_events, parent, false
        )
        return EventViewHolder(binding)
    }

    interface EventClickListener{
        fun onEventClicked(event: EventsModel.Event)
    }


}
