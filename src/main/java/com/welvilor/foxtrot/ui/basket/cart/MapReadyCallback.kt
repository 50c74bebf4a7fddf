package com.welvilor.foxtrot.ui.basket.cart

import com.welvilor.foxtrot.binding.PickUpStoreBinding2
import com.mapbox.mapboxsdk.maps.a0
import com.mapbox.mapboxsdk.maps.n_2
import com.mapbox.mapboxsdk.maps.s

internal class MapReadyCallback(
    private val binding: PickUpStoreBinding2,
    private val cartFragment: CartFragment
) : s {


    /**
     * Marker titles must be decimal integers. A selected marker's title becomes the pager index,
     * and toInt() throws on anything else.
     */
    override fun a(mapboxMap: n_2) {
        mapboxMap.g()
        cartFragment.setMapboxMap(mapboxMap)
        mapboxMap.Q(
            a0.b_2()
                .f("mapbox://styles/mapbox/light-v10")
        ) { }
        mapboxMap.b(cartFragment.markerList)

        //select the first marker in the list
        val marker = mapboxMap.m()[0]
        // Throws if m() is empty. The first entry is selected once, before the selection handler
        // below is installed.
        cartFragment.onMarkerSelected(marker)

        //listener for marker selection
        mapboxMap.M { marker ->

            cartFragment.onMarkerSelected(marker)

            //update pager to the selected position
            binding.vpPickUpStore.currentItem = marker.title.toInt()
            true
        }
    }
}
