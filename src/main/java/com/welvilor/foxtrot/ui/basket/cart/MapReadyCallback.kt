package com.welvilor.foxtrot.ui.basket.cart

import com.welvilor.foxtrot.binding.PickUpStoreBinding2
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style

internal class MapReadyCallback(
    private val binding: PickUpStoreBinding2,
    private val cartFragment: CartFragment
) : OnMapReadyCallback {


    /**
     * Marker titles must be decimal integers. A selected marker's title becomes the pager index,
     * and toInt() throws on anything else.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        mapboxMap.clear()
        cartFragment.setMapboxMap(mapboxMap)
        mapboxMap.setStyle(
            Style.Builder()
                .fromUri(Style.LIGHT)
        ) { }
        mapboxMap.addMarkers(cartFragment.markerList)

        //select the first marker in the list
        val marker = mapboxMap.markers[0]
        // Throws if mapboxMap.markers is empty. The first entry is selected once, before the selection handler
        // below is installed.
        cartFragment.onMarkerSelected(marker)

        //listener for marker selection
        mapboxMap.setOnMarkerClickListener { marker ->

            cartFragment.onMarkerSelected(marker)

            //update pager to the selected position
            binding.pickUpStorePager.currentItem = marker.title.toInt()
            true
        }
    }
}
