/*
 * Presence states and PubNub event types; @Json maps each event type from its wire name.
 */
package com.dranebex.core.models.pubnub

import com.squareup.moshi.Json

enum class KusPresenceEvent { ONLINE, OFFLINE }

enum class KusPubnubMessageEventType {
    @Json(name = "read") READ,
    @Json(name = "conversation-merged") CONVERSATION_MERGED,
    @Json(name = "customer-merged") CUSTOMER_MERGED,
    @Json(name = "agent-joined") AGENT_JOINED,
}
