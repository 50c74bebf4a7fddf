// Stand-in for the PubNub Kotlin SDK 6.x (not served here): a message action.
package com.pubnub.api.models.consumer.message_actions

class PNMessageAction(var type: String, var value: String, var messageTimetoken: Long) {
    var uuid: String? = null
    var actionTimetoken: Long? = null
}
