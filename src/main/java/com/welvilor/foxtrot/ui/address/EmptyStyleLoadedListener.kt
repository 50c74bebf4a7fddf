/*
 * Mapbox style-load callback that does nothing once the style loads.
 */
package com.welvilor.foxtrot.ui.address

import com.mapbox.mapboxsdk.maps.Style

private object EmptyStyleLoadedListener : Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {
        // no-op
    }
}
