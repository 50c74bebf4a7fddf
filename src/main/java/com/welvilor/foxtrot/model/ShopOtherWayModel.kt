/*
 * Gson-mapped response whose data key holds an ArrayList of alternative shop entries, each with
 * name, subtitle, asset URL and aisle id.
 */
package com.welvilor.foxtrot.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ShopOtherWayModel(
    @SerializedName("data")
    var data: ArrayList<ShopOtherWay>?,
) : BaseResponse(), Serializable {

    @Keep
    data class ShopOtherWay(
        @SerializedName("name") val name: String,
        @SerializedName("subtitle") val subTitle: String,
        @SerializedName("assetUrl") val assetUrl: String,
        @SerializedName("aisleId") val aisleId: Int
    ) : Serializable
}
