/*
 * Gson-mapped response that reports whether items were removed, with the removed items left
 * untyped.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChangeStore(
    @SerializedName("were_items_removed") var wereItemsRemoved: Boolean = false,
    @SerializedName("items_removed") var itemsRemoved : Any?= null
): BaseResponse() {

    /**
     * Shape of one removed entry. Because itemsRemoved is typed Any?, Gson fills it with generic
     * maps or lists rather than this class.
     */
    data class ItemsRemoved(@SerializedName("id") var id: Int = 0,
                   @SerializedName("title") var title: String? = null) : Serializable
}
