/*
 * Gson maps the order-submission reply into these nested classes. data carries the submitted
 * order's payment, pricing, delivery and contact fields, plus its status record and the ordering
 * user. Every property except Status.orderId is nullable, so readers must null-check each value.
 * Data, Status and User give every property a default, which lets Gson build them through the
 * Kotlin-generated no-arg constructor and keep those defaults for keys the JSON omits.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

/**
 * data is nullable with no default, so a reply without the data key leaves it null, and callers
 * must check it before reading the order.
 */
data class OrderSubmitResponse (
    @SerializedName("data")
    var data: Data?
): BaseResponse() {

    /**
     * Property names match the JSON keys exactly, mixing camelCase and snake_case. Money amounts
     * arrive as Double except total, which is a String and must be parsed before any arithmetic.
     * items and itemsHolder are List<Any>, so Gson fills them with its generic maps, lists,
     * strings and doubles rather than typed items. tip defaults to 0.0 when the key is absent, but
     * an explicit JSON null still overwrites it with null.
     */
    data class Data (
        @SerializedName("paymentToken") val paymentToken: String? = null,
        @SerializedName("user_id") val user_id: Int? = null,
        @SerializedName("order_uuid") val order_uuid: String? = null,
        @SerializedName("storeId") val storeId: Int? = null,
        @SerializedName("regionId") val regionId: Int? = null,
        @SerializedName("subtotal") val subtotal: Double? = null,
        @SerializedName("tax") val tax: Double? = null,
        @SerializedName("tipDeliveryFee") val tipDeliveryFee: Double? = null,
        @SerializedName("perksValue") val perksValue: Double? = null,
        @SerializedName("promoValue") val promoValue: Double? = null,
        @SerializedName("giftingValue") val giftingValue: Double? = null,
        @SerializedName("total") val total: String? = null,
        @SerializedName("orderType") val orderType: String? = null,
        @SerializedName("deliveryProvider") val deliveryProvider: Int? = null,
        @SerializedName("deliveryConfirmation") val deliveryConfirmation: Boolean? = null,
        @SerializedName("deviceType") val deviceType: String? = null,
        @SerializedName("scheduledDelivery") val scheduledDelivery: Boolean? = null,
        @SerializedName("contactlessDelivery") val contactlessDelivery: Boolean? = null,
        @SerializedName("deliveryName") val deliveryName: String? = null,
        @SerializedName("address1") val address1: String? = null,
        @SerializedName("address2") val address2: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("zip5") val zip5: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("lat") val lat: String? = null,
        @SerializedName("lon") val lon: String? = null,
        @SerializedName("notes") val notes: String? = null,
        @SerializedName("promoCode") val promoCode: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("paymentTransactionId") val paymentTransactionId: String? = null,
        @SerializedName("itemsHolder") val itemsHolder: List<Any>? = null,
        @SerializedName("items") val items: List<Any>? = null,
        @SerializedName("deliveryWindow") val deliveryWindow: String? = null,
        @SerializedName("customersFirstOrder") val customersFirstOrder: Boolean? = null,
        @SerializedName("deliveryWindowDescription") val deliveryWindowDescription: String? = null,
        @SerializedName("status") val status: Status? = null,
        @SerializedName("tip") val tip: Double? = 0.0,
        @SerializedName("user") val user: User? = null
    )

    /**
     * Unlike Data, these are var properties. orderId is a non-null Int, so a missing or null key
     * leaves it at 0. status is an integer code, and the timestamps stay unparsed strings that
     * default to empty.
     */
    data class Status (
        @SerializedName("orderId")
        var orderId: Int = 0,
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("dtSubmitted")
        var dtSubmitted: String? = "",
        @SerializedName("dtRequested")
        var dtRequested: String? = "",
        @SerializedName("dtRequestedEnd")
        var dtRequestedEnd: String? = "",
        @SerializedName("created_at")
        var created_at: String? = "",
        @SerializedName("updated_at")
        var updated_at: String? = "",
    )

    /**
     * Holds the ordering user's contact details. vip is read as an Int, not a Boolean, so it keeps
     * whatever number the server sends.
     */
    data class User (
        @SerializedName("id") val id: Int? = null,
        @SerializedName("firstName") val firstName: String? = null,
        @SerializedName("lastName") val lastName: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("primaryEmail") val primaryEmail: String? = null,
        @SerializedName("vip") val vip: Int? = null
    )
}
