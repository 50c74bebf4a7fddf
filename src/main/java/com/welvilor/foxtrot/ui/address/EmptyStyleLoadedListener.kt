package com.welvilor.foxtrot.ui.address

import com.mapbox.mapboxsdk.maps.a0

/**
 * Shared stateless listener for callers that must pass one but need no callback.
 */
private object EmptyStyleLoadedListener : a0.c_2 {
    override fun a(it: a0) {
        // no-op
    }
}
