// Stand-in for the PubNub Kotlin SDK 6.x (not served here): history and fetch-messages results.
package com.pubnub.api.models.consumer.history

import com.google.gson.JsonElement
import com.pubnub.api.models.consumer.message_actions.PNMessageAction

class PNHistoryItemResult(val entry: JsonElement, val timetoken: Long? = null, val meta: JsonElement? = null)

class PNHistoryResult(val messages: List<PNHistoryItemResult>, val startTimetoken: Long, val endTimetoken: Long)

class PNFetchMessageItem(
    val uuid: String?,
    val message: JsonElement,
    val meta: JsonElement?,
    val timetoken: Long,
    val actions: Map<String, Map<String, List<Action>>>? = null,
) {
    class Action(val uuid: String, val actionTimetoken: Long)
}

class PNFetchMessagesResult(val channels: Map<String, List<PNFetchMessageItem>>)

/**
 * Unlike the SDK, where this result is a PNMessageAction, it keeps no uuid or actionTimetoken.
 */
class PNAddMessageActionResult(action: PNMessageAction) {
    val type = action.type
    val value = action.value
    val messageTimetoken = action.messageTimetoken
}
