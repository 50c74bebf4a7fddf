// Stand-in for the PubNub Kotlin SDK 6.x (not served here): the enums the chat SDK uses.
package com.pubnub.api.enums

enum class PNLogVerbosity { NONE, BODY }

enum class PNPushType(val value: String) { APNS("apns"), MPNS("mpns"), GCM("gcm"), FCM("gcm"), APNS2("apns2") }

enum class PNReconnectionPolicy { NONE, LINEAR, EXPONENTIAL }

enum class PNStatusCategory {
    PNUnknownCategory,
    PNAcknowledgmentCategory,
    PNAccessDeniedCategory,
    PNTimeoutCategory,
    PNNetworkIssuesCategory,
    PNConnectedCategory,
    PNReconnectedCategory,
    PNUnexpectedDisconnectCategory,
    PNCancelledCategory,
    PNBadRequestCategory,
}
