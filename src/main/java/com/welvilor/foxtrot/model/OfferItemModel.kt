/*
 * Describes an offer response for Gson, which maps each @SerializedName key onto a property and
 * nests item, asset and tax objects inside one Offers record. Each nested type is Serializable,
 * because Java serialization of an OfferItemModel walks the whole object graph. Prices, tax values
 * and datetimes stay raw strings for callers to parse.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * calls. A response without an "offers" key therefore yields an Offers with every nullable field
 * null. Gson sets fields by reflection, so a JSON null can still reach the non-null offers
 * property.
 */
data class OfferItemModel(
    @SerializedName("offers")
    var offers: Offers = Offers()
) : BaseResponse(), Serializable {
    /**
     * availabilityStatus and soldOut are the only non-nullable fields, and they become "" and
     * false when their keys are missing. offersItems and redeemableItems stay null, not empty,
     * when absent.
     */
    data class Offers(
        @SerializedName("id")
        val id: Int?=null,
        @SerializedName("title")
        val title: String?=null,
        @SerializedName("subtitle")
        val subtitle: String?=null,
        @SerializedName("asset_url")
        val assetUrl: String?=null,
        @SerializedName("channels")
        val channels: String?=null,
        @SerializedName("terms_and_conditions")
        val termsAndConditions: String?=null,
        @SerializedName("internal_offer")
        val internalOffer: Boolean?=null,
        @SerializedName("global_usage_count")
        val globalUsageCount: Int?=null,
        @SerializedName("global_usage_limit")
        val globalUsageLimit: Int?=null,
        @SerializedName("user_usage_limit")
        val userUsageLimit: Int?=null,
        @SerializedName("user_account_type")
        val userAccountType: String?=null,
        @SerializedName("description")
        val description: String?=null,
        @SerializedName("offer_type")
        val offerType: String?=null,
        @SerializedName("offers_items")
        val offersItems: List<OffersItem>?=null,
        @SerializedName("redeemable_items")
        val redeemableItems: List<RedeemableItems>?=null,
        @SerializedName("start_datetime")
        val startDateTime: String?=null,
        @SerializedName("end_datetime")
        val endDateTime: String?=null,
        @SerializedName("availability_status")
        val availabilityStatus : String="",
        @SerializedName("sold_out")
        val soldOut : Boolean=false
    ) : Serializable
    /**
     * The price key is read exactly as "unitPrice", unlike the snake_case keys beside it.
     * brandSpotlight, details and bundledProducts are untyped, so Gson fills them with its generic
     * maps, lists, strings and Double numbers. type becomes 1 when its key is missing.
     */
    data class OffersItem(
        @SerializedName("id")
        val id: Int?=null,
        @SerializedName("app_item_type")
        val appItemType: Int?=null,
        @SerializedName("type")
        val type: Int =1,
        @SerializedName("title")
        val title: String?=null,
        @SerializedName("blurb")
        val blurb: String?=null,
        @SerializedName("description")
        val description: String?=null,
        @SerializedName("unitPrice")
        val unitPrice: String?=null,
        @SerializedName("sale_price")
        val salePrice: String?=null,
        @SerializedName("restricted")
        val restricted: Int?=null,
        @SerializedName("assets")
        val assets: List<Asset>?=null,
        @SerializedName("tax")
        val tax: Tax?=null,
        @SerializedName("visible_in_ios")
        val visibleInIos: Boolean?=null,
        @SerializedName("brand_spotlight")
        val brandSpotlight: Any?=null,
        @SerializedName("details")
        val details: List<Any?>?=null,
        @SerializedName("bundled_products")
        val bundledProducts: List<Any?>?=null,
        @SerializedName("limit_per_order")
        val limitPerOrder: Int?=null,
    ) : Serializable
    /**
     * Same keys as OffersItem without brandSpotlight, details or bundledProducts; type likewise
     * defaults to 1.
     */
    data class RedeemableItems(
        @SerializedName("id")
        val id: Int?=null,
        @SerializedName("app_item_type")
        val appItemType: Int?=null,
        @SerializedName("type")
        val type: Int=1,
        @SerializedName("title")
        val title: String?=null,
        @SerializedName("blurb")
        val blurb: String?=null,
        @SerializedName("description")
        val description: String?=null,
        @SerializedName("unitPrice")
        val unitPrice: String?=null,
        @SerializedName("sale_price")
        val salePrice: String?=null,
        @SerializedName("restricted")
        val restricted: Int?=null,
        @SerializedName("assets")
        val assets: List<Asset>?=null,
        @SerializedName("tax")
        val tax: Tax?=null,
        @SerializedName("visible_in_ios")
        val visibleInIos: Boolean?=null,
        @SerializedName("limit_per_order")
        val limitPerOrder: Int?=null,
    ) : Serializable
    /**
     * Both fields are nullable, so an asset may arrive without a productId or url.
     */
    data class Asset(
        @SerializedName("productId")
        val productId: Int?=null,
        @SerializedName("url")
        val url: String?=null
    ) : Serializable

    /**
     * Both values arrive as strings and either may be null, so a caller computing tax must parse
     * them and handle the missing one.
     */
    data class Tax(
        @SerializedName("flat")
        val flat: String?=null,
        @SerializedName("percentage")
        val percentage: String?=null
    ) : Serializable
}
