/*
 * Maps a user profile in which every field is defaulted and most are nullable; verified,
 * smsNotifications and vip arrive as integers rather than booleans.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so Gson keeps
 * signupPlatform as "android" when the key is absent and writes it out when serializing.
 */
data class User(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("primaryEmail")
    var primaryEmail: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,

    @SerializedName("verified")
    val verified: Int? = null,

    @SerializedName("api_token")
    val apiToken: String? = null,

    @SerializedName("payment_user_id")
    val paymentUserId: String? = null,

    @SerializedName("referralCode")
    val referralCode: String? = null,

    @SerializedName("smsNotifications")
    val smsNotifications: Int? = null,

    @SerializedName("vip")
    val vip: Int? = null,

    @SerializedName("userType")
    val userType: String? = null,

    @SerializedName("preferred_region")
    var preferredRegion: Int? = null,

    @SerializedName("preferred_pickup_store")
    var preferredPickupStore: Int? = null,

    @SerializedName("signup_platform")
    var signupPlatform: String = "android"
)
