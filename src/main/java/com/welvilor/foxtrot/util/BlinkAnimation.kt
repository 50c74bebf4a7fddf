package com.welvilor.foxtrot.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Fades [view] out and back in once per cycle (set the cycle with duration, and repeatCount for
 * more cycles). At mid-cycle the view is at [dimPercent] of its opacity: 60 dims it to 60 %, 0
 * makes it vanish.
 */
class BlinkAnimation(private val view: View, private val dimPercent: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val dim = dimPercent.coerceIn(0, 100) / 100f
        val depth = if (interpolatedTime < 0.5f) interpolatedTime * 2 else (1 - interpolatedTime) * 2
        t.alpha = 1f - (1f - dim) * depth
    }

    override fun willChangeBounds() = false

    override fun toString() = "BlinkAnimation(${view.javaClass.simpleName}, $dimPercent%)"
}
