/*
 * Describes a response that holds one category whose items reuse the Product shape from
 * AisleModel, along with a nextCursor value.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CafePickupAllItemsModel(
    @SerializedName("category")
    val category: Category? = null
) : BaseResponse(), Serializable {

    /**
     * nextCursor is nullable, so a missing key leaves it null; id, title and itemCount are
     * private.
     */
    data class Category(
        @SerializedName("id")
        private val id: Int,
        @SerializedName("title")
        private val title: String?,
        @SerializedName("items")
        val items: List<AisleModel.Product>?,
        @SerializedName("item_count")
        private val itemCount: Int,
        @SerializedName("next_cursor")
        val nextCursor: Int?
    ) : Serializable
}
