/*
 * Holds a parsed order-history reply. Gson maps the JSON "orders" array onto Order objects, each
 * with its address, money amounts, delivery details, line items, status timestamps and the user
 * who placed it. Data runs one way, from the response down through Order to Item to Modifier, with
 * one User and one Status attached to each Order. Every nested type implements Serializable, so a
 * whole response graph can go through Java serialization. Order and Status override toString to
 * print fields under JSON key names such as user_id and created_at.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderHistoryResponse : BaseResponse(), Serializable {
    /**
     * Gson sets this field reflectively after the no-argument constructor runs, so the val still
     * receives the parsed list despite its null initializer. A reply with no "orders" key leaves
     * it null, and an empty array gives an empty list.
     */
    @SerializedName("orders")
    val orders: List<Order>? = null

    /**
     * One past order. Amounts such as subtotal, tax and total are kept as text while tip is a
     * Double, so any arithmetic must parse the strings first. Gson's default handling creates a
     * class that has no no-argument constructor without running that constructor. A missing "id"
     * therefore leaves 0 and a missing "scheduledDelivery" leaves false instead of failing.
     */
    data class Order(
        @SerializedName("id")
        val id: Int,
        @SerializedName("user_id")
        val userId: String?,
        @SerializedName("deliveryName")
        val deliveryName: String?,
        @SerializedName("address1")
        val address1: String?,
        @SerializedName("address2")
        val address2: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("zip5")
        val zip5: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("notes")
        val notes: String?,
        @SerializedName("lat")
        val lat: String?,
        @SerializedName("lon")
        val lon: String?,
        @SerializedName("subtotal")
        val subtotal: String?,
        @SerializedName("tax")
        val tax: String?,
        @SerializedName("tipDeliveryFee")
        val tipDeliveryFee: String?,
        @SerializedName("promoValue")
        val promoValue: String?,
        @SerializedName("perksValue")
        val perksValue: String?,
        @SerializedName("giftingValue")
        val giftingValue: String?,
        @SerializedName("creditAmount")
        val creditAmount: String?,
        @SerializedName("tip")
        val tip: Double?,
        @SerializedName("total")
        val total: String?,
        @SerializedName("paymentToken")
        val paymentToken: String?,
        @SerializedName("paymentTransactionId")
        val paymentTransactionId: String?,
        @SerializedName("promoCode")
        val promoCode: String?,
        @SerializedName("deliveryProvider")
        val deliveryProvider: String?,
        @SerializedName("deliveryTrackingId")
        val deliveryTrackingId: String?,
        @SerializedName("deliveryShortId")
        val deliveryShortId: String?,
        @SerializedName("deliveryConfirmation")
        val deliveryConfirmation: String?,
        @SerializedName("deviceType")
        val deviceType: String?,
        @SerializedName("storeId")
        val storeId: String?,
        @SerializedName("regionId")
        val regionId: String?,
        @SerializedName("expressDelivery")
        val expressDelivery: String?,
        @SerializedName("order_uuid")
        val orderUuid: String?,
        @SerializedName("scheduledDelivery")
        val scheduledDelivery: Boolean,
        @SerializedName("contactlessDelivery")
        val contactlessDelivery: String?,
        @SerializedName("orderType")
        val orderType: String?,
        @SerializedName("deliveryWindow")
        val deliveryWindow: String?,
        @SerializedName("customersFirstOrder")
        val customersFirstOrder: String?,
        @SerializedName("deliveryWindowDescription")
        val deliveryWindowDescription: String?,
        @SerializedName("items")
        val items: List<Item?>?,
        @SerializedName("status")
        val status: Status?,
        @SerializedName("user")
        val user: User?
    ) : Serializable {
        // Replaces the generated toString so that fields print under their JSON names, such as
        // user_id and order_uuid. Nested items, status and user print through their own toString,
        // and a null list or object prints as "null".
        override fun toString(): String {
            return "OrderHistory(id=$id, user_id=$userId, deliveryName=$deliveryName, " +
                    "address1=$address1, address2=$address2, city=$city, state=$state, " +
                    "zip5=$zip5, phone=$phone, notes=$notes, lat=$lat, lon=$lon, " +
                    "subtotal=$subtotal, tax=$tax, tipDeliveryFee=$tipDeliveryFee, " +
                    "promoValue=$promoValue, perksValue=$perksValue, giftingValue=$giftingValue, " +
                    "creditAmount=$creditAmount, tip=$tip, total=$total, paymentToken=$paymentToken, " +
                    "paymentTransactionId=$paymentTransactionId, promoCode=$promoCode, deliveryProvider=$deliveryProvider, deliveryTrackingId=$deliveryTrackingId, " +
                    "deliveryShortId=$deliveryShortId, deliveryConfirmation=$deliveryConfirmation, deviceType=$deviceType, " +
                    "storeId=$storeId, regionId=$regionId, expressDelivery=$expressDelivery, " +
                    "order_uuid=$orderUuid, scheduledDelivery=$scheduledDelivery, contactlessDelivery=$contactlessDelivery, " +
                    "orderType=$orderType, deliveryWindow=$deliveryWindow, customersFirstOrder=$customersFirstOrder, " +
                    "deliveryWindowDescription=$deliveryWindowDescription, items=$items, status=$status, user=$user)"
        }
    }

    /**
     * The user embedded in each order; vip arrives as text rather than as a Boolean.
     */
    data class User(
        @SerializedName("id")
        val id: Int,
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("primaryEmail")
        val primaryEmail: String?,
        @SerializedName("vip")
        val vip: String?
    ): Serializable

    /**
     * Processing state of an order. status is a numeric code, and each dt field is a timestamp
     * string kept unparsed and left null when the reply omits it. Because the derived getters fall
     * back to dtSubmitted, they return null only when both fields they read are null.
     */
    data class Status(
        @SerializedName("orderId")
        val orderId: String?,
        @SerializedName("status")
        val status: Int,
        @SerializedName("dtSubmitted")
        val dtSubmitted: String?,
        @SerializedName("dtAcknowledged")
        val dtAcknowledged: String?,
        @SerializedName("dtReadyForDelivery")
        val dtReadyForDelivery: String?,
        @SerializedName("dtOutForDelivery")
        val dtOutForDelivery: String?,
        @SerializedName("dtDelivered")
        val dtDelivered: String?,
        @SerializedName("dtRequested")
        val dtRequested: String?,
        @SerializedName("dtRequestedEnd")
        val dtRequestedEnd: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("updated_at")
        val updatedAt: String?
    ): Serializable {
        /** When a delivery arrived; an order not yet delivered gives its submission time. */
        val deliveryTime: String? get() = dtDelivered ?: dtSubmitted

        /** When a pickup order was ready; an order not yet ready gives its submission time. */
        val pickupTime: String? get() = dtReadyForDelivery ?: dtSubmitted

        /**
         * Prints only the constructor fields, so the derived deliveryTime and pickupTime do not
         * appear; created_at and updated_at keep their JSON names.
         */
        override fun toString(): String {
            return  "Status(orderId=$orderId, status=$status, dtSubmitted=$dtSubmitted, " +
                    "dtAcknowledged=$dtAcknowledged, dtReadyForDelivery=$dtReadyForDelivery, dtOutForDelivery=$dtOutForDelivery, " +
                    "dtDelivered=$dtDelivered, dtRequested=$dtRequested, dtRequestedEnd=$dtRequestedEnd, " +
                    "created_at=$createdAt, updated_at=$updatedAt)"
        }
    }

    /**
     * A line item of an order. unitPrice is text while quantity is an Int, so a line total such as
     * quantity 3 at "2.50" needs the string parsed first, giving 7.50. modifiers allows both a
     * null list and null entries, and callers must handle both.
     */
    data class Item(
        @SerializedName("id")
        val id: Int,
        @SerializedName("orderId")
        val orderId: Int,
        @SerializedName("productId")
        val productId: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("dtOutForDelivery")
        val dtOutForDelivery: String?,
        @SerializedName("modifiers")
        val modifiers: List<Modifier?>?,
        @SerializedName("unitPrice")
        val unitPrice: String?,
        @SerializedName("restricted")
        val restricted: Int,
        @SerializedName("assetUrl")
        val assetUrl: String?
    ): Serializable {
        override fun toString(): String {
            return "Item(id=$id, status=$orderId, productId=$productId, title=$title, " +
                    "quantity=$quantity, dtOutForDelivery=$dtOutForDelivery, modifiers=$modifiers, " +
                    "unitPrice=$unitPrice, restricted=$restricted, assetUrl=$assetUrl)"
        }
    }

    /**
     * An add-on attached to one order item, linked back by orderId and orderItemId. Unlike Item,
     * its unitPrice is a nullable Double, so a missing price reads as null rather than being
     * parsed from text.
     */
    data class Modifier(
        @SerializedName("id")
        val id: Int,
        @SerializedName("modifierId")
        val modifierId: Int,
        @SerializedName("orderId")
        val orderId: Int,
        @SerializedName("orderItemId")
        val orderItemId: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("unitPrice")
        val unitPrice: Double?
    ): Serializable
}
