/*
 * Shifts each ViewPager2 page against its position by 42dp per page, pulling neighbouring pages
 * toward the centred one.
 */
package com.welvilor.foxtrot.ui.address

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.welvilor.foxtrot.util.DensityUtils

class StoreCarouselPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = position * -DensityUtils.dpToPx(42f,page.context)
        page.translationX = offset
    }
}
