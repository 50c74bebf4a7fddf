/*
 * Shows one rating option, with its image and description, as a Groupie item that takes a third of
 * the grid width. The item stores the option's rating in its extras, and loadRatingImage swaps
 * between the normal and the selected image.
 */
package com.welvilor.foxtrot.ui.feedback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.model.FeedbackRatingModel
import com.foxtrotco.android.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class FeedbackRatingAdapter(
    private val feedbackRating: FeedbackRatingModel.Rating
) : Item() {

    override fun getLayout(): Int {
        return R.layout.item_feedback_rating
    }

    /**
     * Integer division, for example spanCount 6 gives 2, which fits three items in a row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 3
    }

    /**
     * The image is loaded first, then the description text is set.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        bindRatingImage(viewHolder)
        val ratingTextView = viewHolder.containerView.findViewById<TextView>(R.id.ratingText)
        ratingTextView.text = feedbackRating.description
    }

    private fun bindRatingImage(viewHolder: GroupieViewHolder) {
        // With no asset the image view is cleared.
        if(!feedbackRating.asset.isNullOrEmpty()) {
            Glide.with(viewHolder.root)
                .load(feedbackRating.asset)
                .into(viewHolder.containerView.findViewById<ImageView>(R.id.ratingImage))
        } else {
            val ratingImageView = viewHolder.containerView.findViewById<ImageView>(R.id.ratingImage)
            // Clearing the Glide request stops an earlier load for a recycled view from filling it
            // later.
            Glide.with(viewHolder.root).clear(ratingImageView)
            ratingImageView.setImageDrawable(null)
        }
    }

    /**
     * Exposes the option's rating under "feedbackRatingId" through Groupie's extras map.
     */
    override fun getExtras(): Map<String, Any?> {
        return mapOf(
            "feedbackRatingId" to feedbackRating.rating
        )
    }

    /**
     * Uses selectedAsset when selected is true and asset otherwise. The view passed in must
     * contain ratingImage.
     */
    fun loadRatingImage(view: View, selected: Boolean) {
        Glide.with(view)
            .load(if(selected) feedbackRating.selectedAsset else feedbackRating.asset)
            .into(view.findViewById<ImageView>(R.id.ratingImage))
    }
}
