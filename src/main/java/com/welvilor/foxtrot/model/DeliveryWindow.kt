/*
 * Maps a delivery-slot response through Gson: a list of Delivery windows and two integer on-demand
 * values, with each window able to produce a trimmed JsonObject of itself.
 */
package com.welvilor.foxtrot.model

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryWindow(
    @SerializedName("delivery")
    var delivery: List<Delivery>? = null,
    @SerializedName("on_demand_delivery")
    var onDemandDelivery: Int = 0,
    @SerializedName("on_demand_pickup")
    var onDemandPickup: Int = 0,
): BaseResponse() {

    data class Delivery(
        @SerializedName("start")
        var start: String? = null,
        @SerializedName("end")
        var end: String? = null,
        @SerializedName("startUTC")
        @Expose
        var startUTC: String? = null,
        @SerializedName("endUTC")
        @Expose
        var endUTC: String? = null,
        @SerializedName("tzIdentifier")
        @Expose
        var tzIdentifier: String? = null,
        var isSelected: Boolean = false
    ) {
        // Serializes only the @Expose fields (UTC window and time zone)
        fun toJsonObject(): JsonObject {
            // The exclusion drops start, end and isSelected, which lack @Expose; a new Gson
            // instance is built on every call.
            val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
            val json = gson.toJson(this, Delivery::class.java)
            // Parsing the string back yields a JsonObject tree instead of text.
            return gson.fromJson(json, JsonObject::class.java)
        }
    }
}
