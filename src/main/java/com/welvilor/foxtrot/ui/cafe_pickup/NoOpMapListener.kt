package com.welvilor.foxtrot.ui.cafe_pickup

import com.mapbox.mapboxsdk.maps.Style

/**
 * A do-nothing map callback.
 */
object NoOpMapListener: Style.OnStyleLoaded {
    /**
     * Does nothing with the map it receives, so registering it has no effect.
     */
    override fun onStyleLoaded(style: Style) { }
}
