/*
 * Shows stores as horizontal cards for the map view. Each card carries the same underlined
 * address, phone, distance and hours as the list rows. Every card is made about 90% of the screen
 * width. Row taps go to the map-specific listener, while address and phone taps open the map or
 * the dialer.
 */
package com.welvilor.foxtrot.ui.home.stores.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.FormBinding2
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.util.AppPreferences
import com.welvilor.foxtrot.util.distanceInMiles
import com.welvilor.foxtrot.util.openDialPad
import com.welvilor.foxtrot.util.openGoogleMap
import com.foxtrotco.android.R
import com.mapbox.mapboxsdk.geometry.LatLng

class StoreMapAdapter(val stores: ArrayList<StoresModel.StoreInfo>, val context: Context?, val clickListener: StoreMapClickListener): RecyclerView.Adapter<StoreMapAdapter.StoreMapViewHolder>(){

    inner class StoreMapViewHolder(private val binding : FormBinding2) : RecyclerView.ViewHolder(binding.root){
        fun bind(store: StoresModel.StoreInfo){
            binding.setForm(store)
            binding.executePendingBindings()
            val address = store.address
            val cityState = "${store.city}, ${store.state} ${store.zip}"
            val add = "<u>$address<br>$cityState</u>"
            val phoneNo = "<u>${store.phone}</u>"
            binding.tvAddress.text = HtmlCompat.fromHtml(add, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // toString drops the underline span, so the phone shows as plain text. Unlike in the
            // list, it is never hidden.
            binding.phNoEditText.setText(HtmlCompat.fromHtml(phoneNo, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
            binding.root.setOnClickListener {
                // Uses the holder's layout position when the click happens.
                clickListener.onMapStoreClicked(stores[layoutPosition])
            }
            binding.phNoEditText.setOnClickListener {
                context?.let { ctx -> store.phone?.let { openDialPad(ctx, it) } }
            }
            binding.tvAddress.setOnClickListener {
                context?.let { it1 ->
                    val latLng = LatLng(store.lat,store.lon)
                    openGoogleMap(it1, latLng, store.address)
                }
            }
            val userLatLng = context?.let {
                AppPreferences(it).latLng
            }
            // The distance is shown when the saved location's latitude is not exactly 0.0.
            if (!userLatLng?.latitude?.equals(0.0)!!) {
                binding.tvDistance.visibility = View.VISIBLE
                binding.tvDistance.text = distanceInMiles(userLatLng!!.latitude ,
                    userLatLng.longitude , store.lat, store.lon)
            }
            binding.tvTimings.text = formatTimings(store.operatingHours)
        }
    }

    override fun getItemCount() = stores.size

    /**
     * Each position gets its own view type, so a card is never recycled into a different position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: StoreMapViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreMapViewHolder {
        val binding = DataBindingUtil.inflate<FormBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_store_list_on_map, parent, false
        )
        val layoutParams = binding.root.layoutParams
        // The card width is the screen width times 0.90, truncated: 1080 px gives 972 px.
        layoutParams.width = (context?.resources?.displayMetrics?.widthPixels!! * 0.90).toInt()
        binding.root.layoutParams = layoutParams
        return StoreMapViewHolder(binding)
    }

    interface StoreMapClickListener{
        fun onMapStoreClicked(store: StoresModel.StoreInfo)
    }


}
