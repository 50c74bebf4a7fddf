/*
 * Groupie grid item that shows one feedback tag's text in a quick-select chip. bind only sets the
 * text, and the selected or unselected styling is applied separately through setSelected.
 */
package com.welvilor.foxtrot.ui.feedback

import android.view.View
import android.widget.TextView
import com.welvilor.foxtrot.model.FeedbackTagsModel
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class FeedbackTagItem(private val feedbackTag: FeedbackTagsModel.Tag): Item() {

    /**
     * bind never calls this, so the caller must apply selection again after a row is bound. true
     * gives a black background with white text, and false gives light gray with black text.
     */
    fun setSelected(view: View, selected: Boolean) {
        view.findViewById<TextView>(R.id.quickSelectText).apply {
            if (selected) {
                setBackgroundResource(R.drawable.bg_black_square_round_corner)
                setTextColor(view.resources.getColor(R.color.color_white))
            } else {
                setBackgroundResource(R.drawable.bg_light_gray_square_round_corner_4)
                setTextColor(view.resources.getColor(R.color.color_black))
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_feedback_tag

    /**
     * Takes half of the grid's columns, so two tags share a row. For example, 4 columns gives a
     * span of 2.
     */
    override fun getSpanSize(maxColumn: Int, pos: Int): Int {
        return maxColumn / 2
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.containerView.findViewById<TextView>(R.id.quickSelectText).text = feedbackTag.tag
    }

    /**
     * Exposes the tag id under "feedbackTagId" so click handlers can read it without the model.
     */
    fun toMap(): Map<String, Any> {
        return mapOf("feedbackTagId" to feedbackTag.id)
    }
}
