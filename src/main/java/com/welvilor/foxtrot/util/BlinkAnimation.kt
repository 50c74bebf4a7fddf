package com.welvilor.foxtrot.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Fades [view] down to [minAlphaPercent] % opacity and back up over each cycle, so it blinks while
 * the animation repeats.
 */
class BlinkAnimation(private val view: View, private val minAlphaPercent: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val minAlpha = minAlphaPercent.coerceIn(0, 100) / 100f
        // 0 -> 0.5 fades out, 0.5 -> 1 fades back in.
        val distance = if (interpolatedTime < 0.5f) interpolatedTime * 2 else (1 - interpolatedTime) * 2
        t.alpha = 1f - (1f - minAlpha) * distance
    }

    override fun willChangeBounds(): Boolean = false
}
