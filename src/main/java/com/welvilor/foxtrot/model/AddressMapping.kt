/*
 * Maps store and region ids plus coordinates; lat and lon arrive as strings, and any absent key
 * stays null.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class AddressMapping (
    @SerializedName("store_id")
    val storeId: Int? = null,

    @SerializedName("region_id")
    val regionId: Int? = null,

    @SerializedName("lat")
    val lat: String? = null,

    @SerializedName("lon")
    val lon: String? = null

): BaseResponse()
