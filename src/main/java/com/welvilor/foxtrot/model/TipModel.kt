/*
 * Maps a "tip" object with a message, a customTip flag and a list of preset options; both nested
 * classes are Serializable.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TipModel(
    @SerializedName("tip")
    var tip: Tip?

): BaseResponse() {

    data class Tip (
        @SerializedName("message")
        var message: String?,
        @SerializedName("custom_tip")
        var customTip:Boolean,
        @SerializedName("options")
        var options: List<Options>?

    ): Serializable {

    }

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps 0.0,
     * false and "dollar" for absent keys.
     */
    data class Options (
        @SerializedName("amount")
        val amount: Double = 0.0,

        @SerializedName("selected")
        val selected: Boolean = false,

        @SerializedName("type")
        val type: String = "dollar"

        ): Serializable
}
