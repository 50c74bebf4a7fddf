/*
 * Map style-load callback that does nothing; one shared object serves every caller.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import com.mapbox.mapboxsdk.maps.Style

internal object EmptyStyleLoadedListener : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {

    }

}
