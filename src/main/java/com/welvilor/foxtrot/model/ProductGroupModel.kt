/*
 * Models an aisle response for Gson: Aisle holds its assets, preview items and groups, and each
 * Group lists full Product records. Every class here implements Serializable, so the whole tree
 * can pass through Java serialization provided referenced types such as OffersModel.Offers do too.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductGroupModel(
    @SerializedName("aisle")
    var aisle: Aisle? = null
) : BaseResponse(), Serializable {

    /**
     * With no default values there is no no-arg constructor, so Gson sets fields directly: a
     * missing "id" becomes 0 instead of failing, and list fields may come back null.
     */
    data class Aisle(
        @SerializedName("id")
        var id: Int,
        @SerializedName("title")
        var title: String?,
        @SerializedName("subtitle")
        var subtitle: String?,
        @SerializedName("description")
        var description: String?,
        @SerializedName("assets")
        var assets: List<Assets>?,
        @SerializedName("preview")
        var preview: List<Preview>?,
        @SerializedName("groups")
        var groups: List<Group>?
    ): Serializable

    /**
     * Unlike Product, unitPrice is a non-null Double that reads as 0.0 when absent, while
     * salePrice stays nullable.
     */
    data class Preview(
        @SerializedName("id")
        var id: Int,
        @SerializedName("title")
        var title: String?,
        @SerializedName("type")
        var type: Int,
        @SerializedName("unitPrice")
        var unitPrice: Double,
        @SerializedName("assets")
        var assets: List<Assets>?,
        @SerializedName("offers")
        var offers: List<OffersModel.Offers>?,
        @SerializedName("sale_price")
        var salePrice: Double?
    ): Serializable

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; absent
     * keys keep null, and hasOffers stays false.
     */
    data class Product(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("type")
        val type: Int? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("blurb")
        val blurb: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("description2")
        val description2: String? = null,
        @SerializedName("unitPrice")
        val unitPrice: Double? = null,
        @SerializedName("assets")
        val assets: List<Assets>? = null,
        @SerializedName("restricted")
        val restricted: Int? = null,
        @SerializedName("taxPercentage")
        val taxPercentage: Double? = null,
        @SerializedName("limit_per_order")
        val limit_per_order: Int? = null,
        @SerializedName("has_offers")
        val hasOffers: Boolean = false,
        @SerializedName("offers")
        val offers: List<OffersModel.Offers>? = null,
        @SerializedName("sale_price")
        val salePrice: Double? = null
    ): BaseResponse(), Serializable

    /**
     * The sort value is carried as received; nothing here orders groups or products by it.
     */
    data class Group(
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String?,
        @SerializedName("sort")
        var sort:Int,
        @SerializedName("products")
        var products: List<Product>?
    ): Serializable

    /**
     * Shared by the assets lists of Aisle, Preview and Product; sort is likewise stored but never
     * applied in these classes.
     */
    data class Assets(
        @SerializedName("productId")
        var productId: Int,
        @SerializedName("url")
        var url: String?,
        @SerializedName("sort")
        var sort: Int
    ): Serializable

}
