/*
 * Holds a cart response that Gson fills from JSON through the SerializedName keys, and lets it
 * travel through an Android Parcel. ModularCartModel wraps one Cart. The Cart holds Item and
 * DiscountDescription lists, and each Item holds optional metadata and ModifierItem entries. A
 * parcel stores no field names, so each Parcel constructor must read values in exactly the order
 * its writeToParcel writes them. Nested objects are written inline by the parent calling the
 * child's writeToParcel, and are read back through the child's CREATOR.
 */
package com.welvilor.foxtrot.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Nullable values in the parcel are preceded by a presence flag (1 = present, 0 = null).
data class ModularCartModel(@SerializedName("cart") val cart: Cart) : BaseResponse(), Parcelable {
    /**
     * The cart is read straight from the same parcel with no presence flag, because writeToParcel
     * writes it inline and the cart property is non-null.
     */
    constructor(parcel: Parcel) : this(
        Cart.CREATOR.createFromParcel(parcel)
    )

    /**
     * The wrapper adds nothing of its own, so its parcel content is exactly the cart's fields. The
     * flags argument is not used, and 0 is passed down.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cart.writeToParcel(parcel, 0)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Seven fields may be null (creditApplied, discountDescriptions, donation, perksDiscount,
     * promoApplied, regionId and tax), and each of them gets a presence flag in the parcel.
     */
    data class Cart(
        @SerializedName("cart_id")
        val id: String,
        @SerializedName("credit_applied")
        val creditApplied: Double?,
        @SerializedName("delivery_fee")
        val deliveryFee: Double,
        @SerializedName("delivery_minimum")
        val deliveryMinimum: Double,
        @SerializedName("discount_descriptions")
        val discountDescriptions: List<DiscountDescription>?,
        @SerializedName("distance_to_minimum")
        val distanceToMinimum: Double,
        @SerializedName("donation")
        val donation: Double?,
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("is_gift")
        val isGift: Boolean,
        @SerializedName("order_type")
        val orderType: String,
        @SerializedName("perks_discount")
        val perksDiscount: Double?,
        @SerializedName("promo_applied")
        val promoApplied: Int?,
        @SerializedName("promo_name")
        val promoName: String,
        @SerializedName("promo_value")
        val promoValue: Double,
        @SerializedName("store_id")
        val storeId: Int,
        @SerializedName("region_id")
        val regionId: Int?,
        @SerializedName("subtotal")
        val subtotal: Double,
        @SerializedName("tax")
        val tax: Double?,
        @SerializedName("tip")
        val tip: Double,
        @SerializedName("total")
        val total: Double,
        @SerializedName("total_savings")
        val totalSavings: Double,
        @SerializedName("user_id")
        val userId: Int
    ) : Serializable, Parcelable {
        // Exposes id under a second name; the JSON key for id is "cart_id".
        val cartId: String get() = id
        // The reads follow writeToParcel step by step. Every nullable value first reads its int
        // flag, and a flag of 0 skips the value read. The !! after readString throws if a non-null
        // string field comes back null.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() != 0) ArrayList<DiscountDescription>().apply {
                // The element count comes first, then each DiscountDescription is read in place. A
                // count of 0 gives an empty list, which is different from the null produced by a
                // flag of 0.
                repeat(parcel.readInt()) {
                    add(DiscountDescription.CREATOR.createFromParcel(parcel))
                }
            } else null,
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            ArrayList<Item>().apply {
                // items has no presence flag, so the count is read directly; any change on either
                // side shifts every later field.
                repeat(parcel.readInt()) {
                    add(Item.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt()
        )

        // The write order is the contract that the Parcel constructor above depends on. Inserting,
        // removing or reordering a write here needs the same change there.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // When creditApplied is non-null, the let block returns Unit, so the elvis branch does
            // not run. For example, 5.0 writes 1 and then 5.0, while null writes only 0.
            creditApplied?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            parcel.writeDouble(deliveryFee)
            parcel.writeDouble(deliveryMinimum)
            // A list of two entries writes 1, 2 and then each entry's fields. An empty list writes
            // 1 and 0, so it comes back empty rather than null.
            discountDescriptions?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { discountDescription ->
                    discountDescription.writeToParcel(parcel, 0)
                }
            } ?: parcel.writeInt(0)
            parcel.writeDouble(distanceToMinimum)
            donation?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            // Only the size is written here, with no flag, to match the unflagged read in the
            // constructor.
            parcel.writeInt(items.size)
            items.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
            // The Boolean is stored as an int. The reader treats any nonzero value as true.
            parcel.writeInt(if (isGift) 1 else 0)
            parcel.writeString(orderType)
            perksDiscount?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            promoApplied?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeString(promoName)
            parcel.writeDouble(promoValue)
            parcel.writeInt(storeId)
            regionId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeDouble(subtotal)
            tax?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            parcel.writeDouble(tip)
            parcel.writeDouble(total)
            parcel.writeDouble(totalSavings)
            parcel.writeInt(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR makes it reachable as Cart.CREATOR, which the outer
        // constructor calls directly.
        companion object CREATOR : Parcelable.Creator<Cart> {
            override fun createFromParcel(parcel: Parcel): Cart {
                return Cart(parcel)
            }

            /**
             * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
             * expects.
             */
            override fun newArray(size: Int): Array<Cart?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Several properties keep snake_case names, and the getters below give camelCase aliases for
     * them.
     */
    data class Item(
        @SerializedName("id")
        val id: Int,
        @SerializedName("cart_id")
        val cart_id: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("foxtrot_id")
        val foxtrotId: Int,
        @SerializedName("ext_id")
        val ext_id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("blurb")
        val blurb: String,
        @SerializedName("offer_id")
        val offerId: Int?,
        @SerializedName("unit_price")
        val unitPrice: Double,
        @SerializedName("modification_amount")
        val modificationAmount: Double,
        @SerializedName("discount_amount")
        val discount_amount: Double,
        @SerializedName("discount_description")
        val discount_description: String?,
        @SerializedName("quantity")
        val quantity: Int,
        @SerializedName("restricted")
        val restricted: Int,
        @SerializedName("tax_flat")
        val tax_flat: Double,
        @SerializedName("tax_percentage")
        val tax_percentage: Double,
        @SerializedName("thumbnail_url")
        val thumbnailUrl: String?,
        @SerializedName("limit_per_order")
        val limit_per_order: Int,
        @SerializedName("meta_data")
        val metaData: CartModel.MetaData?,
        @SerializedName("line_item_total")
        val itemTotal: Double,
        @SerializedName("line_item_discounted_total")
        val itemDiscountedTotal: Double,
        @SerializedName("sale_price")
        val salePrice: Double?,
        @SerializedName("is_modifiable")
        val isModifiable: Boolean,
        @SerializedName("modifiers")
        val modifiers: List<ModifierItem>?
    ) : Serializable, Parcelable {
        // Like the three getters that follow, this returns the stored field unchanged.
        val cartId: String get() = cart_id
        val discountAmount: Double get() = discount_amount
        val lineItemTotal: Double get() = itemTotal
        val lineItemDiscountedTotal: Double get() = itemDiscountedTotal
        // The reads mirror writeToParcel. discount_description and thumbnailUrl have no flag; they
        // rely on Parcel.writeString to encode null, so readString returns null for them. metaData
        // is rebuilt with parcelableCreator, which finds the CREATOR of CartModel.MetaData from
        // its reified type.
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcelableCreator<CartModel.MetaData>().createFromParcel(parcel) else null,
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) ArrayList<ModifierItem>().apply {
                // Reads the modifier count written after the presence flag, then builds each
                // ModifierItem in turn.
                repeat(parcel.readInt()) {
                    add(ModifierItem.CREATOR.createFromParcel(parcel))
                }
            } else null
        )

        // flags is ignored, and nested objects are given 0.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(cart_id)
            parcel.writeInt(type)
            parcel.writeInt(foxtrotId)
            parcel.writeString(ext_id)
            parcel.writeString(title)
            parcel.writeString(blurb)
            offerId?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            parcel.writeDouble(unitPrice)
            parcel.writeDouble(modificationAmount)
            parcel.writeDouble(discount_amount)
            // Null is written straight through writeString rather than with a flag. The
            // constructor's plain readString restores it.
            parcel.writeString(discount_description)
            parcel.writeInt(quantity)
            parcel.writeInt(restricted)
            parcel.writeDouble(tax_flat)
            parcel.writeDouble(tax_percentage)
            parcel.writeString(thumbnailUrl)
            parcel.writeInt(limit_per_order)
            // The flag is followed by the metadata's own fields, written inline. The constructor
            // reads them back only when it sees a flag of 1.
            metaData?.let {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } ?: parcel.writeInt(0)
            parcel.writeDouble(itemTotal)
            parcel.writeDouble(itemDiscountedTotal)
            salePrice?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            } ?: parcel.writeInt(0)
            // Stored as 1 or 0, and read back as a nonzero test.
            parcel.writeInt(if (isModifiable) 1 else 0)
            // The same layout as discountDescriptions in Cart: a flag, then the size, then each
            // modifier's fields in order.
            modifiers?.let {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { modifier ->
                    modifier.writeToParcel(parcel, 0)
                }
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Cart's Parcel constructor calls this through Item.CREATOR for every line item.
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * updated_at is the only nullable field, and the parcel carries it without a flag.
     */
    data class DiscountDescription(
        @SerializedName("discount_amount")
        val discountAmount: Double,
        @SerializedName("discount_description")
        val discountDescription: String,
        @SerializedName("updated_at")
        val updated_at: String?
    ) : Serializable, Parcelable {
        /**
         * !! makes the read fail if discountDescription comes back null, while updated_at may be
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()
        )

        /**
         * The order of the three writes matches the three reads in the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(discountAmount)
            parcel.writeString(discountDescription)
            parcel.writeString(updated_at)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiscountDescription> {
            override fun createFromParcel(parcel: Parcel): DiscountDescription {
                return DiscountDescription(parcel)
            }

            override fun newArray(size: Int): Array<DiscountDescription?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three fields, none of them nullable, so the parcel layout has no presence flags.
     */
    data class ModifierItem(
        @SerializedName("name")
        val name: String,
        @SerializedName("unit_price")
        val unitPrice: Double,
        @SerializedName("foxtrot_id")
        val foxtrotId: Int
    ) : Serializable, Parcelable {
        /**
         * Reads name, then unitPrice, then foxtrotId, the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeDouble(unitPrice)
            parcel.writeInt(foxtrotId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ModifierItem> {
            override fun createFromParcel(parcel: Parcel): ModifierItem {
                return ModifierItem(parcel)
            }

            override fun newArray(size: Int): Array<ModifierItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds the wrapper with its Parcel constructor, which in turn reads the whole nested cart.
     */
    companion object CREATOR : Parcelable.Creator<ModularCartModel> {
        override fun createFromParcel(parcel: Parcel): ModularCartModel {
            return ModularCartModel(parcel)
        }

        /**
         * The slots start out null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<ModularCartModel?> {
            return arrayOfNulls(size)
        }
    }
}
