/*
 * Builds the chat screen's state from the current conversation, agent typing and the message
 * stream, all fed into chatUiData through update. init sets the repository's current conversation
 * and subscribes to its messages. It then either fetches them or, for a conversation not yet
 * created, loads the initial messages. Sending adds a local row at once and then, under a mutex,
 * creates the conversation or sends to it; a failed send leaves a retryable row whose original
 * arguments are kept. One-time actions such as toasts, permission requests and satisfaction
 * prompts go out as KusEvent values.
 */
package com.dranebex.ui.ui.chat

import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.Dranebex
import com.dranebex.ui.R
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageError
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.asUIModel
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.ui.chat.itemview.KusKbDeflectItemView
import com.dranebex.ui.ui.customviews.KusChatInputView
import com.dranebex.ui.utils.KusNetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

/**
 * One chat: the conversation [conversationId] (a "new_…" or missing id is a conversation the first
 * message creates), its messages with the customer's unsent ones, typing, quick replies, end and
 * satisfaction.
 */
internal class KusChatViewModel(
    private var conversationId: String?,
    val defaultMessage: String?,
    private val chatProvider: KusChatProvider,
    private val repository: KusUiChatMessageRepository,
    private val kbRepository: KusUiKbRepository,
    private val networkMonitor: KusNetworkMonitor,
) : ViewModel() {

    data class ChatUiData(
        val chatMessages: List<Any>?,
        val localMessages: List<Any>?,
        val isChatEnded: Boolean?,
        val satisfaction: KusUIChatSatisfaction?,
        val typingIndicator: KusTypingIndicator?,
        val quickReply: KusQuickReply?,
        val conversationMergeId: String?,
    )

    data class PermissionRequest(val manifestString: String, val permissionCode: Int)
    data class IntentRequest(val intent: Intent, val permissionCode: Int)

    /**
     * Keeps the id given at construction even after a send replaces conversationId, since send
     * uses it as the key of the callback in Dranebex.openNewConversationMap.
     */
    private val placeholderId = conversationId
    /**
     * Starts as Loading, which update treats as an empty list.
     */
    private var messages: KusResult<List<Any>> = KusResult.Loading
    private var initialMessages: List<KusSplitChatMessage> = emptyList()
    private val local = mutableListOf<KusUIChatMessage.SelfChatMessage>()
    /**
     * Source of local ids: local_0, local_1 and so on; a retry goes through sendMessage again and
     * so gets a new id.
     */
    private var localCount = 0
    // What each unsent local message was sent with, so that a retry sends it again as it was.
    private val unsent = HashMap<String, Triple<String, List<KusUploadAttachment>, KusMessageAction>>()
    /**
     * Set by kbDeflectFollowupClicked and visitKbArticle and never cleared here, so it goes with
     * every later send until replaced.
     */
    private var lastDeflection: KusKbLastDeflectionData? = null
    /**
     * Holds the last typing status sent, so onTyping sends only changes.
     */
    private var typingSent = false
    private val sending = Mutex()

    val conversation: LiveData<KusResult<KusConversation>> = repository.getCurrentConversationLiveData()
    /**
     * Subscribed once with the id given at construction, or empty when that is null; it is not
     * re-subscribed when a send replaces conversationId.
     */
    private val typing = repository.observeAgentTypingIndicator(conversationId.orEmpty())

    val chatUiData = MediatorLiveData<ChatUiData>()
    /**
     * False while loading or on error; true only for a loaded conversation that is neither ended
     * nor merged.
     */
    val endChatButtonEnabled: LiveData<Boolean> = conversation.map { c -> c.dataOrNull?.let { !it.ended && it.mergedTo == null } ?: false }
    val hideNewConversationButton: LiveData<Boolean> = conversation.map { it.dataOrNull?.ended != true }
    /**
     * Each conversation emission makes a new event, whose content is true only when the
     * conversation has ended.
     */
    val chatEndedEvent: LiveData<KusEvent<Boolean>> = conversation.map { KusEvent(it.dataOrNull?.ended == true) }
    val avatarView = MutableLiveData<KusUser?>()
    val chatAvailability = MutableLiveData<KusChatAvailability?>()
    val waitingText = MutableLiveData<String?>()
    val shouldHideWaitingLabel = MutableLiveData(true)
    val swipeRefreshValue = MutableLiveData(false)
    val dranebexBranding = MutableLiveData(false)
    val offHoursImageUrl = MutableLiveData<String?>()
    val requestPermissionEvent = MutableLiveData<KusEvent<PermissionRequest>>()
    val startIntentEvent = MutableLiveData<KusEvent<IntentRequest>>()
    val showSatisfactionFeedback = MutableLiveData<KusEvent<KusUIChatSatisfaction>>()
    val showSatisfactionConfirmation = MutableLiveData<KusEvent<Boolean>>()
    val showOfflineErrorToast = MutableLiveData<KusEvent<Int>>()
    val errorFetchingMessagesEvent = MutableLiveData<KusEvent<KusUIChatMessageError>>()
    val networkConnected: LiveData<Boolean> = networkMonitor.observeNetworkState()
    /**
     * Each network state change makes a new event carrying shouldReconnect's verdict for it.
     */
    val tryReconnect: LiveData<KusEvent<Boolean>> = networkConnected.map { KusEvent(networkMonitor.shouldReconnect(it)) }

    init {
        chatUiData.addSource(conversation) { update() }
        chatUiData.addSource(typing) { update() }
        viewModelScope.launch {
            val id = conversationId.orEmpty()
            // Awaited before the message stream is requested, so the repository's current
            // conversation is set first.
            repository.setCurrentConversationFromId(id)
            chatUiData.addSource(repository.observeChatMessages(id)) { result ->
                messages = result
                if (result is KusResult.Error) {
                    // HTTP 401 or 403 becomes AUTH_ERROR; any other HTTP code, or a non-HTTP
                    // exception (code null), becomes OTHER_ERROR.
                    val code = (result.exception as? HttpException)?.code()
                    val error = if (code == 401 || code == 403) KusUIChatMessageError.AUTH_ERROR else KusUIChatMessageError.OTHER_ERROR
                    errorFetchingMessagesEvent.value = KusEvent(error)
                }
                update()
            }
            // An id that fails the repository's check has nothing to fetch yet, so the initial
            // messages stand in until a conversation exists.
            if (repository.isValidConversationId(id)) {
                fetchChatMessages()
            } else {
                initialMessages = repository.getInitialMessages()
                update()
            }
            avatarView.value = repository.getOrgAsUser()
            chatAvailability.value = chatProvider.isChatAvailable().dataOrNull
        }
    }

    private fun currentConversation() = conversation.value?.dataOrNull

    private fun update() {
        val items = messages.dataOrNull.orEmpty()
        val chat = mutableListOf<Any>()
        // Initial messages show only when there are no items and no loaded conversation, e.g.
        // before the first send creates one.
        val shown = if (items.isEmpty() && currentConversation() == null) initialMessages else items
        var satisfaction: KusSatisfaction? = null
        var question: KusUIChatSatisfaction.Question? = null
        var last: KusSplitChatMessage? = null
        for (item in shown) {
            when (item) {
                is KusSplitChatMessage -> {
                    chat.add(item.asUIModel())
                    // A message whose template has articles gets an extra articles row right after
                    // its own row.
                    item.template?.articles?.takeIf { it.isNotEmpty() }?.let { chat.add(KusKbDeflectItemView.Articles(item.id, it)) }
                    last = item
                }
                is KusSatisfaction -> {
                    // A later record with the same id but no question keeps the earlier question;
                    // a record with a different id resets it to the new record's question, or to
                    // null.
                    question = item.asUIModel().question ?: question.takeIf { satisfaction?.id == item.id }
                    satisfaction = item
                }
            }
        }
        val current = currentConversation()
        // Quick replies come only from the last split message, and only when that message is not
        // the customer's own.
        val template = last?.template?.takeIf { last.direction != com.dranebex.core.models.chat.KusChatMessageDirection.CUSTOMER }
        // Shown only while the conversation is not ended (no loaded conversation counts as not
        // ended) and the template has actions or MLL children; articles alone give none.
        val quickReply = template?.takeIf { current?.ended != true && (!it.actions.isNullOrEmpty() || !it.mll?.children.isNullOrEmpty()) }
            ?.let { KusQuickReply(last!!.id, it.actions.orEmpty(), it.mll, it.articles.orEmpty()) }
        chatUiData.value = ChatUiData(
            chatMessages = chat,
            localMessages = local.toList(),
            isChatEnded = current?.ended,
            satisfaction = satisfaction?.asUIModel()?.copy(question = question),
            typingIndicator = typing.value,
            quickReply = quickReply,
            conversationMergeId = current?.mergedTo,
        )
    }

    fun sendMessage(text: String, attachments: List<KusUploadAttachment> = emptyList(), action: KusMessageAction = KusMessageAction()) {
        // Empty text falls back to the first attachment's name, e.g. "" with report.pdf shows
        // report.pdf; with no attachments the row text is null.
        val message = KusUIChatMessage.SelfChatMessage("local_${localCount++}", text.ifEmpty { attachments.firstOrNull()?.name }, sending = true)
        local.add(message)
        unsent[message.id] = Triple(text, attachments, action)
        update()
        send(message, text, attachments, action)
    }

    private fun send(message: KusUIChatMessage.SelfChatMessage, text: String, attachments: List<KusUploadAttachment>, action: KusMessageAction) {
        // One text at a time, so a text sent while the first one creates the conversation goes to that conversation.
        viewModelScope.launch { sending.withLock {
            // Without a recorded deflection, an empty KusKbLastDeflectionData is sent.
            val deflection = lastDeflection ?: KusKbLastDeflectionData()
            // Null when there is no id or the id fails the repository's check, in which case this
            // send creates the conversation.
            val current = conversationId?.takeIf { repository.isValidConversationId(it) }
            val result: KusResult<Any> = if (current == null) {
                repository.createConversation(listOf(text), attachments, action, deflection).also { created ->
                    created.dataOrNull?.first?.let { conversationId = it.id }
                    // Removing the callback means it runs at most once; a success passes the new
                    // conversation, an error passes itself, and anything else passes Loading.
                    val callback = placeholderId?.let { Dranebex.openNewConversationMap.remove(it) }
                    callback?.invoke(created.dataOrNull?.let { KusResult.Success(it.first) } ?: created as? KusResult.Error ?: KusResult.Loading)
                }
            } else {
                repository.sendMessageWithAttachment(text, action, attachments, current, deflection)
            }
            // On failure the row is re-added at the end as failed, and its stored arguments stay
            // for retryMessage.
            local.remove(message)
            if (result is KusResult.Error) {
                local.add(message.copy(sending = false, failed = true))
                // The toast appears only when the network is known to be down; a null state shows
                // none.
                if (networkConnected.value == false) showOfflineErrorToast.value = KusEvent(R.string.kus_offline_error)
            } else unsent.remove(message.id)
            update()
        } }
    }

    fun retryMessage(tempChatMessage: KusUIChatMessage.SelfChatMessage) {
        local.remove(tempChatMessage)
        // Resends the stored text, attachments and action as a new local row; a message with
        // nothing stored just disappears.
        unsent.remove(tempChatMessage.id)?.let { (text, attachments, action) -> sendMessage(text, attachments, action) }
    }

    fun sendQuickReply(action: KusMessageAction) = sendMessage(action.displayText.orEmpty(), action = action)

    /**
     * The object type becomes the shown text and the object id the action value.
     */
    fun kObjectSelected(action: KusKObjectAction) =
        sendQuickReply(KusMessageAction(displayText = action.objectType, value = action.objectId))

    fun kbDeflectFollowupClicked(quickReplyAction: KusMessageAction, articles: List<KusKbArticle>) {
        // The first article becomes the deflection sent with this reply and with later messages.
        articles.firstOrNull()?.let { lastDeflection = KusKbLastDeflectionData(it.articleId, it.knowledgeBaseId) }
        sendQuickReply(quickReplyAction)
    }

    fun mllOptionSelected(option: KusMLLChild) =
        sendQuickReply(KusMessageAction(displayText = option.displayName, value = option.id))

    fun visitKbArticle(article: KusKbArticle) {
        lastDeflection = KusKbLastDeflectionData(article.articleId, article.knowledgeBaseId)
        // Fetches the article into kbRepository's cache, which keeps successful results; the
        // result itself is not used here. A null articleId only records the deflection.
        article.articleId?.let { viewModelScope.launch { kbRepository.getArticle(it, article.knowledgeBaseId) } }
    }

    fun submitSatisfactionRating(rating: Int, satisfaction: KusUIChatSatisfaction) {
        // Nothing happens until a conversation is loaded.
        val id = currentConversation()?.id ?: return
        viewModelScope.launch {
            // The repository hands its third argument to the provider as the form id.
            val result = repository.submitSatisfactionRating(id, rating, satisfaction.id)
            when {
                // Any non-success result shows the offline toast; on success, a question leads to
                // the feedback prompt with the chosen rating, otherwise to the confirmation.
                result !is KusResult.Success -> showOfflineErrorToast.value = KusEvent(R.string.kus_offline_error)
                satisfaction.question != null -> showSatisfactionFeedback.value = KusEvent(satisfaction.copy(rating = rating))
                else -> showSatisfactionConfirmation.value = KusEvent(true)
            }
        }
    }

    fun onTyping(isTyping: Boolean) {
        val id = currentConversation()?.id ?: return
        // Repeats are dropped, e.g. true, true, false sends one STARTED and one ENDED.
        if (isTyping == typingSent) return
        typingSent = isTyping
        viewModelScope.launch {
            chatProvider.sendTypingStatus(id, if (isTyping) KusTypingStatus.USER_TYPING_STARTED else KusTypingStatus.USER_TYPING_ENDED)
        }
    }

    fun attachClicked() {
        // Below API 33 the storage permission is requested first; from API 33 the file picker
        // opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requestPermissionEvent.value = KusEvent(PermissionRequest(KusChatInputView.STORAGE_PERMISSION_NAME, KusChatInputView.STORAGE_PERMISSION))
        } else {
            pickFile()
        }
    }

    fun pickFile() {
        // Accepts any MIME type, limited to openable content.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        startIntentEvent.value = KusEvent(IntentRequest(intent, KusChatInputView.PICK_FILE))
    }

    fun fetchChatMessages() {
        val id = conversationId ?: return
        if (!repository.isValidConversationId(id)) return
        viewModelScope.launch {
            swipeRefreshValue.value = true
            repository.fetchChatMessages(id)
            chatProvider.markRead(id)
            swipeRefreshValue.value = false
        }
    }

    fun retryFetchConversation() {
        val id = conversationId ?: return
        if (!repository.isValidConversationId(id)) return
        viewModelScope.launch {
            repository.fetchCurrentConversation(id)
            fetchChatMessages()
        }
    }

    fun markRead() {
        val id = currentConversation()?.id ?: return
        // Uses a scope not tied to the ViewModel, so this call is not cancelled when
        // viewModelScope is.
        CoroutineScope(Dispatchers.Default).launch { chatProvider.markRead(id) }
    }

    fun onDestroy() {
        val id = currentConversation()?.id ?: return
        // Sends ENDED only if STARTED was the last status sent, in a scope that outlives the
        // ViewModel.
        if (typingSent) CoroutineScope(Dispatchers.Default).launch { chatProvider.sendTypingStatus(id, KusTypingStatus.USER_TYPING_ENDED) }
        typingSent = false
    }

    /** The chat screen is gone: its conversation is no longer the current one, so agent messages notify. */
    override fun onCleared() {
        repository.clear()
    }
}

/**
 * Returns a KusChatViewModel whatever modelClass asks for, with the constructor arguments passed
 * through unchanged.
 */
internal class KusChatViewModelFactory(
    private val conversationId: String?,
    private val defaultMessage: String?,
    private val chatProvider: KusChatProvider,
    private val chatMessageRepository: KusUiChatMessageRepository,
    private val kbRepository: KusUiKbRepository,
    private val networkLiveData: KusNetworkMonitor,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
        KusChatViewModel(conversationId, defaultMessage, chatProvider, chatMessageRepository, kbRepository, networkLiveData) as T
}
