/*
 * Holds an order's gifting choices in five private fields with no setters, so Gson reflection is
 * what fills them from their JSON keys. The hand-written equals, hashCode and toString each cover
 * all five fields.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

class Gifting {
    @field:SerializedName("orderId")
    private var orderId: Int = 0
    @field:SerializedName("wrapping")
    private var wrapping: Int = 0
    @field:SerializedName("giftCard")
    private var giftCard: Int = 0
    @field:SerializedName("giftCardTitle")
    private var giftCardTitle: String? = null
    @field:SerializedName("note")
    private var note: String? = null

    /**
     * Returns false at the first field that differs, so two objects are equal only when orderId,
     * wrapping, giftCard, title and note all match, with strings compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Gifting) return false
        if (orderId != other.orderId) return false
        if (wrapping != other.wrapping) return false
        if (giftCard != other.giftCard) return false
        if (giftCardTitle != other.giftCardTitle) return false
        // Same result as note == other.note: two nulls match, and null never matches a string.
        return !if (note != null) note != other.note else other.note != null
    }

    /**
     * Folds each field into a running total times 31, a null string adding 0, so equal objects
     * always hash alike; orderId 1 with all else 0 or null gives 31⁴ = 923521.
     */
    override fun hashCode(): Int {
        var result = orderId
        result = 31 * result + wrapping
        result = 31 * result + giftCard
        result = 31 * result + if (giftCardTitle != null) giftCardTitle!!.hashCode() else 0
        result = 31 * result + if (note != null) note!!.hashCode() else 0
        return result
    }

    /**
     * Kotlin string concatenation prints a null title or note as the word null.
     */
    override fun toString(): String {
        return "Gifting(" +
                "orderId=" + orderId +
                ", wrapping=" + wrapping +
                ", giftCard=" + giftCard +
                ", giftCardTitle=" + giftCardTitle +
                ", note=" + note +
                ")"
    }
}
