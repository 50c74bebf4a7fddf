/*
 * Only id is renamed, from "foxtrot_id"; name and unitPrice use their own names as JSON keys.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class Modifier (
    @SerializedName("foxtrot_id")
    private var id: Int,

    var name: String?,

    private var unitPrice: Double?
)
