/*
 * Loads, sends and marks chat messages for a conversation by combining the REST chat API in
 * service with the channel-based pubnubService. Most operations first resolve the conversation
 * through conversationRepository, pick one of its channels by type and then call pubnubService,
 * and they report failures as KusResult.Error rather than throwing. Fetched and newly sent
 * messages both pass through transformMessage, which fills in the sender, the attachment details
 * and the conversation id. Attachments uploaded through this instance are cached in
 * localAttachmentDetails, so later lookups by id skip the network until clear() empties the cache.
 * All network work runs on ioDispatcher.
 */
package com.dranebex.core.repository.chat

import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.exception.KusConversationClosedException
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatAttachmentMeta
import com.dranebex.core.models.chat.KusChatAttachmentNetworkPostBody
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusChatMessageNetworkPostBody
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.services.KusPubnubApi
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * localAttachmentDetails is shared, mutable state: uploadAttachments adds to it,
 * fetchAttachmentDetails reads it and clear empties it, and by default each instance starts with
 * its own empty set.
 */
internal class KusChatMessageRepositoryImpl(
    private val moshi: Moshi,
    private val service: KusClientChatApi,
    private val pubnubService: KusPubnubApi,
    private val conversationRepository: KusConversationRepository,
    private val userRepository: KusUserRepository,
    private var localAttachmentDetails: HashSet<KusChatAttachment> = hashSetOf(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusChatMessageRepository {
    companion object {
        /**
         * Batch size for markNewAgentMessagesDelivered; for example, 23 undelivered messages are
         * sent as index ranges 0–9, 10–19 and 20–22.
         */
        private const val MAX_SIZE_MARK_AS_DELIVERED = 10
        /**
         * Key looked up among the upload form fields to pick the media type of the file part in
         * uploadAttachmentOnS3.
         */
        private const val CONTENT_TYPE = "Content-Type"
    }

    /**
     * After this, attachment lookups in fetchAttachmentDetails go to service.getAttachmentDetails
     * again.
     */
    override fun clear() {
        localAttachmentDetails.clear()
    }

    /**
     * Returns the channel history as a list of transformed KusChatMessage items sorted by
     * createdAt, followed by at most one KusSatisfaction. History items of any other type are
     * ignored.
     */
    override suspend fun fetchChatMessages(
        conversationId: String,
        limit: Int,
        offset: Int
    ): KusResult<List<Any>> =
        withContext(ioDispatcher) {
            try {
                KusLog.kusLogDebug("Fetching Chat Messages for conversation id $conversationId")
                val conversationRepositoryResult = conversationRepository
                    .getConversation(conversationId = conversationId)

                if (conversationRepositoryResult is KusResult.Success) {
                    val channels = conversationRepositoryResult.data.channelInfo.data.channels
                    val currentChatChannel =
                        channels?.find { it.type == KusChannelType.CONVERSATION.value }
                    currentChatChannel?.name?.let { channelName ->
                        val chatHistory = pubnubService.getChatHistory(channelName)
                        // A failed history result is passed back to the caller unchanged rather
                        // than wrapped in a new error.
                        if (chatHistory !is KusResult.Success) {
                            return@withContext chatHistory
                        }

                        val chatMessages = mutableListOf<KusChatMessage>()
                        // Only the last satisfaction entry of the history is kept
                        var satisfaction: KusSatisfaction? = null
                        // A message whose transform fails yields null from getDataOrNull and is
                        // dropped, so one bad message does not fail the whole fetch.
                        chatHistory.data.forEach {
                            when (it) {
                                is KusChatMessage -> transformMessage(
                                    conversationId,
                                    it
                                ).getDataOrNull()?.let { message -> chatMessages.add(message) }

                                is KusSatisfaction -> satisfaction = it
                            }
                        }

                        // The satisfaction is appended after sorting, so it always comes last
                        // whatever its timestamp. For example, messages with createdAt 3, 1 and 2
                        // become 1, 2, 3 and are then followed by the satisfaction.
                        val sortedMessages = chatMessages
                            .sortedBy { it.createdAt }
                            .toMutableList<Any>()

                        satisfaction?.let { sortedMessages.add(it) }

                        return@withContext KusResult.Success(sortedMessages)
                    }
                    // Reached when no channel has the conversation type or that channel has no
                    // name.
                    return@withContext KusResult.Error(
                        KusApplicationException("Error while fetching chat messages. Channel name not found in pubnub")
                    )
                } else {
                    KusLog.kusLogError(
                        "Error while fetching chat messages. Conversation with id $conversationId not found"
                    )
                    return@withContext KusResult.Error(
                        KusApplicationException(
                            "Error while fetching chat messages. Conversation with id $conversationId not found"
                        )
                    )
                }
            } catch (exception: Exception) {
                // Catches exceptions from the conversation lookup and the history call alike,
                // returning the original exception inside the error.
                KusLog.kusLogError("Error while fetching chat messages", exception)
                KusResult.Error(exception)
            }
        }

    /**
     * Marks the messages delivered in two steps: one REST call carrying the comma-joined ids (ids
     * "a" and "b" become "a,b"), then one pubnub delivery action per message.
     */
    override suspend fun markAsDelivered(
        conversationId: String,
        messages: List<KusChatMessage>
    ): KusResult<Boolean> = withContext(ioDispatcher) {
        try {
            val conversationRepositoryResult = conversationRepository
                .getConversation(conversationId = conversationId)
            if (conversationRepositoryResult is KusResult.Success) {
                val channels = conversationRepositoryResult.data.channelInfo.data.channels
                channels?.find { it.type == KusChannelType.CONVERSATION.value }
                    ?.name
                    ?.let { channelName ->
                        service.markAsDelivered(
                            conversationId = conversationId,
                            messages = messages.joinToString(",") { it.id }
                        )

                        // Messages without a pubnubTimetoken are skipped here. A timetoken that is
                        // not numeric makes toLong throw, so the catch returns an error even
                        // though the REST call has already been made.
                        messages.forEach {
                            it.pubnubTimetoken?.let { pubnubTimetoken ->
                                pubnubService.markAsDelivered(pubnubTimetoken.toLong(), channelName)
                            }
                        }
                        return@withContext KusResult.Success(true)
                    } ?: run {
                    return@withContext KusResult.Error(
                        KusApplicationException("Error while marking message as delivered. Channel name not found in pubnub")
                    )
                }
            } else {
                KusLog.kusLogError(
                    "Error while marking message as delivered. Conversation with id $conversationId"
                            + " does not exist"
                )
                return@withContext KusResult.Error(
                    KusApplicationException(
                        "Error while marking message as delivered. Conversation with id $conversationId"
                                + " does not exist"
                    )
                )
            }
        } catch (exception: Exception) {
            KusLog.kusLogError("Error while marking message as delivered", exception)
            // Only the localized message survives in the new exception, so callers cannot match on
            // the original exception type.
            KusResult.Error(
                KusApplicationException(
                    "Error while marking message as delivered ${exception.localizedMessage}"
                )
            )
        }
    }

    /**
     * Walks every channel from fetchAllChannelList and marks its undelivered messages in batches.
     * The first element of each pair is passed on as the conversation id, and null entries in the
     * second element are removed first. The results of markAsDelivered are ignored because that
     * method catches its own errors. An exception from either fetch call ends the loop over the
     * remaining channels and is only logged.
     */
    override suspend fun markNewAgentMessagesDelivered() {
        withContext(ioDispatcher) {
            try {
                pubnubService.fetchAllChannelList().getDataOrNull()
                    ?.forEach { channelName ->
                        pubnubService.fetchMessagesWithoutDeliveryAction(channelName)
                            ?.let { responsePair ->
                                val undeliveredMessages = responsePair.second.filterNotNull()
                                // Messages are marked as delivered in batches
                                for (i in undeliveredMessages.indices step MAX_SIZE_MARK_AS_DELIVERED) {
                                    // minOf keeps the last batch within the list bounds when the
                                    // count is not a multiple of the batch size.
                                    markAsDelivered(
                                        responsePair.first,
                                        undeliveredMessages.subList(
                                            i,
                                            minOf(i + MAX_SIZE_MARK_AS_DELIVERED,
                                                undeliveredMessages.size)
                                        )
                                    )
                                }
                            }
                    }
            } catch (exception: Exception) {
                KusLog.kusLogError("Error while marking message as delivered on init", exception)
            }
        }
    }

    /**
     * Mutates the passed message in place and returns that same instance. When attachmentIds is
     * null, attachments becomes null, and attachments whose details cannot be fetched are left
     * out.
     */
    override suspend fun transformMessage(
        conversationId: String,
        chatMessage: KusChatMessage
    ): KusResult<KusChatMessage> = withContext(ioDispatcher) {
        try {
            chatMessage.apply {
                sentByUser = getSentByUser(chatMessage)
                attachments =
                    attachmentIds?.mapNotNull { attachmentId ->
                        fetchAttachmentDetails(chatMessage.id, attachmentId)
                    }
                this.conversationId = conversationId
            }

            return@withContext KusResult.Success(chatMessage)
        } catch (exception: Exception) {
            KusLog.kusLogError("Error while fetching other details for chat message", exception)
            KusResult.Error(exception)
        }
    }

    /**
     * Rejects a message only when the text is null or blank and there are no attachments; for
     * example, "  " with an empty list fails, while "  " with one attachment is posted. After
     * posting, the result of transformMessage is returned directly.
     */
    override suspend fun sendMessageWithAttachment(
        message: String?,
        payload: String?,
        attachments: List<KusChatAttachment>?,
        conversationId: String
    ): KusResult<KusChatMessage> = withContext(ioDispatcher) {
        try {
            if (message.isNullOrBlank() && attachments.isNullOrEmpty()) {
                throw KusApplicationException(
                    "Error sending chat message. Message and Attachment " +
                            "are both null"
                )
            }

            val chatMessage =
                postMessage(message, payload, attachments?.map { it.id }?.toList(), conversationId)
            transformMessage(conversationId, chatMessage)
        } catch (exception: Exception) {
            // Non-HTTP failures, including the validation error above, are returned as they are.
            if (exception !is HttpException) {
                KusLog.kusLogError("Error while sending message", exception)
                return@withContext KusResult.Error(exception)
            }

            // HTTP 423 means the conversation has already been closed
            return@withContext if (exception.code() == 423) {
                // Using a distinct exception type lets callers tell a closed conversation apart
                // from other HTTP errors.
                KusLog.kusLogError(
                    "Error while posting message, conversation is already closed",
                    exception
                )
                KusResult.Error(
                    KusConversationClosedException(
                        "Error while posting message, conversation is already closed"
                    )
                )
            } else {
                KusLog.kusLogError(
                    "Error while sending message",
                    exception
                )
                KusResult.Error(exception)
            }
        }
    }

    /**
     * Null input yields Success with an empty list. A failure on any attachment returns an error
     * for the whole call, but attachments registered before it stay in localAttachmentDetails.
     */
    override suspend fun uploadAttachments(attachments: List<KusUploadAttachment>?) =
        withContext(ioDispatcher) {
            try {
                val uploadedAttachments = arrayListOf<KusChatAttachment>()
                attachments?.forEach { kusUploadAttachment ->
                    val attachment =
                        service.postChatAttachment(
                            KusChatAttachmentNetworkPostBody(
                                kusUploadAttachment.name,
                                kusUploadAttachment.contentLength,
                                kusUploadAttachment.contentType
                            )
                        )
                    // The cached entry points at the local file, so messages that reference this
                    // attachment are later resolved from the cache with this link.
                    attachment.link = kusUploadAttachment.localFileUri
                    localAttachmentDetails.add(attachment)

                    val attachmentMeta = moshi.adapter(KusChatAttachmentMeta::class.java)
                        .fromJson(attachment.rawJson ?: "")

                    // If the metadata cannot be parsed, the file bytes are not uploaded, but the
                    // attachment is still cached and returned.
                    if (attachmentMeta != null) {
                        uploadAttachmentOnS3(kusUploadAttachment, attachmentMeta)
                    }
                    uploadedAttachments.add(attachment)
                }
                return@withContext KusResult.Success(uploadedAttachments)
            } catch (exception: Exception) {
                KusLog.kusLogError("Error while uploading attachments", exception)
                return@withContext KusResult.Error(exception)
            }
        }

    /**
     * Sends to the SHARED_CONVERSATION channel. Failures, including exceptions from the
     * conversation lookup, come back as KusResult.Error.
     */
    override suspend fun sendTypingStatus(conversationId: String, status: KusTypingStatus):
            KusResult<Boolean> = withContext(ioDispatcher) {
            try {
                val conversationRepositoryResult = conversationRepository
                    .getConversation(conversationId = conversationId)
                if (conversationRepositoryResult is KusResult.Success) {
                    val channels = conversationRepositoryResult.data.channelInfo.data.channels
                    channels?.find { it.type == KusChannelType.SHARED_CONVERSATION.value }
                        ?.name
                        ?.let { channelName ->
                            return@withContext pubnubService.sendTypingStatus(status, channelName)
                        } ?: run {
                        return@withContext KusResult.Error(
                            KusApplicationException("Error while sending typing status. Channel name not found in pubnub")
                        )
                    }
                } else {
                    KusLog.kusLogError(
                        "Error while sending typing status. Conversation with id $conversationId"
                                + " does not exist"
                    )
                    return@withContext KusResult.Error(
                        KusApplicationException(
                            "Error while sending typing status. Conversation with id $conversationId"
                                    + " does not exist"
                        )
                    )
                }
            } catch (exception: Exception) {
                KusLog.kusLogError("Error while sending typing status", exception)
                KusResult.Error(
                    KusApplicationException(
                        "Error while sending typing status ${exception.localizedMessage}"
                    )
                )
            }
        }

    /**
     * Checks the local cache by attachment id before asking the service. Any failure is logged and
     * becomes null, which transformMessage's mapNotNull then drops.
     */
    private suspend fun fetchAttachmentDetails(
        messageId: String,
        attachmentId: String
    ) =
        withContext(ioDispatcher) {
            try {
                localAttachmentDetails.firstOrNull { it.id == attachmentId }
                    ?: service.getAttachmentDetails(messageId, attachmentId)
            } catch (exception: Exception) {
                KusLog.kusLogError(
                    "Error while fetching chat attachment details",
                    exception
                )
                null
            }
        }

    /**
     * Exceptions are not caught here; sendMessageWithAttachment relies on an HttpException
     * reaching it so it can inspect the status code.
     */
    private suspend fun postMessage(
        message: String?,
        payload: String?,
        attachmentIds: List<String>?,
        conversationId: String
    ) = withContext(ioDispatcher) {
        service.postChatMessage(
            KusChatMessageNetworkPostBody(
                conversationId,
                message,
                payload,
                attachmentIds
            )
        )
    }

    /**
     * Sends each upload field as a text/plain form part, together with the file bytes as a part
     * named "file". If the fields have no Content-Type entry, the file part gets a null media
     * type. Exceptions propagate to uploadAttachments.
     */
    private suspend fun uploadAttachmentOnS3(
        attachment: KusUploadAttachment,
        attachmentMeta: KusChatAttachmentMeta
    ) {
        withContext(ioDispatcher) {
            val fields = attachmentMeta.meta.upload.fields
            val formFields = fields
                .mapValues { RequestBody.create("text/plain".toMediaTypeOrNull(), it.value) }
                .toMutableMap()
            val fileBody = RequestBody.create(fields[CONTENT_TYPE]?.toMediaTypeOrNull(), attachment.fileBytes)
            val file = MultipartBody.Part.createFormData("file", attachment.name, fileBody)
            service.uploadAttachmentOnS3(
                attachmentMeta.meta.upload.url,
                formFields,
                file
            )
        }
    }

    /**
     * Only messages with a sentById and AGENT direction get a sender, looked up through
     * userRepository. All other messages, and failed lookups, give null.
     */
    private suspend fun getSentByUser(chatMessage: KusChatMessage): KusUser? =
        withContext(ioDispatcher) {
            chatMessage.sentById?.let {
                if (chatMessage.direction == KusChatMessageDirection.AGENT) {
                    return@withContext userRepository.getUser(it).getDataOrNull()
                }
            }

            return@withContext null
        }
}
