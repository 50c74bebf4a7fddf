/*
 * Gson maps a home-feed JSON body onto these nested data classes: the response holds a list of
 * Explore entries, each pairing an integer element_type with one Element payload. Element can
 * carry Assets, Preview items and a StoreInformation block, and Preview items can carry their own
 * Assets. Each class is Serializable, so a parsed tree can be stored or passed as one object graph
 * through Java serialization. Most fields are nullable with a null default, so a body that omits
 * keys still parses.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because exploreList has a default, Kotlin generates a no-arg constructor that Gson can use, so a
 * body without "explore" yields null rather than an empty list; callers must null-check it before
 * iterating.
 */
data class HomeResponse(
    @SerializedName("explore") val exploreList: ArrayList<Explore>? = null
) : BaseResponse(), Serializable {

    /**
     * The meaning of elementType is not interpreted here; the integer and the element are stored
     * side by side exactly as received.
     */
    data class Explore(
        @SerializedName("element_type") val elementType: Int? = null,
        @SerializedName("element") val element: Element? = null
    ) : Serializable

    /**
     * Element is one wide class whose fields are all optional, so any subset of keys parses into
     * it and absent keys stay null. Most JSON keys are snake_case, but "categoryId" is camelCase
     * and must match exactly or Gson leaves the field null. out_of_home_lat and out_of_home_lon
     * are Strings here, unlike the Double lat and lon in StoreInformation, so callers must parse
     * them before any numeric use.
     */
    data class Element(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("sort") val sort: Int? = null,
        @SerializedName("cta_text") val ctaText: String? = null,
        @SerializedName("hero_background_hex") val heroBackgroundHex: String? = null,
        @SerializedName("teaser_text") val teaserText: String? = null,
        @SerializedName("categoryId") val categoryId: Int? = null,
        @SerializedName("aisle_type") val aisleType: Int? = null,
        @SerializedName("header") val header: String? = null,
        @SerializedName("pre_header") val preHeader: String? = null,
        @SerializedName("text_color_hex") val textColor_hex: String? = null,
        @SerializedName("assets") val assets: List<Assets>? = null,
        @SerializedName("preview") val preview: List<Preview>? = null,
        @SerializedName("headline_asset_app_url") val headlineAssetAppUrl: String? = null,
        @SerializedName("created") val created: String? = null,
        @SerializedName("end_datetime") val endDatetime: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("store_information") val storeInformation: StoreInformation? = null,
        @SerializedName("event_type") val eventType: String? = null,
        @SerializedName("is_featured") val is_featured: String? = null,
        @SerializedName("modified") val modified: String? = null,
        @SerializedName("out_of_home_address") val outOfHomeAddress: String? = null,
        @SerializedName("out_of_home_lat") val outOfHomeLat: String? = null,
        @SerializedName("out_of_home_location") val outofHomeLocation: String? = null,
        @SerializedName("out_of_home_lon") val outOfHomeLon: String? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("published") val published: Boolean? = null,
        @SerializedName("region") val region: Int? = null,
        @SerializedName("rsvp_url") val rsvpUrl: String? = null,
        @SerializedName("sold_out") val soldOut: Boolean? = null,
        @SerializedName("start_datetime") val startDatetime: String? = null,
        @SerializedName("store_id") val storeId: Int? = null,
        @SerializedName("write_url") val write_url: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("ios_storyboard") val ios_storyboard: String? = null,
        @SerializedName("link_to_content") val link_to_content: String? = null,
        @SerializedName("region_id") val region_id: Int? = null,
        @SerializedName("visible") val visible: Boolean? = null
    ) : Serializable

    /**
     * Gson keeps assets in JSON order; sort is stored as received and no ordering is applied here.
     */
    data class Assets(
        @SerializedName("url") val url: String? = null,
        @SerializedName("sort") val sort: Int? = null,
        @SerializedName("webUrl") val webUrl: String? = null
    ) : Serializable

    /**
     * The JSON key "zip5" fills the field named zip; renaming the key without updating the
     * annotation leaves zip null.
     */
    data class StoreInformation(
        @SerializedName("address") val address: String? = null,
        @SerializedName("city") val city: String? = null,
        @SerializedName("created") val created: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("lat") val lat: Double? = null,
        @SerializedName("lon") val lon: Double? = null,
        @SerializedName("modified") val modified: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("region") val region: Int? = null,
        @SerializedName("state") val state: String? = null,
        @SerializedName("zip5") val zip: String? = null
    ) : Serializable

    /**
     * Preview is the only class here whose first five fields are declared non-null with no
     * defaults, so it has no no-arg constructor; only salePrice is declared optional.
     */
    data class Preview(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: Int,
        @SerializedName("unitPrice") val unitPrice: String,
        @SerializedName("assets") val assets: List<Assets>,
        @SerializedName("sale_price") val salePrice: String? = null
    ) : Serializable
}
