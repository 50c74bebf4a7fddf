/*
 * Handles a tap on the schedule-for-later option: it calls the fragment's setHasCard with true and
 * expands the fragment's sheet. It gives the schedule tile the active styling, with black tint,
 * white icon and text, and the schedule time shown. The under-60-minute tile is greyed out and its
 * delivery-before label hidden. This mirrors AsapSelectListener, so each tap moves the highlight
 * between the two tiles.
 */
package com.welvilor.foxtrot.ui.basket.checkout

import android.view.View
import androidx.core.content.ContextCompat
import com.welvilor.foxtrot.binding.StoreSummaryBinding
import com.welvilor.foxtrot.util.hide
import com.welvilor.foxtrot.util.setTint
import com.welvilor.foxtrot.util.show
import com.foxtrotco.android.R

internal class ScheduleSelectListener(
    private val binding: StoreSummaryBinding,
    private val fragment: CheckoutFragment
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.setHasCard(true)
        // The label is replaced only when the fragment has a non-empty slot text.
        // DeliveryWindowCallback sets that text once slots arrive; before then the label keeps
        // whatever it already shows.
        if (fragment.getScheduleTimeText().isNotEmpty())
            binding.tvScheduleTime.text = fragment.getScheduleTimeText()
        fragment.expandSheet()
        // A null context sets the tint list to null, and the text-colour blocks below are skipped.
        binding.rlUnder60Minute.backgroundTintList = fragment.context?.let {
            ContextCompat.getColorStateList(it, R.color.bg_light_grey)
        }
        binding.ivTimer.setTint(R.color.text_color_grey)

        fragment.context?.let {
            binding.tvUnderOneHour.setTextColor(ContextCompat.getColor(it, R.color.text_color_grey))
        }
        binding.tvDeliveryBefore.hide()
        binding.rlScheduleForLater.backgroundTintList = fragment.context?.let {
            ContextCompat.getColorStateList(it, R.color.color_black)
        }
        binding.ivSchedule.setTint(android.R.color.white)
        fragment.context?.let {
            binding.tvSchedule.setTextColor(ContextCompat.getColor(it, android.R.color.white))
        }

        binding.tvScheduleTime.show()
    }
}
