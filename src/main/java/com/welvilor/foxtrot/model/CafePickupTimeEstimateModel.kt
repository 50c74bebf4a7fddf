/*
 * Gson reads a pickup estimate response into these Serializable classes, and estimate is null when
 * the JSON omits it.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CafePickupTimeEstimateModel(
    @SerializedName("estimate") val estimate: Estimate?
) : BaseResponse(), Serializable {

    override fun toString(): String {
        return "CafePickupTimeEstimateModel(estimate=$estimate)"
    }

    /**
     * start and end are non-null Ints, so if a key is missing Gson leaves it at 0.
     */
    data class Estimate(
        @SerializedName("start") val start: Int,
        @SerializedName("end") val end: Int
    ) : Serializable {

        override fun toString(): String {
            return "Estimate(start=$start, end=$end)"
        }
    }


}
