/*
 * A Serializable subset of the user fields under the same JSON keys; id and vip are non-null Int,
 * so Gson leaves them at 0 when those keys are missing.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserData (
    @SerializedName("id")
    var id: Int,

    @SerializedName("firstName")
    var firstName: String?,

    @SerializedName("lastName")
    var lastName: String?,

    @SerializedName("phone")
    var phone: String?,

    @SerializedName("primaryEmail")
    var primaryEmail: String?,

    @SerializedName("vip")
    var vip: Int

): Serializable
