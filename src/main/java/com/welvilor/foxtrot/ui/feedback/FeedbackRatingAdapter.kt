package com.welvilor.foxtrot.ui.feedback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvilor.foxtrot.model.FeedbackRatingModel
import com.foxtrotco.android.R
import d.j.a.l.a
import d.j.a.l.b_2

class FeedbackRatingAdapter(
    private val feedbackRating: FeedbackRatingModel.Rating
) : b_2() {

    override fun i(): Int {
        return R.layout.item_feedback_rating
    }

    /**
     * Integer division of the span count. With a span count of 6 each item takes 2, so three fit
     * per row.
     */
    override fun j(spanCount: Int, position: Int): Int {
        return spanCount / 3
    }

    override fun c(viewHolder: a, position: Int) {
        bindRatingImage(viewHolder)
        val ratingTextView = viewHolder.e().findViewById<TextView>(R.id.ratingText)
        ratingTextView.text = feedbackRating.description
    }

    private fun bindRatingImage(viewHolder: a) {
        // With no asset the image view is left untouched.
        if(!feedbackRating.asset.isNullOrEmpty()) {
            Glide.with(viewHolder.g())
                .load(feedbackRating.asset)
                .into(viewHolder.e().findViewById<ImageView>(R.id.ratingImage))
        }
    }

    /**
     * Exposes this item's rating under the feedbackRatingId key.
     */
    override fun u(): Map<String, Any?> {
        return mapOf(
            "feedbackRatingId" to feedbackRating.rating
        )
    }

    fun loadRatingImage(view: View, selected: Boolean) {
        // Shows selectedAsset when selected and asset otherwise. Unlike bindRatingImage, there is
        // no empty check here.
        Glide.with(view)
            .load(if(selected) feedbackRating.selectedAsset else feedbackRating.asset)
            .into(view.findViewById<ImageView>(R.id.ratingImage))
    }
}
