/*
 * Keeps the chat screen's state for one current conversation: its message list, the conversation
 * result and an agent typing indicator, each published through LiveData. Messages that are
 * fetched, created or received all pass through splitMessages. It breaks one chat message into
 * ordered text, image and attachment parts whose ids come from the message id. replaceChatMessages
 * or addOrIgnoreChatMessage then writes those parts into _chatMessages and posts a copy. The
 * cached _currentConversation gates live updates: messages, satisfactions and typing events apply
 * only when their id matches a loaded Success conversation. So a conversation must be set, created
 * or fetched first, and clear resets all three streams.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.asSplitMessage
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * _chatMessages is List<Any> because it holds split message parts and other items such as
 * KusSatisfaction side by side. _agentTypingIndicatorTimer is a var because a cancelled
 * java.util.Timer cannot schedule again, so a fresh one replaces it.
 */
internal class KusUiChatMessageRepositoryImpl(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    //This List keeps track of the current chat messages for the ViewModel. Changes made to this list should always reflect in _chatMessagesList
    private val _chatMessages: MutableList<Any> = mutableListOf(),

    private val _chatMessagesList: MutableLiveData<KusResult<List<Any>>> = MutableLiveData(),

    private var _currentConversation: KusResult<KusConversation> = KusResult.Loading,
    private var _currentConversationLiveData: MutableLiveData<KusResult<KusConversation>> = MutableLiveData(KusResult.Loading),

    private val _agentTypingIndicator: MutableLiveData<KusTypingIndicator?> = MutableLiveData(),
    private var _agentTypingIndicatorTimer: Timer = Timer()
) : KusUiChatMessageRepository {

    /**
     * Satisfactions are appended at the end. A later rebuild in addOrIgnoreChatMessage keeps all
     * non-split items after every split message.
     */
    private fun addSatisfaction(satisfaction: KusSatisfaction) {
        _chatMessages.add(satisfaction)
        // toList posts a snapshot, so observers never hold the list that later calls keep
        // mutating.
        _chatMessagesList.postValue(KusResult.Success(_chatMessages.toList()))
    }

    private fun clearChatMessages() {
        // postValue delivers on the main thread later, so observers see Loading even though the
        // list is cleared right after.
        _chatMessagesList.postValue(KusResult.Loading)
        _chatMessages.clear()
    }

    private fun getImageSubstring(imageTag: String): String? {
        // Backslashes are stripped before matching so that escaped quotes such as \" around the
        // src value do not end up in the returned url. The result is the first match, or null when
        // none is found.
        val urlResults = urlRegex.find(imageTag.replace("\\", ""))
        return urlResults?.value
    }

    private fun getSubstring(original: String, start: Int, end: Int): String? {
        // Takes the [start, end) slice and trims it. A blank slice yields null, so whitespace
        // between two adjacent image tags produces no text part.
        val sub = original.substring(start, end).trim()
        return if (sub.isBlank()) null else sub
    }

    /**
     * False while the cached conversation is Loading or Error, which drops every live event that
     * arrives before a conversation is loaded.
     */
    private fun isCurrentConversation(conversationId: String) =
        _currentConversation is KusResult.Success &&
                (_currentConversation as KusResult.Success<KusConversation>).data.id == conversationId

    /**
     * True when the loaded conversation's mergedTo equals the given id.
     */
    private fun isMergedWith(conversationId: String) =
        _currentConversation is KusResult.Success &&
                (_currentConversation as KusResult.Success<KusConversation>).data.mergedTo == conversationId

    private fun replaceChatMessages(messages: List<Any>) {
        _chatMessages.clear()
        _chatMessages.addAll(messages)
        _chatMessagesList.postValue(KusResult.Success(_chatMessages.toList()))
    }

    private fun resetAgentTypingTimer(typingIndicator: KusTypingIndicator?) {
        // A null indicator is ignored. Any other indicator cancels the pending end-of-typing post
        // and is posted as is. Only USER_TYPING_STARTED schedules an automatic ENDED copy after
        // 5000 ms. For example, STARTED at 0 s and STARTED again at 3 s give one ENDED at 8 s.
        typingIndicator?.let {
            try {
                _agentTypingIndicatorTimer.cancel()
                _agentTypingIndicator.postValue(it)
                if (it.status == KusTypingStatus.USER_TYPING_STARTED) {
                    _agentTypingIndicatorTimer = Timer()
                    _agentTypingIndicatorTimer.schedule(object : TimerTask() {
                        override fun run() {
                            val newTyping = it.copy(status = KusTypingStatus.USER_TYPING_ENDED)
                            _agentTypingIndicator.postValue(newTyping)
                        }
                    }, 5000)
                }
            } catch (e: Exception) {
                // Errors are logged and swallowed, so a failure here never reaches the caller of
                // updateAgentTyping.
                KusLog.kusLogError("Error while cancelling _agentTypingIndicatorTimer", e)
            }
        }
    }

    private fun updateCurrentConversation(result: KusResult<KusConversation>) {
        // Keeps the field and the LiveData in step. The field is read synchronously by
        // isCurrentConversation, while the LiveData is for observers.
        _currentConversation = result
        _currentConversationLiveData.postValue(result)
    }

    /**
     *  Adds the split parts of a message to the current conversation's messages.
     *
     *  A message may arrive more than once; parts that are already present are ignored.
     *  That is handled by checking ids of the split messages.
     */
    override suspend fun addOrIgnoreChatMessage(conversationId: String, chatMessage: KusChatMessage): Boolean {

        // Outbound messages are not added here
        if (chatMessage.directionType == "initial-out" || chatMessage.directionType == "followup-out") {
            // Returning true marks the message as handled even though nothing is added.
            return true
        }

        // Message pertains to a conversation that has been merged. Ignore it.
        if (isMergedWith(conversationId)) {
            return true
        }

        // Only messages of the locally cached conversation are added.
        if (!isCurrentConversation(conversationId)) {
            // False tells the caller the message belongs to a conversation that is not loaded
            // here.
            return false
        }

        // Split incoming messages.
        // For ex: if the message body contains text and image URL, it gets split into two different messages
        withContext(defaultDispatcher) {
            // Works on a copy, so _chatMessages is touched only when something is actually new.
            val currentMessages = _chatMessages.toMutableList()

            var hasChanged = false
            // Part ids are deterministic. A redelivered message "m1" yields "m1_0", "m1_1" again,
            // each finds a match, hasChanged stays false and nothing is posted.
            splitMessages(chatMessage).forEach { splitMessage ->
                // Add (or ignore) messages that are not present locally.
                val matchFound = currentMessages.any { savedMessage ->
                    savedMessage is KusSplitChatMessage && savedMessage.id == splitMessage.id
                }
                if (!matchFound) {
                    hasChanged = true
                    currentMessages.add(splitMessage)
                }
            }

            // The list is rebuilt as split messages sorted by createdAt, followed by the non-split
            // items in their old order. sortedBy is stable, so parts of one message that share
            // createdAt keep their split order.
            if (hasChanged) {
                // Clear the existing messages.
                _chatMessages.clear()

                // Filter all [KusSplitChatMessage]s from currentMessages
                val chatMessages = currentMessages.filterIsInstance<KusSplitChatMessage>()

                // Change the sort order of the [KusSplitChatMessage]s to their proper order.
                _chatMessages.addAll(chatMessages.sortedBy { it.createdAt })

                // Finally, add back the items that are not [KusSplitChatMessage]s (e.g. satisfactions)
                _chatMessages.addAll(
                    currentMessages.filter { message: Any ->
                        message !is KusSplitChatMessage
                    }
                )
                _chatMessagesList.postValue(KusResult.Success(_chatMessages.toList()))
            }

        }
        return true
    }

    override fun clear() {
        // Resets the conversation to Loading first, so isCurrentConversation rejects events that
        // arrive during the clear.
        updateCurrentConversation(KusResult.Loading)
        clearChatMessages()
        // Cancelling stops a pending ENDED post from firing after the indicator is reset to null.
        _agentTypingIndicatorTimer.cancel()
        _agentTypingIndicator.postValue(null)
    }

    override suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction,
        lastDeflectionData: KusKbLastDeflectionData
    ): KusResult<Pair<KusConversation, List<KusChatMessage>>> =
        withContext(defaultDispatcher) {
            // Clearing first shows Loading while the network call runs.
            clearChatMessages()
            val result = conversationRepository.createConversation(
                messages,
                attachments,
                messageAction,
                lastDeflectionData
            )
            // An Error is posted to the message list. A Loading result is returned without
            // posting, which leaves the list in Loading.
            if (result !is KusResult.Success) {
                if (result is KusResult.Error) {
                    _chatMessagesList.postValue(result)
                }
                return@withContext result
            }

            updateCurrentConversation(KusResult.Success(result.data.first))
            chatProvider.sendPresenceActivity(KusPresenceEvent.ONLINE)

            //Add existing initial messages
            val newMessages = mutableListOf<Any>()
            // Initial messages are put in front of the conversation's messages only when chat
            // settings load and have an assistantId. A settings failure just skips them.
            val chatSettingResponse = chatProvider.getChatSettings()
            val chatSetting = chatSettingResponse.dataOrNull
            if (chatSetting != null) {
                chatSetting.assistantId()?.let {
                    newMessages.addAll(getInitialMessages())
                }
            }

            // Parts are appended in the order the conversation repository returned the messages,
            // with no sorting here.
            val splitMessages = mutableListOf<KusSplitChatMessage>()
            result.data.second.forEach { msg ->
                splitMessages.addAll(splitMessages(msg))
            }

            newMessages.addAll(splitMessages)
            replaceChatMessages(newMessages)
            result
        }

    override suspend fun fetchChatMessages(conversationId: String) {
        // Fetches only page 0 with up to 100 items. Items that are not KusChatMessage are kept
        // unchanged, and an Error replaces the list state.
        withContext(defaultDispatcher) {
            clearChatMessages()

            when (val result =
                chatProvider.fetchChatMessages(conversationId, page = 0, pageSize = 100)) {
                is KusResult.Error -> _chatMessagesList.postValue(result)
                is KusResult.Success -> {
                    val newMessages = mutableListOf<Any>()
                    for (message in result.data) {
                        if (message is KusChatMessage) {
                            newMessages.addAll(splitMessages(message))
                        } else {
                            newMessages.add(message)
                        }
                    }
                    replaceChatMessages(newMessages)
                }
            }
        }
    }

    override suspend fun fetchCurrentConversation(conversationId: String): KusResult<KusConversation> =
        withContext(defaultDispatcher) {
            // Any result, Error included, replaces the cached conversation, so a failed fetch also
            // stops live updates.
            val result = chatProvider.fetchConversation(conversationId)
            updateCurrentConversation(result)
            return@withContext result
        }

    override fun getCurrentConversationLiveData(): LiveData<KusResult<KusConversation>> {
        return _currentConversationLiveData
    }

    override suspend fun getInitialMessages(): List<KusSplitChatMessage> =
        withContext(defaultDispatcher) {
            // Any non-Success result gives an empty list rather than an error.
            val result = chatProvider.getInitialMessages()
            val newMessages = mutableListOf<KusSplitChatMessage>()
            if (result !is KusResult.Success) {
                return@withContext newMessages
            }
            for (message in result.data) {
                newMessages.addAll(splitMessages(message))
            }
            newMessages
        }

    override suspend fun getOrgAsUser(): KusUser? {
        // Builds a user from the team name and icon to stand in as sender. It returns null when
        // settings are unavailable.
        val chatSettingResponse = chatProvider.getChatSettings()
        return chatSettingResponse.dataOrNull?.let { user ->
            KusUser(
                avatarUrl = user.teamIconUrl,
                displayName = user.teamName
            )
        }
    }

    private suspend fun getSplitMessage(
        message: KusChatMessage,
        messageText: String,
        index: Int,
        externalImageUrl: String? = null
    ): KusSplitChatMessage {

        // Ids have the form "<message id>_<index>". Deriving them from position makes redelivered
        // messages produce the same ids, which the duplicate check in addOrIgnoreChatMessage
        // relies on. getOrgAsUser is called only when sentByUser is null.
        return message.asSplitMessage(
            id = "${message.id}_$index",
            messageText = messageText,
            externalImageUrl = externalImageUrl,
            sentBy = message.sentByUser ?: getOrgAsUser()
        )
    }

    override fun isValidConversationId(id: String): Boolean {
        // Rejects blank ids, ids starting with "new", and "-1". For example, "new_123" and "-1"
        // are invalid and "c42" is valid.
        return id.isNotBlank() && !id.startsWith("new")
                && id != "-1"
    }

    override fun observeAgentTypingIndicator(conversationId: String): LiveData<KusTypingIndicator?> {
        // The conversationId is ignored, and every caller shares one LiveData.
        return _agentTypingIndicator
    }

    override suspend fun observeChatMessages(conversationId: String): LiveData<KusResult<List<Any>>> {
        return _chatMessagesList
    }

    override fun onConversationMerged(
        source: KusConversation,
        target: KusConversation
    ) {
        // Stores the source conversation passed in, replacing the cached one, only when source is
        // the current conversation.
        if (isCurrentConversation(source.id)) {
            updateCurrentConversation(KusResult.Success(source))
        }
    }

    override suspend fun onSatisfactionReceived(
        conversationId: String,
        satisfaction: KusSatisfaction
    ): Boolean =
        withContext(defaultDispatcher) {
            val isCurrentConversation = isCurrentConversation(conversationId)
            // Only satisfactions for the loaded conversation are appended. Others return false and
            // leave the list untouched.
            if (isCurrentConversation) {
                addSatisfaction(satisfaction)
                return@withContext true
            }
            return@withContext false
        }

    override suspend fun sendMessageWithAttachment(
        message: String,
        messageAction: KusMessageAction,
        attachments: List<KusUploadAttachment>,
        conversationId: String,
        lastDeflectionData: KusKbLastDeflectionData
    ): KusResult<KusChatMessage> {
        return withContext(defaultDispatcher) {
            val result = chatProvider.sendMessageWithAttachments(
                conversationId,
                messageAction,
                attachments,
                message,
                lastDeflectedKbData = lastDeflectionData
            )
            // The sent message goes through addOrIgnoreChatMessage, so its direction type and
            // conversation checks decide whether it appears locally.
            if (result is KusResult.Success) {
                addOrIgnoreChatMessage(conversationId, result.data)
            }
            result
        }
    }

    override suspend fun setCurrentConversationFromId(conversationId: String) {
        // Both Loading posts happen on the caller's context before the dispatcher switch. An
        // invalid id leaves the conversation in Loading.
        clearChatMessages()
        updateCurrentConversation(KusResult.Loading)
        withContext(defaultDispatcher) {
            if (isValidConversationId(conversationId)) {
                val result = chatProvider.getConversation(conversationId)
                updateCurrentConversation(result)
            }
        }
    }

    /**
     *  Splits a message into its text, image and attachment parts.
     *
     *  Eg, Message of type abc \<img src=\"link\"\>def will give 3 split messages s0 - abc | s1 - img | s2 - def
     */
    private suspend fun splitMessages(
        message: KusChatMessage
    ): List<KusSplitChatMessage> {
        return withContext(defaultDispatcher) {
            val newMessages = mutableListOf<KusSplitChatMessage>()
            // We do not need to split template messages.
            // We can just add them in
            message.template?.let { template ->
                val splitMessage = getSplitMessage(
                    message = message,
                    messageText = template.messageBody,
                    index = 0
                )
                newMessages.add(splitMessage)
                return@withContext newMessages
            }

            // One counter runs across text, image and attachment parts, so ids are unique within a
            // message.
            var index = 0
            val trimmedBody = message.body?.trim()
            // Process the message body
            // Nothing to split if the body is blank
            if (!trimmedBody.isNullOrBlank()) {
                var lastImgIndex = 0
                // Walks the image matches in order. lastImgIndex marks where the text after the
                // previous match begins.
                val matches = imageRegex.findAll(trimmedBody)
                for (match: MatchResult in matches) {
                    // Text before a match is emitted only when there is a gap since the previous
                    // match.
                    if (match.range.first > lastImgIndex) {
                        //Substring for text message
                        val textSubstring =
                            getSubstring(trimmedBody, lastImgIndex, match.range.first)

                        if (textSubstring != null) {
                            val textMessageId = index++
                            val splitTextMessage = getSplitMessage(
                                message = message,
                                messageText = textSubstring,
                                index = textMessageId
                            )
                            newMessages.add(splitTextMessage)
                        }
                    }

                    //Add remaining image part to splitted messages
                    val url = getImageSubstring(match.value)
                    if (url != null) {
                        val imgMessageId = index++
                        val splitImageMessage = getSplitMessage(
                            message = message,
                            messageText = url,
                            index = imgMessageId,
                            externalImageUrl = url
                        )
                        newMessages.add(splitImageMessage)
                    }
                    lastImgIndex = match.range.last + 1
                }

                //Add remaining text part to splitted messages
                if (lastImgIndex < trimmedBody.length) {
                    val remainingText = getSubstring(trimmedBody, lastImgIndex, trimmedBody.length)
                    if (remainingText != null) {
                        val textMessageId = index++
                        val splitRemainingTextMessage = getSplitMessage(
                            message = message,
                            messageText = remainingText,
                            index = textMessageId
                        )
                        newMessages.add(splitRemainingTextMessage)
                    }
                }
            }

            // Each attachment becomes its own split message
            message.attachments?.forEach {
                // Attachment ids use a colon, as in "<message id>:<index>", and continue the
                // counter. In the example above, one attachment would get m:3. No sender is set on
                // attachment parts.
                val attachmentMessageId = index++
                val splitAttachmentMessage = message.asSplitMessage(
                    id = "${message.id}:$attachmentMessageId",
                    messageText = null,
                    attachment = it
                )

                newMessages.add(splitAttachmentMessage)
            }
            newMessages
        }
    }

    override suspend fun submitSatisfactionRating(
        conversationId: String,
        score: Int,
        comment: String
    ): KusResult<KusSatisfaction> {
        // Only the score goes into the post body, and the result is returned without being added
        // to the message list.
        val networkRequest = KusSatisfactionNetworkPostBody(
            score = score
        )
        return chatProvider.submitSatisfactionForm(
            conversationId = conversationId,
            body = networkRequest,
            formId = comment
        )
    }

    override fun updateAgentTyping(conversationId: String, typingIndicator: KusTypingIndicator) {
        // Typing events for any other conversation are dropped.
        if (isCurrentConversation(conversationId)) {
            resetAgentTypingTimer(typingIndicator)
        }
    }

    override suspend fun updateIfCurrentConversation(
        conversation: KusConversation
    ) {
        // The cached conversation is replaced only when the update's id matches it.
        withContext(defaultDispatcher) {
            if (isCurrentConversation(conversation.id)) {
                updateCurrentConversation(KusResult.Success(conversation))
            }
        }
    }

}
