/*
 * Gson maps an order status response into a tree of nested classes: OrderStatusModel holds one
 * Order, and each Order holds an OrderStatusTimes and an OrderUser. @SerializedName binds each
 * JSON key to a property, so a property name can differ from its key, as when "id" is read into
 * orderId. Most values, including money amounts and coordinates, stay as nullable strings, and
 * whoever reads them must parse them. Every class is Serializable and overrides toString to print
 * its fields under labels close to the JSON keys.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * order is null when the response has no order object or sends it as null.
 */
data class OrderStatusModel(
    @SerializedName("order") val order: Order?
) : BaseResponse(), Serializable {

    override fun toString(): String {
        return "OrderStatusModel(order=$order)"
    }

    /**
     * Amounts such as subtotal, tax, tip and total are strings, and so are lat and lon, so any
     * arithmetic needs them converted first. The Int and Boolean fields (orderId, storeId,
     * regionId, scheduledDelivery) are not nullable, and when a key is missing Gson leaves them at
     * 0 or false.
     */
    data class Order(

        @SerializedName("id") val orderId: Int,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("deliveryName") val deliveryName: String?,
        @SerializedName("address1") val address1: String?,
        @SerializedName("address2") val address2: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("zip5") val zip5: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("notes") val notes: String?,
        @SerializedName("lat") val lat: String?,
        @SerializedName("lon") val lon: String?,
        @SerializedName("subtotal") val subtotal: String?,
        @SerializedName("tax") val tax: String?,
        @SerializedName("tipDeliveryFee") val tipDeliveryFee: String?,
        @SerializedName("promoValue") val promoValue: String?,
        @SerializedName("perksValue") val perksValue: String?,
        @SerializedName("giftingValue") val giftingValue: String?,
        @SerializedName("creditAmount") val creditAmount: String?,
        @SerializedName("tip") val tip: String?,
        @SerializedName("total") val total: String?,
        @SerializedName("paymentToken") val paymentToken: String?,
        @SerializedName("paymentTransactionId") val paymentTransactionId: String?,
        @SerializedName("promoCode") val promoCode: String?,
        @SerializedName("deliveryProvider") val deliveryProvider: String?,
        @SerializedName("deliveryTrackingId") val deliveryTrackingId: String?,
        @SerializedName("deliveryShortId") val deliveryShortId: String?,
        @SerializedName("deliveryConfirmation") val deliveryConfirmation: String?,
        @SerializedName("deviceType") val deviceType: String?,
        @SerializedName("storeId") val storeId: Int,
        @SerializedName("regionId") val regionId: Int,
        @SerializedName("expressDelivery") val expressDelivery: String?,
        @SerializedName("order_uuid") val orderUuid: String?,
        @SerializedName("scheduledDelivery") val scheduledDelivery: Boolean,
        @SerializedName("contactlessDelivery") val contactlessDelivery: String?,
        @SerializedName("orderType") val orderType: String?,
        @SerializedName("deliveryWindow") val deliveryWindow: String?,
        @SerializedName("customersFirstOrder") val customersFirstOrder: String?,
        @SerializedName("status") val status: OrderStatusTimes?,
        @SerializedName("user") val user: OrderUser?,
    ) : Serializable {

        // The labels follow the JSON keys rather than the property names, as with "id" for orderId
        // and "order_uuid" for orderUuid, and status and user print through their own toString
        // overrides.
        override fun toString(): String {
            return "Order(id=$orderId, user_id=$userId, deliveryName=$deliveryName, address1=$address1, address2=$address2, city=$city, state=$state, zip5=$zip5, phone=$phone, notes=$notes, lat=$lat, lon=$lon, subtotal=$subtotal, tax=$tax, tipDeliveryFee=$tipDeliveryFee, promoValue=$promoValue, perksValue=$perksValue, giftingValue=$giftingValue, creditAmount=$creditAmount, tip=$tip, total=$total, paymentToken=$paymentToken, paymentTransactionId=$paymentTransactionId, promoCode=$promoCode, deliveryProvider=$deliveryProvider, deliveryTrackingId=$deliveryTrackingId, deliveryShortId=$deliveryShortId, deliveryConfirmation=$deliveryConfirmation, v=$deviceType, storeId=$storeId, regionId=$regionId, expressDelivery=$expressDelivery, order_uuid=$orderUuid, scheduledDelivery=$scheduledDelivery, contactlessDelivery=$contactlessDelivery, orderType=$orderType, deliveryWindow=$deliveryWindow, customersFirstOrder=$customersFirstOrder, status=$status, user=$user)"
        }
    }


    /**
     * Here the key "orderId" feeds orderId, while Order reads its own id from "id". status is a
     * numeric code, and each dt timestamp stays as raw text, null when the JSON has none.
     */
    data class OrderStatusTimes(

        @SerializedName("orderId") val orderId: Int,
        @SerializedName("status") val status: Int,
        @SerializedName("dtSubmitted") val dtSubmitted: String?,
        @SerializedName("dtAcknowledged") val dtAcknowledged: String?,
        @SerializedName("dtReadyForDelivery") val dtReadyForDelivery: String?,
        @SerializedName("dtOutForDelivery") val dtOutForDelivery: String?,
        @SerializedName("dtDelivered") val dtDelivered: String?,
        @SerializedName("dtRequested") val dtRequested: String?,
        @SerializedName("dtRequestedEnd") val dtRequestedEnd: String?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("updated_at") val updatedAt: String?

        ) : Serializable {

        /**
         * Output is labeled "Status" instead of the class name, so an Order prints
         * status=Status(...).
         */
        override fun toString(): String {
            return "Status(id=$orderId, status=$status, dtSubmitted=$dtSubmitted, dtAcknowledged=$dtAcknowledged, dtReadyForDelivery=$dtReadyForDelivery, dtOutForDelivery=$dtOutForDelivery, dtDelivered=$dtDelivered, dtRequested=$dtRequested, dtRequestedEnd=$dtRequestedEnd, created_at=$createdAt, updated_at=$updatedAt)"
        }
    }

    /**
     * id falls back to 0 when the key is absent, and vip is read as text, not a Boolean.
     */
    data class OrderUser(

        @SerializedName("id") val id: Int,
        @SerializedName("firstName") val firstName: String?,
        @SerializedName("lastName") val lastName: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("primaryEmail") val primaryEmail: String?,
        @SerializedName("vip") val vip: String?,
    ) : Serializable {

        /**
         * Prints as "User(...)", the form Order's toString shows for its user field.
         */
        override fun toString(): String {
            return "User(id=$id, firstName=$firstName, lastName=$lastName, phone=$phone, primaryEmail=$primaryEmail, vip=$vip)"
        }
    }
}
