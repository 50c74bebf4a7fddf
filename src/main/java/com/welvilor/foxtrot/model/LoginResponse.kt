/*
 * Carries the "user" object of a login reply as a nullable User.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("user")
    var user: User?
) : BaseResponse() {

}
