/*
 * Gson fills this response from JSON whose "card" key holds an id, a value string and a userId,
 * each left null when its key is absent.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class GiftCardModel(
    @field:SerializedName("card")
    var card: Card? = null
) : BaseResponse(){
    data class Card(
        @field:SerializedName("id")
        val id :Int? = null,
        @field:SerializedName("value")
        val value :String? = null,
        @field:SerializedName("userId")
        val userId :Int? = null
    )
}
