package com.google.firebase.analytics.ktx

import android.os.Bundle

class ParametersBuilder {

    val bundle = Bundle()

    /**
     * Returns the same Bundle each time, so later param calls change it.
     */
    fun bundle(): Bundle {
        return bundle
    }

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
