/*
 * Describes the JSON response for one aisle as a tree that Gson fills through the @SerializedName
 * keys: the aisle holds groups, each group holds products, and each product holds image assets.
 * Every nested class is also Serializable, so the whole tree can be serialized together.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The only constructor parameter has a default, so Kotlin emits a no-argument constructor and
 * aisle stays null when the response has no "aisle" key.
 */
class AisleModel(
    @SerializedName("aisle")
    val aisle: Aisle? = null
) : BaseResponse(), Serializable {

    /**
     * aisle and category are private, so other code can read only groups, though Gson still fills
     * private fields by reflection.
     */
    data class Aisle(
        @SerializedName("aisle_name")
        private val aisle: String?,
        @SerializedName("category_id")
        private val category: String?,
        @SerializedName("groups")
        val groups: List<Group>?
    ) : Serializable

    data class Group(
        @SerializedName("id")
        private val id: Int,
        @SerializedName("name")
        val name: String?,
        @SerializedName("products")
        val products: List<Product>?,
        @SerializedName("sort")
        private val sort: Int
    ) : Serializable

    /**
     * Only id, assets, hasOffers and title are readable from outside; badges and both prices are
     * private.
     */
    data class Product(
        @SerializedName("id")
        val id: Int,
        @SerializedName("assets")
        val assets: List<Asset>?,
        @SerializedName("badges")
        private val badges: List<Any>?,
        @SerializedName("has_offers")
        val hasOffers: Boolean,
        @SerializedName("sale_price")
        private val salePrice: Double,
        @SerializedName("title")
        val title: String?,
        @SerializedName("unitPrice")
        private val unitPrice: Double
    ) : Serializable

    data class Asset(
        @SerializedName("url")
        val url: String?
    ) : Serializable
}
