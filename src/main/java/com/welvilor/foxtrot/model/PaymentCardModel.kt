/*
 * Gson-mapped payment response with a list of saved cards under "data" and a single card under
 * "payment". Each card carries display fields and a token. Data also holds a nullable default
 * flag, which it exposes through two derived properties.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class PaymentCardModel(
    @SerializedName("data") val card: List<Data>? = null,
    @SerializedName("payment") val payment: Payment? = null
) : BaseResponse() {

    data class Data(
        @SerializedName("obscuredNum") val obscuredNum: String? = null,
        @SerializedName("last4") val last4: String? = null,
        @SerializedName("exMonth") val exMonth: String? = null,
        @SerializedName("exYear") val exYear: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("token") val token: String? = null,
        @SerializedName("default") var default: Boolean? = null
    ) {
        /**
         * Non-null view of default, where null and false both read as false. Setting it writes
         * through to default, so the change shows up when the card is serialized again.
         */
        var isDefaultCard: Boolean
            get() = default == true
            set(value) { default = value }
        /**
         * Read-only view of default that keeps null distinct from false.
         */
        val defaultCard: Boolean? get() = default
    }

    /**
     * Same card fields as Data, without the default flag.
     */
    data class Payment(
        @SerializedName("obscuredNum") val obscuredNum: String? = null,
        @SerializedName("last4") val last4: String? = null,
        @SerializedName("exMonth") val exMonth: String? = null,
        @SerializedName("exYear") val exYear: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("token") val token: String? = null
    )
}
