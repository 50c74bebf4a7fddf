/*
 * Wraps a click handler so that repeated taps within the interval are dropped.
 */
package com.welvilor.foxtrot.util

import android.os.SystemClock
import android.view.View

/**
 * Ignores clicks that arrive within [intervalMillis] of the last accepted click.
 */
class SafeClickListener constructor(
    private var intervalMillis: Int = 1000,
    private val onSafeCLick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < intervalMillis) {
            return
        }
        // Only accepted clicks restart the window: with 1000 ms, taps at 5000, 5600 and 6000 run,
        // skip and run.
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
