/*
 * Converts between dp and pixels using the display density of the given context, or of the system
 * when none is given.
 */
package com.welvilor.foxtrot.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

object DensityUtils {

    /**
     * Converts dp to px
     */
    fun dpToPx(dp: Float, context: Context?): Float {
        val r: Resources = context?.resources ?: Resources.getSystem()
        // The scale is densityDpi over 160: at 480 dpi, 10 dp gives 30 px.
        return dp * (r.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Converts px to dp
     */
    fun pxToDp(px: Float, context: Context?): Float {
        val r: Resources = context?.resources ?: Resources.getSystem()
        return px / (r.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun dpToPxRounded(value: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        // Adds 0.5, then truncates: 10 at density 2.625 gives 26.
        return (value * scale + 0.5f).toInt()
    }
}
