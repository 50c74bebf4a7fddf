/*
 * Gson-mapped availability reply, nested as store then cafe: an open flag plus the seconds until
 * opening and until closing.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CafeStoreAvailableModel (
    @SerializedName("store") var store: Store?
): BaseResponse(), Serializable {
    data class Store (
        @SerializedName("cafe") var cafe: Cafe?
    ): Serializable

    /**
     * All fields have defaults, so Gson's no-arg construction keeps false and 0 for absent keys.
     */
    data class Cafe(
        @SerializedName("available") var available: Boolean = false,
        @SerializedName("seconds_until_open") var secondsUntilOpen: Long = 0,
        @SerializedName("seconds_until_close") var secondsUntilClose: Long = 0,
    ): Serializable
}
