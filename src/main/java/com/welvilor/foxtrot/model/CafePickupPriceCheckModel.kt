/*
 * Holds a parsed price-check reply. Gson maps the JSON keys onto one nullable product, which
 * carries a unit price, an optional sale price and an optional list of modifier ids.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CafePickupPriceCheckModel(
    @SerializedName("product")
    val product: PriceCheckProduct?
): BaseResponse(), Serializable {

    data class PriceCheckProduct(
        @SerializedName("product_id")
        val productId: Int,
        @SerializedName("unit_price")
        val unitPrice: Double,
        @SerializedName("sale_price")
        val salePrice: Double?,
        @SerializedName("modifiers")
        val modifiers: List<Int>?
    ): Serializable

}
