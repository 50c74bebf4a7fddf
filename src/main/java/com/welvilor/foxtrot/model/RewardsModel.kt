/*
 * Maps a rewards response into three nested levels: Rewards holds the balance and status progress,
 * its user field holds a User profile, and that User's userAccount holds a separate account
 * balance with its update time. Every property is nullable with a null default, so callers must
 * null-check each level before reading deeper.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RewardsModel(
    @SerializedName("rewards")
    val rewards: Rewards? = null
) : BaseResponse() {

    /**
     * The keys mix snake_case (earned_through) and camelCase (distanceToStatus), so renaming a
     * Kotlin property is harmless only while its annotation string still matches the server's key
     * exactly.
     */
    data class Rewards(
        @SerializedName("user_id")
        val userId: Int? = null,
        @SerializedName("balance")
        val balance: Double? = null,
        @SerializedName("earned_through")
        val earnedThrough: String? = null,
        @SerializedName("distanceToStatus")
        val distanceToStatus: Double? = null,
        @SerializedName("rewardsThreshold")
        val rewardsThreshold: Int? = null,
        @SerializedName("currentMember")
        val currentMember: Boolean? = null,
        @SerializedName("daysRemaining")
        val daysRemaining: String? = null,
        @SerializedName("user")
        val user: User? = null
    ) : Serializable

    /**
     * Only userAccount nests further; flags such as verified, smsNotifications and vip are typed
     * as Int rather than Boolean, and api_token and preferred_region keep underscores in their
     * Kotlin names.
     */
    data class User(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
        @SerializedName("primaryEmail")
        val primaryEmail: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("dateOfBirth")
        val dateOfBirth: String? = null,
        @SerializedName("verified")
        val verified: Int? = null,
        @SerializedName("api_token")
        val api_token: String? = null,
        @SerializedName("payment_user_id")
        val payment_user_id: String? = null,
        @SerializedName("referralCode")
        val referralCode: String? = null,
        @SerializedName("smsNotifications")
        val smsNotifications: Int? = null,
        @SerializedName("vip")
        val vip: Int? = null,
        @SerializedName("userType")
        val userType: String? = null,
        @SerializedName("preferred_region")
        val preferred_region: Int? = null,
        @SerializedName("userAccount")
        val userAccount: UserAccount? = null
    ) : Serializable

    data class UserAccount(
        @SerializedName("userId")
        val userId: Int? = null,
        @SerializedName("balance")
        val balance: Double? = null,
        @SerializedName("updated_at")
        val updated_at: String? = null
    ) : Serializable
}
