/*
 * Wraps a single nullable "result" string on top of BaseResponse.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class DranebexTokenResponse (
    @SerializedName("result")
    var result: String?

): BaseResponse() {
}
