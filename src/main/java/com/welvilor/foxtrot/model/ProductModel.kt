/*
 * Describes the JSON shape of a product response as Gson-mapped Kotlin data classes, where
 * ProductModel wraps one Product that nests a badge, modifier groups, occasions, assets, bundled
 * items, a brand spotlight and offers. Each field binds to its wire key through
 * @field:SerializedName, so the Kotlin name can differ from the JSON key. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor for each class and Gson
 * leaves absent keys at those defaults. Every class implements Serializable, so a parsed tree can
 * go through Java serialization as a whole.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * product defaults to an empty Product, so a response without the "product" key still yields an
 * object whose fields are all at their defaults.
 */
data class ProductModel(

    @field:SerializedName("product")
    var product: Product = Product()
) : BaseResponse(), Serializable {

    /**
     * Most fields are nullable and stay null when their key is absent, but isSelected, hasOffers
     * and perksPrice fall back to false, false and 0.0. The details and recommended_products
     * fields are typed Any, so Gson fills them with generic maps, lists, strings or numbers, and
     * callers must convert them themselves. isSelected is the only var here, so it can be toggled
     * after parsing.
     */
    data class Product(

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("type")
        val type: Int? = null,

        @field:SerializedName("title")
        val title: String? = null,

        @field:SerializedName("subtitle")
        val subtitle: String? = null,

        @field:SerializedName("blurb")
        val blurb: String? = null,

        @field:SerializedName("description")
        val description: String? = null,

        @field:SerializedName("description2")
        val description2: String? = null,

        @field:SerializedName("unitPrice")
        val unitPrice: Double? = null,

        @field:SerializedName("restricted")
        val restricted: Int? = null,

        @field:SerializedName("taxPercentage")
        val taxPercentage: Double? = null,

        @field:SerializedName("taxFlat")
        val taxFlat: Float? = null,

        @field:SerializedName("badge")
        val badge: Badge? = null,

        @field:SerializedName("modifier_groups")
        val modifierGroups: List<ModifierGroup>? = null,

        @field:SerializedName("occasions")
        val occasions: List<Occasions>? = null,

        @field:SerializedName("details")
        val details: Any? = null,

        @field:SerializedName("limit_per_order")
        val limit_per_order: Int? = null,

        @field:SerializedName("brand_spotlight")
        val brandSpotlight: BrandSpotlight? = null,

        @field:SerializedName("assets")
        val assets: List<Assets>? = null,

        @field:SerializedName("bundled_products")
        val bundledProduct: List<BundledProduct>? = null,

        @field:SerializedName("in_stock_for_store")
        val inStockForStore: Boolean? = null,

        @field:SerializedName("visible_in_ios")
        val visible_in_ios: Boolean? = null,

        @field:SerializedName("recommended_products")
        val recommended_products: List<Any>? = null,

        @field:SerializedName("isSelected")
        var isSelected: Boolean = false,

        @field:SerializedName("has_offers")
        val hasOffers:Boolean = false,

        @field:SerializedName("perks_price")
        val perksPrice:Double = 0.0,

        @field:SerializedName("offers")
        val offers:List<OffersModel.Offers>? = null,

        @field:SerializedName("sale_price")
        val salePrice:Double? = null
    ) : Serializable

    /**
     * dataInfo is also typed Any and receives untyped Gson structures; data and displayType are
     * read-only aliases for the two raw fields.
     */
    data class Sections(

        @field:SerializedName("data")
        val dataInfo: Any? = null,

        @field:SerializedName("display_type")
        val display_type: Int? = null
    ) : Serializable {
        val data get() = dataInfo
        val displayType get() = display_type
    }

    /**
     * Holds a list of Sections with an integer template_type, both null when their keys are
     * missing.
     */
    data class Details(

        @field:SerializedName("sections")
        val sections: List<Sections>? = null,

        @field:SerializedName("template_type")
        val template_type: Int? = null
    ) : Serializable

    /**
     * All fields are var and can be edited after parsing; type is a String here, unlike the Int
     * type codes in Product.
     */
    data class DataInfo(

        @field:SerializedName("id")
        var id: Int? = null,

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("type")
        var type: String? = null,

        @field:SerializedName("image_url")
        var image_url: String? = null,

        @field:SerializedName("body")
        var body: String? = null

    ) : Serializable {
        /**
         * Camel-case alias that returns image_url unchanged.
         */
        val imageUrl get() = image_url
    }

    /**
     * sort arrives as a String, so ordering by it without parsing compares text, for example "10"
     * before "2".
     */
    data class Assets(

        @field:SerializedName("productId")
        val productId: Int? = null,

        @field:SerializedName("url")
        val url: String? = null,

        @field:SerializedName("sort")
        val sort: String? = null
    ) : Serializable

    /**
     * minimum and maximum are read from required_minimum and maximum_allowed and default to 0 when
     * absent, so a missing key and an explicit 0 look the same.
     */
    data class ModifierGroup(

        @field:SerializedName("id")
        var id: Int = 0,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("display_name")
        var displayName: String? = null,

        @field:SerializedName("required_minimum")
        var minimum: Int = 0,

        @field:SerializedName("maximum_allowed")
        var maximum: Int = 0,

        @field:SerializedName("free_for_perks")
        var freeForPerks: Boolean = false,

        @field:SerializedName("modifiers")
        var modifiers: List<Modifier>? = null
    ) : Serializable

    /**
     * id is bound to foxtrot_id rather than id, and price to unit_price, with 0.0 and false as
     * defaults for absent price and stock.
     */
    data class Modifier(

        @field:SerializedName("foxtrot_id")
        var id: Int = 0,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("unit_price")
        var price: Double = 0.0,

        @field:SerializedName("in_stock")
        var inStock: Boolean = false
    ) : Serializable

    data class Occasions(

        @field:SerializedName("id")
        var id: Int = 0,

        @field:SerializedName("title")
        var title: String? = null,

    ) : Serializable

    /**
     * unitPrice is a String here while Product.unitPrice is a Double, so it needs parsing before
     * any arithmetic.
     */
    data class BundledProduct(

        @field:SerializedName("id")
        var id: Int = 0,

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("unitPrice")
        var unitPrice: String? = null,

        @field:SerializedName("assets")
        var assets: List<Assets>? = null
    ) : Serializable


    /**
     * created and modified are kept as raw strings with no date parsing.
     */
    data class BrandSpotlight(

        @field:SerializedName("id")
        var id: Int = 0,

        @field:SerializedName("created")
        var created: String? = null,

        @field:SerializedName("modified")
        var modified: String? = null,

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("image_url")
        var image_url: String? = null,

        @field:SerializedName("write_url")
        var write_url: String? = null,

        @field:SerializedName("description")
        var description: String? = null,
    ) : Serializable {
        /**
         * Camel-case alias that returns image_url unchanged.
         */
        val imageUrl get() = image_url
    }


    /**
     * Unlike the other image fields, imageUrl binds image_url directly, so no alias getter is
     * needed.
     */
    data class Badge(

        @field:SerializedName("id")
        var id: Int = 0,

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("image_url")
        var imageUrl: String? = null,

    ) : Serializable

}
