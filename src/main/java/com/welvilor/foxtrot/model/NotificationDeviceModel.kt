/*
 * Gson-mapped response describing one notification device, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationDeviceModel(
    @SerializedName("device") var device: Device? = null
): BaseResponse(), Serializable {
    /**
     * Every field has a default, so any field the JSON omits becomes 0, null or false.
     */
    data class Device(
        @SerializedName("id") var id: Int = 0,
        @SerializedName("platform") var platform: String? = null,
        @SerializedName("os_version") var osVersion: String? = null,
        @SerializedName("app_version") var appVersion: String? = null,
        @SerializedName("has_notification_token") var hasNotificationToken : Boolean = false
    ): Serializable
}
