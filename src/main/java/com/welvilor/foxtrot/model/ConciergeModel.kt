/*
 * Gson-mapped response whose JSON "status" value lands in the property named id.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class ConciergeModel(
    @SerializedName("status") val id: Int? = null
)
