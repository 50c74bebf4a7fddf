/*
 * Gson-mapped response holding a list of categories, each carrying its own aisles, with status and
 * error fields inherited from BaseResponse.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CafePickupAislesModel(
    @SerializedName("categories") var category: List<Category>? = null
): BaseResponse(), Serializable {
    data class Category(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("title") var title: String? = null,
        @SerializedName("aisles") var aisles: List<Aisle>? = null
    ): Serializable
    /**
     * groups is List<Any>, so Gson fills it with generic types, such as maps for objects.
     */
    data class Aisle(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("title") var title: String? = null,
        @SerializedName("active") var active: Boolean = false,
        @SerializedName("groups") var groups: List<Any>? = null
    ): Serializable
}
