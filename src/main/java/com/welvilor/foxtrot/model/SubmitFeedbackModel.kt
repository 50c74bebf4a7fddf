/*
 * Holds the numeric status Gson reads from the "status" key of a feedback response.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class SubmitFeedbackModel(
	@SerializedName("status") val status: Int? = null
) {
	override fun toString(): String {
		return "SubmitFeedbackModel(id=$status)"
	}
}
