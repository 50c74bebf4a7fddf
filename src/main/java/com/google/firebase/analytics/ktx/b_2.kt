package com.google.firebase.analytics.ktx

import android.os.Bundle

class b_2 {

    private val a = Bundle()

    /**
     * Returns the same Bundle each time, so later b calls change it.
     */
    fun a(): Bundle {
        return a
    }

    fun b(key: String, value: String) {
        a.putString(key, value)
    }
}
