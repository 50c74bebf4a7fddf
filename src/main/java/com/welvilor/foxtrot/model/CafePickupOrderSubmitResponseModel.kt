/*
 * Holds the JSON reply to a cafe pickup order submission, which Gson fills by the key in each
 * SerializedName annotation. The data object carries a payment token, ids, an order UUID, the
 * ordering user and a status record.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CafePickupOrderSubmitResponseModel(
    @SerializedName("data") val data: Data?,
) : BaseResponse() {

    /**
     * Data, User and Status implement Serializable, so any field type added to them must be
     * serializable too.
     */
    data class Data(
        @SerializedName("paymentToken") val paymentToken: String?,
        @SerializedName("user") val user: User?,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("order_uuid") val orderUuid: String?,
        @SerializedName("store_id") val storeId: Int,
        @SerializedName("region_id") val regionId: Int,
        @SerializedName("status") val status: Status?,
    ) : Serializable

    data class User(
        @SerializedName("id") val id: Int,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("primaryEmail") val primaryEmail: String?,
        @SerializedName("vip") val vip: Int?,
    ) : Serializable

    /**
     * Renaming a property keeps the JSON mapping, since the annotation string alone picks the key
     * read.
     */
    data class Status(
        @SerializedName("orderId") val orderId: Int,
        @SerializedName("status") val status: Int?,
        @SerializedName("dtSubmitted") val dtSubmitted: String?,
        @SerializedName("dtRequested") val dtRequested: String?,
        @SerializedName("dtRequestedEnd") val dtRequestedEnd: String?,
        @SerializedName("created_at") val created_at: String?,
        @SerializedName("updated_at") val updated_at: String?,
    ) : Serializable
}
