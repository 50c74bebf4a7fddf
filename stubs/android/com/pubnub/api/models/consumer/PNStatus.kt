// Stand-in for the PubNub Kotlin SDK 6.x (not served here): status and publish result.
package com.pubnub.api.models.consumer

import com.pubnub.api.PubNubException
import com.pubnub.api.enums.PNStatusCategory

class PNStatus(
    val category: PNStatusCategory,
    val error: Boolean,
    val exception: PubNubException? = null,
    val statusCode: Int = 200,
    val affectedChannels: List<String?> = emptyList(),
)

class PNPublishResult(val timetoken: Long)
