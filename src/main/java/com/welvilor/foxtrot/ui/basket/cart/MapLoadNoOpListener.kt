package com.welvilor.foxtrot.ui.basket.cart

import com.mapbox.mapboxsdk.maps.a0

/**
 * Empty implementation of a0.c_2; its callback does nothing.
 */
internal object MapLoadNoOpListener : a0.c_2 {
    override fun a(map: a0) {}
}
