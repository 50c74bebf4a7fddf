/*
 * Style-loaded callback for the map; its body does nothing.
 */
package com.welvilor.foxtrot.ui.home.stores

import com.mapbox.mapboxsdk.maps.Style

object StyleLoadedCallback : Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) { }
}
