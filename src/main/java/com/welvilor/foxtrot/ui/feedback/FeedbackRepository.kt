/*
 * Wraps each feedback-related FoxtrotApi request in a NetworkBoundResource and returns that
 * resource's LiveData of Resource2, so callers observe every request through one wrapper type.
 * Each method builds a new anonymous subclass whose only override is createCall, which issues a
 * single request built from the method's arguments. asLiveData is called right after the resource
 * is constructed. Nothing is kept between calls except the executors and the API client passed to
 * the constructor, and appExecutors is handed to every resource.
 */
package com.welvilor.foxtrot.ui.feedback

import androidx.lifecycle.LiveData
import com.welvilor.foxtrot.api.ApiResponse
import com.welvilor.foxtrot.api.AppExecutors
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.NetworkBoundResource
import com.welvilor.foxtrot.api.Resource2
import com.welvilor.foxtrot.model.BaseResponse
import com.welvilor.foxtrot.model.FeedbackCheckModel
import com.welvilor.foxtrot.model.FeedbackRatingModel
import com.welvilor.foxtrot.model.FeedbackTagsModel
import com.welvilor.foxtrot.model.OrderDetailsModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class FeedbackRepository(private val appExecutors: AppExecutors,
                         private val webServiceInterface: FoxtrotApi) {

    /**
     * Asks the server about feedback for the given order through checkOrderFeedback, so the result
     * is a FeedbackCheckModel rather than the order's contents.
     */
    fun getOrder(orderId: String): LiveData<Resource2<FeedbackCheckModel>> {
        return object : NetworkBoundResource<FeedbackCheckModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<FeedbackCheckModel>> {
                return webServiceInterface.checkOrderFeedback(orderId)
            }
        }.asLiveData()
    }

    fun getOrderDetails(order_id: String): LiveData<Resource2<OrderDetailsModel>> {
        return object : NetworkBoundResource<OrderDetailsModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<OrderDetailsModel>> {
                return webServiceInterface.getOrder(order_id)
            }
        }.asLiveData()
    }

    fun getFeedbackOptions(): LiveData<Resource2<FeedbackRatingModel>> {
        return object : NetworkBoundResource<FeedbackRatingModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<FeedbackRatingModel>> {
                return webServiceInterface.getFeedbackRatings()
            }
        }.asLiveData()
    }

    /**
     * Tags are requested for one rating id, so a different rating needs a new call and a new
     * LiveData.
     */
    fun getFeedbackTag(ratingId: Int): LiveData<Resource2<FeedbackTagsModel>> {
        return object : NetworkBoundResource<FeedbackTagsModel>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<FeedbackTagsModel>> {
                return webServiceInterface.getFeedbackTags(ratingId)
            }
        }.asLiveData()
    }

    /**
     * The JSON body is assembled inside createCall from the captured arguments. For rating 4 and
     * tags [2, 7] it is {"rating":4,"tags":[2,7],"additional_feedback":...}, and an empty tag list
     * still sends "tags":[].
     */
    fun submitFeedback(orderId: String, rating: Int, tags: List<Int>, additionalFeedback: String): LiveData<Resource2<BaseResponse>> {
        return object : NetworkBoundResource<BaseResponse>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<BaseResponse>> {
                val feedbackObj = JsonObject()
                feedbackObj.addProperty("rating", rating)
                val jsonArray = JsonArray()
                tags.forEach {
                    jsonArray.add(it)
                }
                feedbackObj.add("tags", jsonArray)
                feedbackObj.addProperty("additional_feedback", additionalFeedback)
                return webServiceInterface.submitOrderFeedback(orderId, feedbackObj)
            }
        }.asLiveData()
    }
}
