/*
 * Describes one line of an order as Gson reads it: @SerializedName binds each property to a JSON
 * key, mixing camelCase keys with snake_case ones such as line_item_total and offer_id, and a
 * property keeps its default when its key is absent. Money figures are Doubles except
 * discountAmount, which stays a nullable String.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderItem(
	@SerializedName("id") var id: Int = 0,
	@SerializedName("orderId") var orderId: Int = 0,
	@SerializedName("productId") var productId: Int = 0,
	@SerializedName("tax") var tax: Double = 0.0,
	@SerializedName("title") var title: String? = null,
	@SerializedName("quantity") var quantity: Int = 0,
	@SerializedName("unitPrice") var unitPrice: Double = 0.0,
	@SerializedName("line_item_total") var lineItemTotal: Double = 0.0,
	@SerializedName("line_item_discounted_total") var lineItemDiscountedTotal: Double = 0.0,
	@SerializedName("discountAmount") var discountAmount: String? = null,
	@SerializedName("discountDescription") var discountDescription: String? = null,
	@SerializedName("offer_id") var offerId: Int = 0,
	@SerializedName("modifiers") var modifiers: List<Modifier>? = null,
	@SerializedName("restricted") var restricted: Int = 0,
	@SerializedName("assetUrl") var assetUrl: String? = null,
	@SerializedName("refunded") var refunded: Boolean = false
) : Serializable {

	/**
	 * Labels the output "Items(" rather than the class name, so log text reads Items(id=…, …), and
	 * lists every constructor property in declaration order.
	 */
	override fun toString(): String {
		return "Items(" +
				"id=$id, " +
				"orderId=$orderId, " +
				"productId=$productId, " +
				"tax=$tax, " +
				"title=$title, " +
				"quantity=$quantity, " +
				"unitPrice=$unitPrice, " +
				"lineItemTotal=$lineItemTotal, " +
				"lineItemDiscountedTotal=$lineItemDiscountedTotal, " +
				"discountAmount=$discountAmount, " +
				"discountDescription=$discountDescription, " +
				"offerId=$offerId, " +
				"modifiers=$modifiers, " +
				"restricted=$restricted, " +
				"assetUrl=$assetUrl, " +
				"refunded=$refunded" +
				")"
	}
}
