/*
 * Passes the compat system window top and bottom insets to InsetsApplier below API 30, and returns
 * the insets unchanged so they keep propagating.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class CompatInsetsListener(private val applier: InsetsApplier) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        applier.applyInsets(v, top = insets.systemWindowInsetTop, bottom = insets.systemWindowInsetBottom)
        return insets
    }
}
