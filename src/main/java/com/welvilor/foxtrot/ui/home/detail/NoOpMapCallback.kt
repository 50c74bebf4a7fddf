package com.welvilor.foxtrot.ui.home.detail

import com.mapbox.mapboxsdk.maps.a0

/**
 * Stateless singleton whose callback body is empty, so calls do nothing.
 */
internal object NoOpMapCallback :
    a0.c_2 {
    override fun a(it: a0) {}
}
