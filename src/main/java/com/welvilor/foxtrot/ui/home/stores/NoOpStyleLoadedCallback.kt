/*
 * Style-loaded callback that ignores the loaded style.
 */
package com.welvilor.foxtrot.ui.home.stores

import com.mapbox.mapboxsdk.maps.Style

object NoOpStyleLoadedCallback : Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {

    }
}
