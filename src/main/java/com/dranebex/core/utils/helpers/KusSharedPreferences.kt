package com.dranebex.core.utils.helpers

import android.content.Context

/** The SDK's stored values: the tracking token and the device tokens for push. */
class KusSharedPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("dranebex_preferences", Context.MODE_PRIVATE)

    var trackingToken: String?
        get() = prefs.getString(TRACKING_TOKEN, null)
        set(value) = prefs.edit().putString(TRACKING_TOKEN, value).apply()

    /** The token handed in by the host, registered once PubNub is up. */
    var newDeviceToken: String?
        get() = prefs.getString(NEW_DEVICE_TOKEN, null)
        set(value) = prefs.edit().putString(NEW_DEVICE_TOKEN, value).apply()

    /** The token registered with PubNub, which deregistration removes. */
    var currentDeviceToken: String?
        get() = prefs.getString(CURRENT_DEVICE_TOKEN, null)
        set(value) = prefs.edit().putString(CURRENT_DEVICE_TOKEN, value).apply()

    /** Drops the tracking token (the session); the device tokens stay. */
    fun reset() = prefs.edit().remove(TRACKING_TOKEN).apply()

    private companion object {
        const val TRACKING_TOKEN = "tracking_token"
        const val NEW_DEVICE_TOKEN = "new_device_token"
        const val CURRENT_DEVICE_TOKEN = "current_device_token"
    }
}
