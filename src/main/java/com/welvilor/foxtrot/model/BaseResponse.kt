package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

// base response from server
open class BaseResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("errorCode") val errorCode: Int? = null,
    @SerializedName("errorText") val errorText: String? = null
)
