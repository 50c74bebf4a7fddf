/*
 * Describes a Gson-parsed list of shop categories, each with icons split by version and platform,
 * a visibility flag and an untyped aisles list.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopCategories(
    @SerializedName("categories")
    val categories: ArrayList<Category>? = null
) : BaseResponse(), Serializable {

    /**
     * visible is the only non-nullable field and has no default, so every Category built in Kotlin
     * must pass it. Because aisles is List<Any?>, its elements arrive as whatever generic types
     * Gson produces and need casting before use.
     */
    data class Category(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("visible")
        val visible: Boolean,
        @SerializedName("v2_icon_ios")
        val v2IconIos: String? = null,
        @SerializedName("v2_icon_web")
        val v2IconWeb: String? = null,
        @SerializedName("v3_icon_ios")
        val v3IconIos: String? = null,
        @SerializedName("v3_icon_web")
        val v3IconWeb: String? = null,
        @SerializedName("subcategoryFilterMenu")
        val subcategoryFilterMenu: Boolean? = null,
        @SerializedName("aisles")
        val aisles: List<Any?>? = null
    ) : Serializable
}
