/*
 * Describes the JSON body of a pickup-order history response so that Gson can fill it by
 * reflection, with @SerializedName binding each JSON key to a property whatever its casing. One
 * top-level object holds a nullable list of orders. Each order nests a user, a status record and
 * its line items, and each item nests its modifiers. Every class here implements Serializable,
 * which Java serialization requires of each object it writes, so the nested objects do not block
 * serializing a response. The classes hold no logic, only fields.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it, which leaves any key missing from the JSON at its default: here a null orders list
 * rather than an empty one, so callers must check for null. Fields declared in BaseResponse are
 * bound by Gson along with orders.
 */
data class CafePickupOrderHistoryModel(
    @SerializedName("orders")
    var orders: List<Order>? = null
) : BaseResponse(), Serializable {
    /**
     * One order. Money fields such as subtotal, tax, tip and total are Doubles that default to
     * 0.0, so a missing amount reads as zero rather than as absent, while strings and nested
     * objects default to null. lat and lon arrive as strings and need parsing before any numeric
     * use. discountDescriptions is List<Any>, so Gson fills it with its own default types: String
     * for text, Double for numbers and maps for JSON objects. The properties are var, so they can
     * be reassigned after parsing.
     */
    data class Order(
        @SerializedName("deliveryFee")
        var deliveryFee: Double = 0.0,
        @SerializedName("paymentTransactionId")
        var paymentTransactionId: String? = null,
        @SerializedName("zip5")
        var zip5: String? = null,
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("lon")
        var lon: String? = null,
        @SerializedName("subtotal")
        var subtotal: Double = 0.0,
        @SerializedName("prediscountSubtotal")
        var prediscountSubtotal: Double = 0.0,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("tip")
        var tip: Double = 0.0,
        @SerializedName("storeId")
        var storeId: Int = 0,
        @SerializedName("orderType")
        var orderType: String? = null,
        @SerializedName("customersFirstOrder")
        var customersFirstOrder: Boolean = false,
        @SerializedName("scheduledDelivery")
        var scheduledDelivery: Boolean = false,
        @SerializedName("perksValue")
        var perksValue: Double = 0.0,
        @SerializedName("deliveryName")
        var deliveryName: String? = null,
        @SerializedName("creditAmount")
        var creditAmount: Double = 0.0,
        @SerializedName("deliveryTrackingId")
        var deliveryTrackingId: String? = null,
        @SerializedName("contactlessDelivery")
        var contactlessDelivery: Boolean = false,
        @SerializedName("tipDeliveryFee")
        var tipDeliveryFee: Double = 0.0,
        @SerializedName("user")
        var user: User? = null,
        @SerializedName("address2")
        var address2: String? = null,
        @SerializedName("tax")
        var tax: Double = 0.0,
        @SerializedName("promoValue")
        var promoValue: Double = 0.0,
        @SerializedName("deliveryShortId")
        var deliveryShortId: String? = null,
        @SerializedName("total")
        var total: Double = 0.0,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("paymentToken")
        var paymentToken: String? = null,
        @SerializedName("giftingValue")
        var giftingValue: Double = 0.0,
        @SerializedName("deviceType")
        var deviceType: String? = null,
        @SerializedName("order_uuid")
        var orderUuid: String? = null,
        @SerializedName("deliveryProvider")
        var deliveryProvider: Int = 0,
        @SerializedName("status")
        var status: Status? = null,
        @SerializedName("discount_descriptions")
        var discountDescriptions: List<Any>? = null,
        @SerializedName("user_id")
        var userId: Int = 0,
        @SerializedName("lat")
        var lat: String? = null,
        @SerializedName("discountAmount")
        var discountAmount: Double = 0.0,
        @SerializedName("total_savings")
        var totalSavings: Double = 0.0,
        @SerializedName("deliveryConfirmation")
        var deliveryConfirmation: Int = 0,
        @SerializedName("address1")
        var address1: String? = null,
        @SerializedName("notes")
        var notes: String? = null,
        @SerializedName("regionId")
        var regionId: Int = 0,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("expressDelivery")
        var expressDelivery: Int = 0,
        @SerializedName("deliveryWindow")
        var deliveryWindow: String? = null,
        @SerializedName("deliveryWindowDescription")
        var deliveryWindowDescription: String? = null,
        @SerializedName("items")
        var items: List<Item>? = null
    ) : Serializable

    /**
     * The user who placed the order. Unlike in Order, its strings default to the empty string, so
     * a missing key gives "" and not null. vip is kept as an Int, not a Boolean.
     */
    data class User(
        @SerializedName("firstName")
        val firstName: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("lastName")
        val lastName: String = "",
        @SerializedName("phone")
        val phone: String = "",
        @SerializedName("primaryEmail")
        val primaryEmail: String = "",
        @SerializedName("vip")
        val vip: Int = 0
    ) : Serializable

    /**
     * The timeline of an order. Each timestamp is kept as the raw JSON string, or "" when the key
     * is absent, so any date parsing is left to callers. status is a numeric code and
     * notifiedDelay is an Int, and this code gives neither value a meaning.
     */
    data class Status(
        @SerializedName("dtRequestedEnd")
        val dtRequestedEnd: String = "",
        @SerializedName("dtAcknowledged")
        val dtAcknowledged: String = "",
        @SerializedName("dtSubmitted")
        val dtSubmitted: String = "",
        @SerializedName("dtRequested")
        val dtRequested: String = "",
        @SerializedName("dtReadyForDelivery")
        val dtReadyForDelivery: String = "",
        @SerializedName("dtOutForDelivery")
        val dtOutForDelivery: String = "",
        @SerializedName("notifiedDelay")
        val notifiedDelay: Int = 0,
        @SerializedName("created_at")
        val createdAt: String = "",
        @SerializedName("orderId")
        val orderId: Int = 0,
        @SerializedName("updated_at")
        val updatedAt: String = "",
        @SerializedName("dtDelivered")
        val dtDelivered: String = "",
        @SerializedName("status")
        val status: Int = 0
    ) : Serializable

    /**
     * One line item. The JSON mixes camelCase keys with snake_case ones such as discount_amount
     * and offer_id, and each is mapped to a camelCase property. The properties are val, so a
     * changed item is made with copy(). modifiers defaults to an empty list when the key is
     * missing. No line total is stored here; for example, quantity 2 at unitPrice 3.5 gives 7.0
     * before tax and discount.
     */
    data class Item(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("productId")
        val productId: Int = 0,
        @SerializedName("quantity")
        val quantity: Int = 0,
        @SerializedName("assetUrl")
        val assetUrl: String = "",
        @SerializedName("tax")
        val tax: Double = 0.0,
        @SerializedName("discount_amount")
        val discountAmount: Double = 0.0,
        @SerializedName("offer_id")
        val offerId: Int = 0,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("restricted")
        val restricted: Int = 0,
        @SerializedName("orderId")
        val orderId: Int = 0,
        @SerializedName("modifiers")
        val modifiers: List<Modifier> = listOf(),
        @SerializedName("unitCost")
        val unitCost: Double = 0.0,
        @SerializedName("unitPrice")
        val unitPrice: Double = 0.0,
        @SerializedName("discount_description")
        val discountDescription: String = ""
    ) : Serializable

    /**
     * A modifier chosen for an item. The JSON key foxtrot_id fills the property named id. inStock
     * is a nullable Boolean that defaults to false, so a missing key reads as false while an
     * explicit JSON null gives null, and callers decide whether to treat the two cases the same.
     */
    data class Modifier(
        @SerializedName("foxtrot_id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("unitPrice")
        val unitPrice: Double = 0.0,
        @SerializedName("in_stock")
        val inStock: Boolean? = false
    ) : Serializable
}
