// Stand-in for the PubNub Kotlin SDK 6.x (not served here): channel-group listing result.
package com.pubnub.api.models.consumer.channel_group

class PNChannelGroupsAllChannelsResult(val channels: List<String>)
