/*
 * Holds a Gson-parsed list of feedback ratings. Each Rating has a required integer score and
 * optional asset, selected asset, description and sentiment strings. The list itself stays null
 * when the response has no ratings key.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackRatingModel(
    @SerializedName("ratings")
    val ratings: List<Rating>? = null
) : BaseResponse(), Serializable {

    data class Rating(
        @SerializedName("rating")
        val rating: Int,
        @SerializedName("asset")
        val asset: String? = null,
        @SerializedName("selected_asset")
        val selectedAsset: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("sentiment")
        val sentiment: String? = null
    ) : Serializable
}
