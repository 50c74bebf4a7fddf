/*
 * Holds one order's status record as Gson reads it. The record has an integer status, one
 * timestamp string for each stage from submission to delivery, a requested start and end, a
 * notifiedDelay integer, and created and updated times. Because the class implements Serializable,
 * it can be carried whole through Java serialization. Its equals, hashCode and toString are
 * written out by hand and cover all twelve fields, so a field added later has to be added to all
 * three.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Status : Serializable {
    @field:SerializedName("orderId")
    var orderId: Int = 0
    @field:SerializedName("status")
    var status: Int = 0
    @field:SerializedName("dtSubmitted")
    var dtSubmitted: String? = null
    @field:SerializedName("dtAcknowledged")
    var dtAcknowledged: String? = null
    @field:SerializedName("dtReadyForDelivery")
    var dtReadyForDelivery: String? = null
    @field:SerializedName("dtOutForDelivery")
    var dtOutForDelivery: String? = null
    @field:SerializedName("dtDelivered")
    var dtDelivered: String? = null
    @field:SerializedName("dtRequested")
    var dtRequested: String? = null
    @field:SerializedName("dtRequestedEnd")
    var dtRequestedEnd: String? = null
    @field:SerializedName("notifiedDelay")
    var notifiedDelay: Int = 0
    /**
     * The properties are named in camelCase, but the annotations bind them to the JSON keys
     * created_at and updated_at.
     */
    @field:SerializedName("created_at")
    var createdAt: String? = null
    @field:SerializedName("updated_at")
    var updatedAt: String? = null

    /**
     * Checks all twelve fields in declaration order and returns false at the first difference.
     * Strings compare by content, so two records parsed from identical JSON come out equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Status) return false
        if (orderId != other.orderId) return false
        if (status != other.status) return false
        if (dtSubmitted != other.dtSubmitted) return false
        if (dtAcknowledged != other.dtAcknowledged) return false
        if (dtReadyForDelivery != other.dtReadyForDelivery) return false
        if (dtOutForDelivery != other.dtOutForDelivery) return false
        if (dtDelivered != other.dtDelivered) return false
        if (dtRequested != other.dtRequested) return false
        if (dtRequestedEnd != other.dtRequestedEnd) return false
        if (notifiedDelay != other.notifiedDelay) return false
        if (createdAt != other.createdAt) return false
        // Same result as updatedAt == other.updatedAt, with null matching only null.
        return !if (updatedAt != null) updatedAt != other.updatedAt else other.updatedAt != null
    }

    /**
     * Starts from orderId, then for each later field multiplies by 31 and adds the field's value
     * or hash, with a null adding 0. For example, orderId 2 and status 3 give 65 after two steps,
     * and that is multiplied by 31 ten more times. The result overflows Int and wraps without
     * error.
     */
    override fun hashCode(): Int {
        var result = orderId
        result = 31 * result + status
        result = 31 * result + if (dtSubmitted != null) dtSubmitted!!.hashCode() else 0
        result = 31 * result + if (dtAcknowledged != null) dtAcknowledged!!.hashCode() else 0
        result = 31 * result + if (dtReadyForDelivery != null) dtReadyForDelivery!!.hashCode() else 0
        result = 31 * result + if (dtOutForDelivery != null) dtOutForDelivery!!.hashCode() else 0
        result = 31 * result + if (dtDelivered != null) dtDelivered!!.hashCode() else 0
        result = 31 * result + if (dtRequested != null) dtRequested!!.hashCode() else 0
        result = 31 * result + if (dtRequestedEnd != null) dtRequestedEnd!!.hashCode() else 0
        result = 31 * result + notifiedDelay
        result = 31 * result + if (createdAt != null) createdAt!!.hashCode() else 0
        result = 31 * result + if (updatedAt != null) updatedAt!!.hashCode() else 0
        return result
    }

    /**
     * The last two values are labelled with their JSON keys, created_at and updated_at, rather
     * than their property names, and any null prints as null.
     */
    override fun toString(): String {
        return "Status(" +
                "orderId=" + orderId +
                ", status=" + status +
                ", dtSubmitted=" + dtSubmitted +
                ", dtAcknowledged=" + dtAcknowledged +
                ", dtReadyForDelivery=" + dtReadyForDelivery +
                ", dtOutForDelivery=" + dtOutForDelivery +
                ", dtDelivered=" + dtDelivered +
                ", dtRequested=" + dtRequested +
                ", dtRequestedEnd=" + dtRequestedEnd +
                ", notifiedDelay=" + notifiedDelay +
                ", created_at=" + createdAt +
                ", updated_at=" + updatedAt +
                ")"
    }
}
