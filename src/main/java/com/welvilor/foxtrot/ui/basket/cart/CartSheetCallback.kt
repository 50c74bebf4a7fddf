package com.welvilor.foxtrot.ui.basket.cart

import android.view.View
import com.welvilor.foxtrot.binding.CartBinding
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CartSheetCallback(
    private val binding: CartBinding,
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Shows the cart background and fades it with the slide offset of the bottom sheet
     */
    override fun onSlide(
        bottomSheet: View,
        offset: Float

    ) {
        // Must re-show here because onStateChanged hides the background on collapse.
        binding.mViewBgCart.show()
        // The slide offset goes from 0 when collapsed to 1 when expanded, so the background is
        // clear when collapsed and opaque when expanded.
        binding.mViewBgCart.alpha = offset
    }

    /**
     * Hides the cart background once the bottom sheet is collapsed
     */
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int

    ) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.mViewBgCart.hide()
        }
    }
}
