package com.welvilor.foxtrot.model

/**
 * A basket order as checkout builds it (positional, in this order) and CheckOutRepository.submitOrder
 * sends it to POST v5/orders-v2. The server prices the order from the user's open cart, so the money
 * fields are what the client knew, not what is charged.
 */
data class OrderModel(
    val userId: Int,
    val addressId: Int,
    val address1: String,
    val address2: String?,
    val paymentToken: String,
    val notes: String?,
    val orderType: String,
    val deliveryShortId: String,
    val deviceType: String,
    val isScheduledDelivery: Boolean,
    val deliveryWindow: DeliveryWindow.Delivery?,
    val contactlessDelivery: Boolean,
    val deliveryConfirmation: Int,
    val items: List<ModularCartModel.Item>,
    val status: String,
    val subtotal: Double,
    val tax: Double,
    val tipType: String,
    val perksValue: Double,
    val promoValue: Double,
    val giftingValue: Double,
    val tipDelivery: Double,
    val creditAmount: Double,
    val total: Double = subtotal + tax + tipDelivery - perksValue - promoValue + giftingValue - creditAmount
)
