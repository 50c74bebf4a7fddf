/*
 * Gift card order data: sender and recipient names, style, amount, payment token, message, device
 * type and recipient email.
 */
package com.welvilor.foxtrot.model

data class GiftCard(
    val senderName: String,
    val recipientName: String,
    val cardStyle: Int,
    val value: Double,
    val paymentToken: String,
    val cardMessage: String,
    val deviceType:String,
    val recipientEmail: String
)
