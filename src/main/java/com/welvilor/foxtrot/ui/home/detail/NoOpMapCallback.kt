/*
 * Mapbox style-loaded callback that does nothing when a style finishes loading.
 */
package com.welvilor.foxtrot.ui.home.detail

import com.mapbox.mapboxsdk.maps.Style

internal object NoOpMapCallback :
    Style.OnStyleLoaded {
    override fun onStyleLoaded(it: Style) {}
}
