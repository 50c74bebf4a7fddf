/*
 * Holds the Gson models for a list of saved addresses and for the payloads used to update or add
 * one, each wrapper extending BaseResponse so status and error fields parse alongside the data.
 * Address keeps coordinates as nullable strings and customerId as an Int, while AddressUpdate
 * requires numeric coordinates and keeps customerId as a string. The Converter companion's
 * extension functions translate between the two shapes. An Address without both coordinates has no
 * AddressUpdate form.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressesModel(
    @SerializedName("addresses") val addresses: List<Address>,
): BaseResponse(), Serializable {
    /**
     * Coordinates arrive as strings and may be missing; notes and default_ are var, so they can be
     * changed after parsing.
     */
    data class Address(
        @SerializedName("id") val id: Int,
        @SerializedName("lat") val lat: String?=null,
        @SerializedName("lon") val lon: String?=null,
        @SerializedName("region") val region: Int?=null,
        @SerializedName("customerId") val customerId: Int?=null,
        @SerializedName("nickname") val nickname: String,
        @SerializedName("deliveryName") val deliveryName: String,
        @SerializedName("address1") val address1: String,
        @SerializedName("address2") val address2: String,
        @SerializedName("city") val city: String,
        @SerializedName("state") val state: String,
        @SerializedName("zip5") val zip5: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("notes") var notes: String?=null,
        @SerializedName("default_") var default_: Int ?= null
    ): Serializable
    /**
     * The JSON key is "data"; the list stays null when the response omits it.
     */
    data class AddressUpdateModel(
        @SerializedName(value = "data") var listOfChangedAddresses: List<AddressUpdate>?=null): BaseResponse(), Serializable
    /**
     * Unlike Address, lat and lon are required Doubles and customerId is a string.
     */
    data class AddressUpdate(
        @SerializedName("id") val id: Int?=null,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double,
        @SerializedName("customerId") val customerId: String?=null,
        @SerializedName("nickname") val nickname: String?=null,
        @SerializedName("deliveryName") val deliveryName: String,
        @SerializedName("address1") val address1: String,
        @SerializedName("address2") val address2: String?=null,
        @SerializedName("city") val city: String,
        @SerializedName("state") val state: String,
        @SerializedName("zip5") val zip5: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("notes") var notes: String?=null,
        @SerializedName("default_") var default_: Int?=null
    ) : Serializable{
        /**
         * As extensions declared inside the companion, these are in scope within AddressUpdate or
         * where the companion's members are imported.
         */
        companion object Converter{
            fun Address.toAddressUpdate(): AddressUpdate? {
                // Both coordinates are required because AddressUpdate's lat and lon are non-null;
                // lat "40.1" with lon null gives null.
                return if(lat == null || lon == null) {
                    null
                } else {
                    AddressUpdate(
                        id = this.id,
                        lat = lat.toDouble(),
                        lon = lon.toDouble(),
                        customerId = null,
                        nickname = this.nickname,
                        deliveryName = this.deliveryName,
                        address1 = this.address1,
                        address2 = this.address2,
                        city = this.city,
                        state = this.state,
                        zip5 = this.zip5,
                        phone = this.phone,
                        notes = this.notes ?: "",
                        default_ = this.default_
                    )
                }
            }
            /**
             * The result keeps this update's id, -1 when it carries none. A customerId that
             * is not a plain integer string makes toInt throw. A null nickname or address2 becomes
             * an empty string.
             */
            fun AddressUpdate.toAddress(): Address {
                // Double.toString can change the text: an Address with lat "40" converted to an
                // update and back ends with "40.0". region is always null here.
                return Address(
                    id = this.id ?: -1,
                    lat = this.lat.toString(),
                    lon = this.lon.toString(),
                    region = null,
                    customerId = this.customerId?.toInt(),
                    nickname = this.nickname ?: "",
                    deliveryName = this.deliveryName,
                    address1 = this.address1,
                    address2 = this.address2 ?: "",
                    city = this.city,
                    state = this.state,
                    zip5 = this.zip5,
                    phone = this.phone,
                    notes = this.notes,
                    default_ = this.default_
                )
            }
        }
    }
    /**
     * The added address reuses the AddressUpdate shape, so its coordinates parse as numbers.
     */
    data class AddressAddModel(
        @SerializedName("address") var address: AddressUpdate? = null
    ):BaseResponse(), Serializable
}
