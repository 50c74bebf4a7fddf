/*
 * Gson fills an optional alert holding a title, description and uuid, plus alert_frequency and
 * region_id integers that read as 0 when their keys are absent.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName

data class StartUpAlert(
    @field:SerializedName("alert")
    var alert: Alert? = null
) : BaseResponse(){

    data class Alert(
        @field:SerializedName("title")
        var title: String? = null,
        @field:SerializedName("description")
        var description: String? = null,
        @field:SerializedName("uuid")
        var uuid: String? = null,
        @field:SerializedName("alert_frequency")
        var alert_frequency: Int = 0,
        @field:SerializedName("region_id")
        var region_id: Int = 0
    )
}
