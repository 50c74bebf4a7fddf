package com.welvilor.foxtrot.ui.cafe_pickup

import com.mapbox.mapboxsdk.maps.a0

/**
 * A do-nothing map callback.
 */
object NoOpMapListener: a0.c_2 {
    /**
     * Does nothing with the map it receives, so registering it has no effect.
     */
    override fun a(p0: a0) { }
}
