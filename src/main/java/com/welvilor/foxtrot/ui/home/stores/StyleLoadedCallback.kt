package com.welvilor.foxtrot.ui.home.stores

import com.mapbox.mapboxsdk.maps.a0

/**
 * Nothing runs when the style finishes loading. Markers are added in addMarkers right after the
 * style request.
 */
object StyleLoadedCallback : a0.c_2 {
    override fun a(it: a0) { }
}
