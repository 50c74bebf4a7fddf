/*
 * Turns PubNub results, such as fetched messages, history entries, live messages and signals, into
 * chat models by writing each payload to a JSON string and parsing it with the shared Moshi
 * instance. Each converter catches parse exceptions, logs them and then returns null or a fallback
 * value, or skips the item, so one bad payload does not abort a batch. Chat messages and
 * satisfaction responses also get the PubNub timetoken of the item they came from.
 */
package com.dranebex.core.models.pubnub

import com.dranebex.core.KusServiceLocator
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationMerge
import com.dranebex.core.models.chat.KusConversationMergeData
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.utils.log.KusLog
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult

/**
 * Read once when this file's functions are first used, so KusServiceLocator.moshi must be ready by
 * then.
 */
private val moshi = KusServiceLocator.moshi

/**
 * Channels are visited in the result's order and messages in list order, so a later read event
 * overwrites an earlier one under the same key. Channel names that differ only in characters 3
 * until 8 collapse into one key. A channel id shorter than 8 characters, or a message without a
 * string eventType, throws inside the try and is logged and skipped.
 */
fun PNFetchMessagesResult.asMapOfChannelWithTimeToken(customerId: String): Map<String, Long> {
    val channels = mutableMapOf<String, Long>()
    for ((channelId, channelMessages) in this.channels) {
        for (channelMessage in channelMessages) {
            try {
                val isRead =
                    channelMessage.message.asJsonObject["eventType"].asString == "read"
                if (isRead) {
                    // The key is the channel name without its characters 3 until 8
                    channels[channelId.removeRange(3, 8)] = channelMessage.timetoken
                }
            } catch (e: Exception) {
                KusLog.kusLogError("Exception while converting PNFetchMessagesResult asMapOfChannelWithTimeToken", e, true)
            }
        }
    }
    return channels
}

/**
 * Entries that fail to parse or parse to null are dropped, so the list can be shorter than
 * messages.
 */
fun PNHistoryResult.asListOfClosedConversation(): List<KusConversation> {
    val adapter = moshi.adapter(KusConversation::class.java)
    return messages.mapNotNull {
        try {
            adapter.fromJson(it.entry.toString())
        } catch (e: Exception) {
            KusLog.kusLogError("Exception while converting PNHistoryResult asListOfClosedConversation", e, true)
            null
        }
    }.toList()
}

/**
 * Both a null parse result and an exception give TYPING_UNKNOWN, so callers always get a status.
 */
fun PNSignalResult.asTypingStatus(): KusTypingStatus {
    return try {
        moshi.adapter(KusTypingStatus::class.java).fromJson(message.toString()) ?: KusTypingStatus.TYPING_UNKNOWN
    } catch (e: Exception) {
        KusLog.kusLogError("Exception while converting PNSignalResult asTypingStatus", e)
        KusTypingStatus.TYPING_UNKNOWN
    }
}

/**
 * Returns only the data part of the merge payload, or null when parsing fails or yields null.
 */
fun PNMessageResult.asKusConversationMergeData(): KusConversationMergeData? {
    return try {
        moshi.adapter(KusConversationMerge::class.java).fromJson(message.toString())?.data
    } catch (e: Exception) {
        KusLog.kusLogError("Exception while converting PNMessageResult asKusModel", e)
        null
    }
}

fun PNMessageResult.asConversation(): KusConversation? {
    return try {
        moshi.adapter(KusConversation::class.java).fromJson(message.toString())
    } catch (e: Exception) {
        KusLog.kusLogError("Exception while converting PNMessageResult asConversation", e)
        null
    }
}

/**
 * Each entry is read twice: first as KusObjectBaseModel to learn its model type, then as the
 * concrete model. Only CHAT_MESSAGE and SATISFACTION_RESPONSE entries are kept, in history order,
 * so the list mixes KusChatMessage and KusSatisfaction. Other types are logged at debug level.
 */
fun PNHistoryResult.asList(): MutableList<Any> {
    val responseBody = mutableListOf<Any>()
    val adapter = moshi.adapter(KusObjectBaseModel::class.java)

    messages.forEach { item ->
        try {
            val kusModel = adapter.fromJson(item.entry.toString())?.data
            kusModel?.let {
                when (kusModel.type) {
                    KusModelType.CHAT_MESSAGE -> {
                        // The full entry string is parsed again, together with the item's
                        // timetoken.
                        convertToChatMessage(item.entry.toString(), item.timetoken)?.let { message -> responseBody.add(message) }
                    }
                    KusModelType.SATISFACTION_RESPONSE -> {
                        convertToSatisfaction(item.entry.toString(), item.timetoken)?.let { satisfaction -> responseBody.add(satisfaction) }
                    }
                    else -> {
                        KusLog.kusLogDebug("Chat history contains message of invalid model ${kusModel.type}")
                    }
                }
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Exception while converting pubnub chat history", e)
        }
    }
    return responseBody
}

/**
 * A payload without a name makes the adapter throw, and that error ends here as null.
 */
fun PNMessageResult.getMessageEvent(): KusPubnubMessageEvent? {
    return try {
        moshi.adapter(KusPubnubMessageEvent::class.java).fromJson(message.toString())
    } catch (e: Exception) {
        KusLog.kusLogError("Exception while converting PNMessageResult getMessageEvent", e)
        null
    }
}

fun PNMessageResult.asChatMessage(): KusChatMessage? = convertToChatMessage(message.toString(), timetoken)

fun PNFetchMessageItem.asChatMessage(): KusChatMessage? = convertToChatMessage(message.toString(), timetoken)

fun PNMessageResult.asSatisfaction(): KusSatisfaction? = convertToSatisfaction(message.toString(), timetoken)

/**
 * The timetoken is copied even when it is null; a null result means the parse failed or the
 * payload was a JSON null.
 */
private fun convertToChatMessage(json: String, timeToken: Long?): KusChatMessage? {
    return try {
        moshi.adapter(KusChatMessage::class.java).fromJson(json)?.apply {
            pubnubTimetoken = timeToken
        }
    } catch (e: Exception) {
        KusLog.kusLogError("Exception while converting json asChatMessage", e)
        null
    }
}

private fun convertToSatisfaction(json: String, timeToken: Long?): KusSatisfaction? {
    // A satisfaction needs a timetoken: with none, parsing is skipped and only the error is
    // logged. A successful or null parse returns from inside the try.
    timeToken?.let { timetoken ->
        try {
            return moshi.adapter(KusSatisfaction::class.java).fromJson(json)?.apply {
                this.timetoken = timetoken
            }
        } catch (e: Exception) {
            KusLog.kusLogError("Exception while converting json asSatisfaction", e)
        }
    } ?: KusLog.kusLogError("Exception while converting json asSatisfaction. Timetoken is null")

    // Reached only after a caught exception or when the timetoken is null.
    return null
}
