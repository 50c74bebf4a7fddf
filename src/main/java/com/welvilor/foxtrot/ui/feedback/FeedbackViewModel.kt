/*
 * ViewModel that passes each feedback call straight to FeedbackRepository and returns the
 * repository's LiveData unchanged. Each repository method builds a new resource every time it is
 * called. Calling a method twice therefore gives two separate LiveData objects, so a screen should
 * keep observing the one it already has.
 */
package com.welvilor.foxtrot.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.FeedbackCheckModel
import com.welvilor.foxtrot.model.FeedbackRatingModel
import com.welvilor.foxtrot.model.FeedbackTagsModel
import com.welvilor.foxtrot.model.OrderDetailsModel
import com.welvilor.foxtrot.util.AppPreferences

class FeedbackViewModel(prefUtils: AppPreferences,
                   private val feedbackRepository: FeedbackRepository) : ViewModel() {

    fun getOrder(orderId: String): LiveData<Resource2<FeedbackCheckModel>> = feedbackRepository.getOrder(orderId)

    fun getOrderDetails(orderId: String): LiveData<Resource2<OrderDetailsModel>> {
        return feedbackRepository.getOrderDetails(orderId)
    }

    fun getFeedbackOptions(): LiveData<Resource2<FeedbackRatingModel>> {
        return feedbackRepository.getFeedbackOptions()
    }

    fun getFeedbackTag(ratingId: Int): LiveData<Resource2<FeedbackTagsModel>> {
        return feedbackRepository.getFeedbackTag(ratingId)
    }

    /**
     * Arguments are passed on in the same order, and tags holds the tag ids that become the
     * request's "tags" array.
     */
    fun submitFeedback(orderId: String, rating: Int, tags: List<Int>, additionalFeedback: String): LiveData<Resource2<BaseResponse>> {
        return feedbackRepository.submitFeedback(orderId, rating, tags, additionalFeedback)
    }

}
