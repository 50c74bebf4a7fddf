package com.welvilor.foxtrot.ui.basket.cart

import com.mapbox.mapboxsdk.maps.Style

/**
 * Empty implementation of Style.OnStyleLoaded; its callback does nothing.
 */
internal object MapLoadNoOpListener : Style.OnStyleLoaded {
    override fun onStyleLoaded(map: Style) {}
}
