/*
 * Describes the Gson-parsed reply to a feedback check: an optional feedback object with two flags,
 * exists and expired, on top of the fields BaseResponse contributes.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackCheckModel(
    @SerializedName("feedback")
    val feedback: FeedbackCheck? = null
) : BaseResponse(), Serializable {

    data class FeedbackCheck(
        @SerializedName("exists")
        val exists: Boolean,
        @SerializedName("expired")
        val expired: Boolean
    ) : Serializable
}
