/*
 * API 30+ insets listener that reads the status bar top and navigation bar bottom insets, passes
 * them to InsetsApplier and returns the insets unconsumed.
 */
package com.welvilor.foxtrot.ui.cafe_pickup

import android.view.View
import android.view.WindowInsets

internal class InsetsListener(private val applier: InsetsApplier) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsets
    ): WindowInsets {
        val topInset = insets.getInsets(WindowInsets.Type.statusBars()).top
        val bottomInset = insets.getInsets(WindowInsets.Type.navigationBars()).bottom

        applier.applyInsets(view, top = topInset, bottom = bottomInset)
        return insets
    }
}
