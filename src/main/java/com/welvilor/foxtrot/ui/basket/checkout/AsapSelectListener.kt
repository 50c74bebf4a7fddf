/*
 * Handles a tap on the under-60-minute delivery option by calling the fragment's setHasCard with
 * false and restyling both option tiles. The under-60-minute tile becomes the active one: black
 * tint, white icon and text, and the delivery-before label shown. The schedule-for-later tile is
 * greyed out and its time label hidden. ScheduleSelectListener applies the opposite styling.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.view.View
import androidx.core.content.ContextCompat
import com.welvilor.foxtrot.binding.StoreSummaryBinding
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setTint
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

internal class AsapSelectListener(
    private val binding: StoreSummaryBinding,
    private val fragment: CheckoutFragment
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.setHasCard(false)
        // When the fragment has no context, the let yields null and the tint list is set to null.
        // The text-colour steps below are skipped in that case.
        binding.rlUnder60Minute.backgroundTintList = fragment.context?.let {
            ContextCompat.getColorStateList(it, R.color.color_black)
        }
        binding.ivTimer.setTint(android.R.color.white)

        fragment.context?.let {
            binding.tvUnderOneHour.setTextColor(ContextCompat.getColor(it, android.R.color.white))
        }
        binding.tvDeliveryBefore.show()
        binding.rlScheduleForLater.backgroundTintList = fragment.context?.let {
            ContextCompat.getColorStateList(it, R.color.bg_light_grey)
        }
        binding.ivSchedule.setTint(R.color.text_color_grey)
        fragment.context?.let {
            binding.tvSchedule.setTextColor(ContextCompat.getColor(it, R.color.text_color_grey))
        }

        binding.tvScheduleTime.hide()
    }
}
