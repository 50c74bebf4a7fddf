/*
 * Maps a response whose "data" key holds an account, or null when that key is absent.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class AccountModel(
    @SerializedName("data")
    var account: Account?

): BaseResponse() {

    class Account {
        @SerializedName("userId")
        private var userId: Int? = null

        /**
         * Balance is the only public field; userId and updatedAt are private and are filled only
         * by Gson's field reflection.
         */
        @SerializedName("balance")
        var balance: Double? = null

        @SerializedName("updated_at")
        private var updatedAt: String? = null
    }
}
