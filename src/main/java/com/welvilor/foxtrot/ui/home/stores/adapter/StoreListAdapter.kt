/*
 * Shows stores as list rows with an underlined address, the phone number, the distance from the
 * saved user location and the grouped opening hours. Tapping the address opens a map at the
 * store's coordinates, tapping the phone opens the dialer, and tapping the row reports the store
 * to the listener. The context may be null; in that case the taps on address and phone do nothing
 * and no distance is shown.
 */
package com.welvilor.foxtrot.ui.home.stores.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welvilor.foxtrot.binding.StoreDetailBinding
import com.welvilor.foxtrot.model.StoresModel
import com.welvilor.foxtrot.util.AppPreferences
import com.welvilor.foxtrot.util.distanceInMiles
import com.welvilor.foxtrot.util.openDialPad
import com.welvilor.foxtrot.util.openGoogleMap
import com.foxtrotco.android.R
import com.mapbox.mapboxsdk.geometry.LatLng

class StoreListAdapter(val stores: ArrayList<StoresModel.StoreInfo>, val context: Context?, val clickListener: StoreClickListener): RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>(){

    inner class StoreViewHolder(private val binding : StoreDetailBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(store: StoresModel.StoreInfo){
            binding.setLocation(store)
            binding.executePendingBindings()
            val address = store.address
            // The address and "city, state zip" go on two lines of one underlined HTML string.
            val cityState = "${store.city}, ${store.state} ${store.zip}"
            val add = "<u>$address<br>$cityState</u>"
            val phoneNo = "<u>${store.phone}</u>"
            binding.tvAddress.text = HtmlCompat.fromHtml(add, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The phone field is hidden when the number is null or empty. It is still filled, so a
            // null number yields the text "null" in a hidden view.
            binding.phNoEditText.visibility = if (store.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.phNoEditText.setText(HtmlCompat.fromHtml(phoneNo, HtmlCompat.FROM_HTML_MODE_LEGACY))
            binding.phNoEditText.setOnClickListener {
                // Nothing happens when either the context or the phone number is null.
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
            // The distance is shown only when a context exists, a location is saved and its
            // latitude is not exactly 0.0. Otherwise the visibility is left as it is.
            if (userLatLng?.latitude?.equals(0.0) == false) {
                binding.tvDistance.visibility = View.VISIBLE
                binding.tvDistance.text = distanceInMiles(userLatLng.latitude ,
                    userLatLng.longitude , store.lat, store.lon)
            }
            binding.tvTimings.text = formatTimings(store.operatingHours)
            binding.root.setOnClickListener {
                // Looks up the store by the holder's absolute adapter position when the click
                // happens.
                clickListener.onStoreClicked(stores[absoluteAdapterPosition])
            }
        }
    }

    override fun getItemCount() = stores.size


    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = DataBindingUtil.inflate<StoreDetailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_location_store_list, parent, false
        )
        return StoreViewHolder(binding)
    }

    interface StoreClickListener{
        fun onStoreClicked(store: StoresModel.StoreInfo)
    }


}
