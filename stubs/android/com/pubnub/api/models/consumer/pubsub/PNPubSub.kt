// Stand-in for the PubNub Kotlin SDK 6.x (not served here): realtime message and signal events.
package com.pubnub.api.models.consumer.pubsub

import com.google.gson.JsonElement

class PNMessageResult(
    val channel: String,
    val subscription: String?,
    val timetoken: Long?,
    val publisher: String?,
    val message: JsonElement,
)

class PNSignalResult(
    val channel: String,
    val subscription: String?,
    val timetoken: Long?,
    val publisher: String?,
    val message: JsonElement,
)
