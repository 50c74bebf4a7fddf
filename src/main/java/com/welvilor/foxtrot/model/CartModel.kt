/*
 * Models a cart response as Gson-mapped, Parcelable value types, holding a cart either directly
 * under "cart" or nested under "data" beside a Code record. Each class maps JSON keys to private
 * constructor properties through SerializedName, and Parcelize builds its parcel code from those
 * same properties, so both paths share one field list. Almost every field is private with no
 * accessor; only MetaData exposes a value. Items, Code and DiscountDescription appear only as
 * members of Cart or Data.
 */
package com.welvilor.foxtrot.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Both properties default to null, so Kotlin also emits a no-argument constructor, and a response
 * missing either key yields null for it rather than failing.
 */
@Parcelize
data class CartModel(
        @SerializedName("cart") private val cart: Cart? = null,
        @SerializedName("data") private val data: Data? = null
) : BaseResponse(), Parcelable {

    /**
     * One entry of Cart's discount_descriptions list; amounts are Double, so sums of them can
     * carry floating-point rounding.
     */
    @Parcelize
    data class DiscountDescription(
            @SerializedName("discount_amount") private val discountAmount: Double,
            @SerializedName("discount_description") private val discountDescription: String,
            @SerializedName("updated_at") private val updated_at: String
    ) : Serializable, Parcelable

    /**
     * One cart line. With no default values there is no no-argument constructor, so Gson fills
     * fields reflectively, and a missing JSON key leaves a non-null-typed field such as title null
     * at run time instead of raising an error. Only thumbnail_url, meta_data and sale_price are
     * declared nullable.
     */
    @Parcelize
    data class Items(
            @SerializedName("id") private val id: Int,
            @SerializedName("cart_id") private val cart_id: String,
            @SerializedName("type") private val type: Int,
            @SerializedName("foxtrot_id") private val foxtrotId: Int,
            @SerializedName("ext_id") private val ext_id: String,
            @SerializedName("title") private val title: String,
            @SerializedName("blurb") private val blurb: String,
            @SerializedName("unit_price") private val unitPrice: Double,
            @SerializedName("discount_amount") private val discount_amount: Double,
            @SerializedName("discount_description") private val discount_description: String,
            @SerializedName("quantity") private val quantity: Int,
            @SerializedName("restricted") private val restricted: Int,
            @SerializedName("tax_flat") private val tax_flat: Double,
            @SerializedName("tax_percentage") private val tax_percentage: Double,
            @SerializedName("thumbnail_url") private val thumbnailUrl: String?,
            @SerializedName("limit_per_order") private val limit_per_order: Int,
            @SerializedName("meta_data") private val metaData: MetaData?,
            @SerializedName("created_at") private val created_at: String,
            @SerializedName("updated_at") private val updated_at: String,
            @SerializedName("line_item_total") private val itemTotal: Double,
            @SerializedName("line_item_discounted_total") private val itemDiscountedTotal: Double,
            @SerializedName("sale_price") private val salePrice: Double?
    ) : Serializable, Parcelable

    /**
     * Per-item extras; Items declares meta_data nullable, so a line may carry none.
     */
    @Parcelize
    data class MetaData(
            @SerializedName("note") private val note: String
    ) : Serializable, Parcelable {

        /**
         * The return type is nullable though note is not, because Gson can leave note null when
         * the key is missing.
         */
        fun getNote(): String? {
            return note
        }
    }

    /**
     * Appears only inside Data beside its cart; flags such as active and product_restrictions stay
     * Ints as the JSON supplies them.
     */
    @Parcelize
    data class Code(
            @SerializedName("id") private val id: Int,
            @SerializedName("code") private val code: String,
            @SerializedName("type") private val type: Int,
            @SerializedName("value") private val value: String,
            @SerializedName("active") private val active: Int,
            @SerializedName("uses") private val uses: Int,
            @SerializedName("threshold") private val threshold: Int,
            @SerializedName("customerId") private val customerId: Int,
            @SerializedName("description") private val description: String,
            @SerializedName("expires_at") private val expires_at: String,
            @SerializedName("product_restrictions") private val product_restrictions: Int
    ) : Serializable, Parcelable

    /**
     * Every field has a default, so a partial JSON object still yields a Cart: missing money
     * fields stay null, while tip falls back to 0.0 and isGift to false. For example,
     * {"cart_id":"a"} gives subtotal null and tip 0.0.
     */
    @Parcelize
    data class Cart(
            @SerializedName("cart_id") private val cartId: String? = null,
            @SerializedName("user_id") private val userId: Int? = null,
            @SerializedName("subtotal") private val subtotal: Double? = null,
            @SerializedName("tax") private val tax: Double? = null,
            @SerializedName("credit_applied") private val creditApplied: Double? = null,
            @SerializedName("perks_discount") private val perksDiscount: Double? = null,
            @SerializedName("promo_applied") private val promoApplied: Int? = null,
            @SerializedName("store_id") private val store_id: Int? = null,
            @SerializedName("order_type") private val orderType: String? = null,
            @SerializedName("created_at") private val created_at: String? = null,
            @SerializedName("updated_at") private val updated_at: String? = null,
            @SerializedName("delivery_fee") private val deliveryFee: Double? = null,
            @SerializedName("total_savings") private val totalSavings: Double? = null,
            @SerializedName("gifting_value") private val gifting_value: Int? = null,
            @SerializedName("total") private val total: Double? = null,
            @SerializedName("promo_value") private val promoValue: String? = null,
            @SerializedName("promo_name") private val promoName: String? = null,
            @SerializedName("delivery_minimum") private val deliveryMinimum: Double? = null,
            @SerializedName("distance_to_minimum") private val distanceToMinimum: Double? = null,
            @SerializedName("discount_descriptions") private val discountDescriptions: List<DiscountDescription>? = null,
            @SerializedName("items") private val items: List<Items>? = null,
            @SerializedName("is_gift") private val isGift: Boolean = false,
            @SerializedName("tip") private val tip: Double = 0.0
    ) : Serializable, Parcelable

    /**
     * Unlike CartModel, neither field has a default or a nullable type, so a Data without "code"
     * deserializes with code null at run time.
     */
    @Parcelize
    data class Data(
            @SerializedName("code") private val code: Code,
            @SerializedName("cart") private val cart: Cart
    ) : Serializable, Parcelable
}
