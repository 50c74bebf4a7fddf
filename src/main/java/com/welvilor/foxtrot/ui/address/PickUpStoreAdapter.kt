/*
 * Binds each store into a data-bound map card and fills in the parts the binding does not set: the
 * underlined address, the phone, the distance from the saved location, the grouped weekly hours
 * and a pickup button. The pickUpMode flag switches the whole card between cafe pickup and regular
 * pickup, choosing both the availability flag and the hours text. Taps are not handled here; they
 * go to StoreActionListener as a store or an adapter position. Rows are looked up in the stores
 * list at bind and click time, so that list must stay in step with the adapter's notifications.
 */
package com.welvilor.foxtrot.ui.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.CardEntryBaseBinding
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.util.AppPreferences
import com.welvilor.foxtrot.util.distanceInMiles
import com.welvilor.foxtrot.util.openDialPad
import com.welvilor.foxtrot.util.openGoogleMap
import com.foxtrotco.android.R
import com.mapbox.mapboxsdk.geometry.LatLng

class PickUpStoreAdapter(
        val stores: ArrayList<StoresModel.StoreInfo>,
        val context: Context?,
        val clickListener: StoreActionListener,
        val pickUpMode: Boolean = false
) :
        RecyclerView.Adapter<PickUpStoreAdapter.StoreViewHolder>() {

    interface StoreActionListener {
        fun onPickUpClick(store: StoresModel.StoreInfo)
        fun onItemClick(position: Int)
    }

    /**
     * Each position gets its own view type, so rows never share pooled holders across positions,
     * at the cost of inflating a new holder per row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The second parameter is really the view type, which equals the position here, and it is not
     * used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): StoreViewHolder {
        val binding: CardEntryBaseBinding = DataBindingUtil.inflate<CardEntryBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_pick_up_store_list_on_map,
                parent,
                false
        )
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    inner class StoreViewHolder(private val binding: CardEntryBaseBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(data: StoresModel.StoreInfo) {
            binding.setViewModel(data)
            binding.executePendingBindings()

            val address = data.address
            val city = "${data.city}, ${data.state} ${data.zip}"
            // The u tag wraps both lines, so fromHtml underlines the street line and the city,
            // state and zip line as one block.
            val translatedAddress = "<u>$address<br>$city" + "</u>"
            val translatedPhone = "<u>" + data.phone + "</u>"

            binding.tvAddress.setText(HtmlCompat.fromHtml(translatedAddress, HtmlCompat.FROM_HTML_MODE_LEGACY))

            binding.phNoEditText.visibility = if (data.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Calling toString on the parsed Spanned drops the underline span, so the phone shows
            // as plain text.
            binding.phNoEditText.setText(HtmlCompat.fromHtml(translatedPhone, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            binding.phNoEditText.setOnClickListener {
                // The labelled returns make a tap do nothing when there is no context or the phone
                // is null.
                openDialPad(context ?: return@setOnClickListener, data.phone ?: return@setOnClickListener)
            }
            binding.tvAddress.setOnClickListener {
                context?.openGoogleMap(LatLng(data.lat, data.lon), data.address)
            }
            val location = context?.let { AppPreferences(it).latLng }
            // Distance is only shown once a non-zero saved location is known
            if (location != null && !location.latitude.equals(0.0)) {
                binding.tvDistance.visibility = View.VISIBLE
                binding.tvDistance.text = distanceInMiles(
                        location.latitude,
                        location.longitude,
                        data.lat,
                        data.lon
                )
            }
            binding.tvTimings.text = formatTimings(data.operatingHours)

            // pickUpMode reads cafePickupAvailable, and otherwise pickupAvailable. Only the value
            // 1 counts as available; any other value disables the button and greys it out.
            if (pickUpMode) {
                if (data.cafePickupAvailable == 1) {
                    binding.tvPickUpAvailable.text =
                            context?.getString(R.string.shop_this_location)
                    binding.tvPickUpAvailable.backgroundTintList =
                            context?.resources?.getColorStateList(R.color.text_color_black)
                } else {
                    binding.tvPickUpAvailable.text = context?.getString(R.string.cafe_pickup_unavailable)
                    binding.tvPickUpAvailable.backgroundTintList =
                            context?.resources?.getColorStateList(R.color.bg_light_grey_perk)
                    context?.resources?.getColor(R.color.text_grey_color)
                            ?.let { binding.tvPickUpAvailable.setTextColor(it) }
                    binding.tvPickUpAvailable.isEnabled = false
                }
            } else {
                if (data.pickupAvailable == 1) {
                    binding.tvPickUpAvailable.text =
                            context?.getString(R.string.shop_this_location)
                    binding.tvPickUpAvailable.backgroundTintList =
                            context?.resources?.getColorStateList(R.color.text_color_black)
                } else {
                    binding.tvPickUpAvailable.text = context?.getString(R.string.pickup_unavailable)
                    binding.tvPickUpAvailable.backgroundTintList =
                            context?.resources?.getColorStateList(R.color.bg_light_grey_perk)
                    context?.resources?.getColor(R.color.text_grey_color)
                            ?.let { binding.tvPickUpAvailable.setTextColor(it) }
                    binding.tvPickUpAvailable.isEnabled = false
                }
            }
            binding.tvPickUpAvailable.setOnClickListener {
                // The store is read from the list at the current layout position when tapped, not
                // captured from data at bind time.
                clickListener.onPickUpClick(stores[layoutPosition])
            }
            binding.root.setOnClickListener {
                clickListener.onItemClick(absoluteAdapterPosition)
            }

        }
    }

    // Groups consecutive days sharing the same hours, one line per group
    fun formatTimings(operatingHours: List<StoresModel.OperatingHour>?): String {
        // Entries are sorted by dayOfWeek before nulls are removed, and a mutable copy is made so
        // the first day can be moved.
        val sortedTimings = operatingHours?.sortedWith(OrderComparator())?.filterNotNull()?.toMutableList()
        var previousHoursString: String? = ""
        if (!sortedTimings.isNullOrEmpty()) {
            // The first day in sort order is listed last
            sortedTimings.add(sortedTimings.removeAt(0))
            val subRangeList = ArrayList<StoresModel.OperatingHours>()
            for(timing in sortedTimings) {
                val currentOpeningHour = timing.getOpeningHoursRaw()
                val currentCafeHour = timing.getCafeHoursRaw()
                // Neighbouring days are compared case-insensitively on the raw hours string for
                // the active mode. With "9-5", "9-5", "10-4" this gives groups [day1, day2] and
                // [day3]. The starting value "" makes the first entry open a group.
                if (previousHoursString.equals(if (pickUpMode) currentCafeHour else currentOpeningHour, true)) {
                    subRangeList.last().operatingHours.add(timing)
                } else {
                    val operatingHours = StoresModel.OperatingHours()
                    operatingHours.operatingHours = ArrayList()
                    operatingHours.operatingHours.add(timing)
                    subRangeList.add(operatingHours)
                }
                previousHoursString = if (pickUpMode) currentCafeHour else currentOpeningHour
            }
            val output = StringBuilder()
            // Each group is rendered by its own describe method and followed by a newline, so the
            // result ends with one.
            if (pickUpMode) {
                for (hour in subRangeList) {
                    output.append(hour.describeCafeSchedule())
                    output.append("\n")
                }
            } else {
                for (hour in subRangeList) {
                    output.append(hour.describeOpeningSchedule())
                    output.append("\n")
                }
            }
            return output.toString()
        }
        // Reached only when the list is null or empty, so this returns the untouched empty string.
        return previousHoursString.orEmpty()
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    /**
     * compareValues ranks a null dayOfWeek below any value, so entries with a null or missing day
     * sort first.
     */
    class OrderComparator : Comparator<StoresModel.OperatingHour> {
        override fun compare(o1: StoresModel.OperatingHour?, o2: StoresModel.OperatingHour?): Int {
            return compareValues(o1?.dayOfWeek, o2?.dayOfWeek)
        }
    }

}
