/*
 * Declares the realtime operations the chat code needs over PubNub: subscribing, typing signals,
 * history, read and delivery receipts, channel lists, unread counts, presence, satisfaction
 * ratings and push registration. The listener turns each channel name into a conversation id
 * through channelIdFromChannelName. The provider's init goes on only when initAndSubscribe returns
 * true, and logOut calls resetPubnub before anything else is cleared.
 */
package com.dranebex.core.network.services

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.pubnub.KusPresenceEvent

internal interface KusPubnubApi {
    fun resetPubnub()
    fun channelIdFromChannelName(channelName: String): String
    suspend fun initAndSubscribe(): Boolean
    suspend fun sendTypingStatus(status: KusTypingStatus, channelName: String): KusResult<Boolean>
    suspend fun getChatHistory(channelName: String): KusResult<List<Any>>
    suspend fun storeReadReceipt(channelName: String): KusResult<Boolean>
    suspend fun fetchActiveChannelList(): KusResult<List<String>>
    suspend fun fetchAllChannelList(): KusResult<List<String>>
    suspend fun fetchUnreadCountMap(): Map<String, Int>
    suspend fun fetchMessagesWithoutDeliveryAction(channelName: String): Pair<String, List<KusChatMessage>>?
    suspend fun markAsDelivered(messageTimetoken: Long, channelName: String)
    suspend fun checkOrSubscribe()
    fun sendPresenceActivity(presence: KusPresenceEvent)
    fun subscribeChannel(name: String)
    suspend fun addSatisfactionRating(satisfaction: KusSatisfaction, channelName: String)
    suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean>
    suspend fun registerDeviceToken(deviceToken: String): KusResult<Boolean>
}
