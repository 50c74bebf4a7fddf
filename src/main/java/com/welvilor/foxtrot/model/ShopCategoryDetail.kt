/*
 * Gson-mapped shop category response that nests every part of a category in one Serializable tree.
 * The category holds its aisles. Each aisle holds asset URLs and product previews, and each
 * preview holds its own asset list, so a single parse fills the whole structure.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShopCategoryDetail(
    @SerializedName("category") var category: Category?
) : BaseResponse(), Serializable {

    /**
     * Category header. The v2 and v3 icon fields each come in separate iOS and web variants under
     * distinct JSON keys.
     */
    data class Category(

        @SerializedName("id") var id: Int?,
        @SerializedName("title") var title: String?,
        @SerializedName("visible") var visible: Boolean?,
        @SerializedName("v2_icon_ios") var v2IconIos: String?,
        @SerializedName("v2_icon_web") var v2IconWeb: String?,
        @SerializedName("v3_icon_ios") var v3IconIos: String?,
        @SerializedName("v3_icon_web") var v3IconWeb: String?,
        @SerializedName("subcategoryFilterMenu") var subcategoryFilterMenu: Boolean?,
        @SerializedName("aisles") var aisles: List<Aisles>?
    ) : Serializable

    /**
     * sort, categoryId and aisle_type are non-null Ints, unlike the nullable id. Several Kotlin
     * property names keep the JSON snake_case spelling.
     */
    data class Aisles(

        @SerializedName("id") var id: Int?,
        @SerializedName("title") var title: String?,
        @SerializedName("subtitle") var subtitle: String?,
        @SerializedName("description") var description: String?,
        @SerializedName("sort") var sort: Int,
        @SerializedName("cta_text") var cta_text: String?,
        @SerializedName("hero_background_hex") var hero_background_hex: String?,
        @SerializedName("teaser_text") var teaser_text: String?,
        @SerializedName("categoryId") var categoryId: Int,
        @SerializedName("aisle_type") var aisle_type: Int,
        @SerializedName("header") var header: String?,
        @SerializedName("pre_header") var pre_header: String?,
        @SerializedName("text_color_hex") var text_color_hex: String?,
        @SerializedName("assets") var assets: List<Assets>?,
        @SerializedName("preview") var preview: List<Preview>?
    ) : Serializable

    data class Assets(
        @SerializedName("url") var url: String?
    ) : Serializable

    /**
     * Preview item. Every field except hasOffers has a null default. type and badge are declared
     * as Any, so Gson fills them with its generic mapping of whatever JSON value appears.
     */
    data class Preview(

        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("type") val type: Any? = null,
        @SerializedName("unitPrice") val unitPrice: Double? = null,
        @SerializedName("assets") val assets: List<Assets>? = null,
        @SerializedName("has_offers") val hasOffers: Boolean,
        @SerializedName("badge") val badge: Any? = null,
        @SerializedName("sale_price") val salePrice: Double? = null
    ) : Serializable
}
