/*
 * Holds a PubNub message's event name and optional event type.
 */
package com.dranebex.core.models.pubnub

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusPubnubMessageEvent(val name: KusPubnubMessageEventType, val eventType: KusPubnubMessageEventType?)
