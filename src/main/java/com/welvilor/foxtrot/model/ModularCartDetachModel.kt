/*
 * Unwraps a "data" object that holds a cart of type ModularCartModel.Cart.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModularCartDetachModel (
    @SerializedName("data")
    var data: Data?

): BaseResponse() {

    /**
     * Implements java.io.Serializable so the inner data can be passed wherever that interface is
     * required.
     */
    data class Data(
        @SerializedName("cart")
        var cart: ModularCartModel.Cart?
    ): Serializable
}
