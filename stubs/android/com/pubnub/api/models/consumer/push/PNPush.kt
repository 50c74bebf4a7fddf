// Stand-in for the PubNub Kotlin SDK 6.x (not served here): push registration results.
package com.pubnub.api.models.consumer.push

class PNPushAddChannelResult

class PNPushRemoveChannelResult
