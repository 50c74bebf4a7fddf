/*
 * Reads the "orders" array into the Order type that OrderStatusModel also uses.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class ActiveOrderModel(
    @SerializedName("orders")
    var order: List<OrderStatusModel.Order>?

): BaseResponse() {

}
