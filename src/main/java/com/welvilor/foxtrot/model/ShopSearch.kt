/*
 * Models a search response as Gson reads it: a time value and a results object that carries a
 * source string, a list of aisles and a list of products. Each type is a data class whose
 * parameters are all nullable or defaulted, so Kotlin gives it a no-argument constructor and any
 * key missing from the JSON keeps its default.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class ShopSearch(
    @field:SerializedName("time")
    val time : Int? = null,
    @field:SerializedName("results")
    val results : Results? = null
) : BaseResponse(){
    /**
     * The aisles and products lists are separate and either is null when its key is absent, so
     * callers must check both before iterating.
     */
    data class Results(
        @field:SerializedName("source")
        val source : String? = null,
        @field:SerializedName("aisles")
        val aisles : List<Aisles>? = null,
        @field:SerializedName("products")
        val products : List<Products>? = null
    )

    /**
     * The image address uses the JSON key asset_url, and its property keeps that snake_case name.
     */
    data class Products (
        @field:SerializedName("id")
        val id : Int? = null,
        @field:SerializedName("title")
        val title : String? = null,
        @field:SerializedName("blurb")
        val blurb : String? = null,
        @field:SerializedName("unitPrice")
        val unitPrice : Double? = null,
        @field:SerializedName("url")
        val url : String? = null,
        @field:SerializedName("asset_url")
        val asset_url : String? = null
    )

    /**
     * Aisles repeats every Products field and adds isProduct, which reads as false when the JSON
     * leaves it out because the default runs through the no-argument constructor.
     */
    data class Aisles(
    @field:SerializedName("id")
    val id : Int? = null,
    @field:SerializedName("title")
    val title : String? = null,
    @field:SerializedName("blurb")
    val blurb : String? = null,
    @field:SerializedName("unitPrice")
    val unitPrice : Double? = null,
    @field:SerializedName("url")
    val url : String? = null,
    @field:SerializedName("asset_url")
    val asset_url : String? = null,
    @field:SerializedName("isProduct")
    val isProduct : Boolean = false
    )
}
