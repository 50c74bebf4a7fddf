/*
 * Gson-mapped model of an events response: EventsModel holds a nullable list of Event, and each
 * Event nests one StoreInformation. All three classes implement Serializable, so the whole object
 * graph can be written with Java serialization.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter here and in the nested classes has a default, so Kotlin generates a
 * no-argument constructor. Gson can then keep these defaults for keys missing from the JSON, but
 * an explicit JSON null still overwrites them with null, so callers must null-check every field.
 */
data class EventsModel(
    @SerializedName("events")
    var eventList: ArrayList<Event>? = null
) : BaseResponse(), Serializable {

    /**
     * Times and out-of-home coordinates stay raw strings and must be parsed before use.
     * storeInformation defaults to an all-default StoreInformation rather than null.
     */
    data class Event(
        @SerializedName("created")
        val created: String? = "",
        @SerializedName("description")
        val description: String? = "",
        @SerializedName("end_datetime")
        val endDatetime: String? = "",
        @SerializedName("event_type")
        val eventType: Int? = 0,
        @SerializedName("headline_asset_app_url")
        val headlineAssetAppUrl: String? = "",
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("is_featured")
        val isFeatured: Boolean? = false,
        @SerializedName("modified")
        val modified: String? = "",
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("out_of_home_address")
        val outOfHomeAddress: String? = "",
        @SerializedName("out_of_home_lat")
        val outOfHomeLat: String? = "",
        @SerializedName("out_of_home_location")
        val outOfHomeLocation: String? = "",
        @SerializedName("out_of_home_lon")
        val outOfHomeLon: String? = "",
        @SerializedName("price")
        val price: String? = "",
        @SerializedName("published")
        val published: Boolean? = false,
        @SerializedName("region")
        val region: Int? = 0,
        @SerializedName("rsvp_url")
        val rsvpUrl: String? = "",
        @SerializedName("sold_out")
        val soldOut: Boolean? = false,
        @SerializedName("start_datetime")
        val startDatetime: String? = "",
        @SerializedName("store_id")
        val storeId: Int? = 0,
        @SerializedName("store_information")
        val storeInformation: StoreInformation? = StoreInformation()
    ):Serializable {

    }

    /**
     * StoreInformation must be Serializable because Event holds it. Without it, serializing an
     * Event would throw NotSerializableException. Its lat and lon are Doubles, unlike Event's
     * string coordinates.
     */
    data class StoreInformation(
        @SerializedName("address")
        val address: String? = "",
        @SerializedName("city")
        val city: String? = "",
        @SerializedName("created")
        val created: String? = "",
        @SerializedName("id")
        val id: Int? = 0,
        @SerializedName("lat")
        val lat: Double? = 0.0,
        @SerializedName("lon")
        val lon: Double? = 0.0,
        @SerializedName("modified")
        val modified: String? = "",
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("phone")
        val phone: String? = "",
        @SerializedName("region")
        val region: Int? = 0,
        @SerializedName("state")
        val state: String? = "",
        @SerializedName("zip5")
        val zip5: String? = ""
    ) : Serializable

}
