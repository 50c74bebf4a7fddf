/*
 * Describes a response listing offers, each offer being a flat set of Gson-mapped fields for
 * title, image, channels, usage limits, schedule and availability.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can use, and offers is null when the key is absent.
 */
data class OffersModel(
    @SerializedName("offers")
    val offers: ArrayList<Offers>? = null
) : BaseResponse(), Serializable {

    /**
     * Every parameter also has a default here, so keys missing from the JSON keep those defaults.
     * availabilityStatus and soldOut are the only non-nullable fields, and the start and end times
     * stay raw strings.
     */
    data class Offers(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("asset_url")
        val assetUrl: String? = null,
        @SerializedName("channels")
        val channels: String? = null,
        @SerializedName("terms_and_conditions")
        private val termsAndConditions: String? = null,
        @SerializedName("internal_offer")
        private val internalOffer: Boolean? = null,
        @SerializedName("global_usage_count")
        private val globalUsageCount: Int? = null,
        @SerializedName("global_usage_limit")
        private val globalUsageLimit: Int? = null,
        @SerializedName("user_usage_limit")
        private val userUsageLimit: Int? = null,
        @SerializedName("user_account_type")
        private val userAccountType: String? = null,
        @SerializedName("description")
        private val description: String? = null,
        @SerializedName("offer_type")
        private val offerType: String? = null,
        @SerializedName("start_datetime")
        val startDateTime: String? = null,
        @SerializedName("end_datetime")
        val endDateTime: String? = null,
        @SerializedName("availability_status")
        val availabilityStatus: String = "",
        @SerializedName("sold_out")
        val soldOut: Boolean = false
    ) : Serializable
}
