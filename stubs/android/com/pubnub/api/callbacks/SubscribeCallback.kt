// Stand-in for the PubNub Kotlin SDK 6.x (not served here): the subscribe listener.
package com.pubnub.api.callbacks

import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult

abstract class SubscribeCallback {
    abstract fun status(pubnub: PubNub, pnStatus: PNStatus)
    open fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {}
    open fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {}
}
