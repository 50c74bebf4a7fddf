/*
 * Carries the data for one order: the user, the delivery address, payment, delivery options, cart
 * items and the money amounts.
 */
package com.welvilor.foxtrot.model

data class Order(
    val userId: Int,
    val addressId: Int?,
    val address1: String,
    private val address2: String,
    val paymentToken: String,
    val notes: String?,
    val orderType: String,
    val deliveryConfirmation: String,
    val deviceType: String,
    val scheduledDelivery: Boolean,
    val deliveryWindow: DeliveryWindow.Delivery?,
    val contactlessDelivery: Boolean,
    val deliveryShortId: Int,
    val items: List<ModularCartModel.Item>,
    val status: String,
    val subtotal: Double,
    val tax: Double,
    val tipDelivery: String,
    val perksValue: Double,
    val promoValue: Double,
    val giftingValue: Double,
    val creditAmount: Double,
    val total: Double
)
