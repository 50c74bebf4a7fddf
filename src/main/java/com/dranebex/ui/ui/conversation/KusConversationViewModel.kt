/*
 * Backs the conversation list screen. It maps the repository's stored conversations to display
 * rows, fetches the first page from the chat provider into that repository, and loads chat
 * settings and availability once at creation. Each fetch sets the empty-history,
 * new-conversation-button, error and refresh flags, and repository updates between fetches can
 * clear the empty state and reveal the button. Opening a conversation is sent as an event, guarded
 * by a set of ids already opened.
 */
package com.dranebex.ui.ui.conversation

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.KusNetworkMonitor
import kotlinx.coroutines.launch

/** The customer's conversations, newest first, with what the list screen shows around them. */
internal class KusConversationViewModel(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    private val networkMonitor: KusNetworkMonitor,
) : ViewModel() {
    /**
     * Ids already opened, held for the ViewModel's lifetime, so they survive configuration
     * changes.
     */
    private val openedIds = mutableSetOf<String>()
    private val loaded = MutableLiveData(false)

    val conversationList: LiveData<List<KusUIConversation>> = conversationRepository.conversations.map { entries ->
        entries.map { entry ->
            val conversation = entry.conversation
            // Uses the subject as the title, falling back to the last agent's display name. It
            // prefers the entry's preview, otherwise wrapping the conversation's preview string as
            // text. A timestamp of 0 or less means none, and both time fields become null.
            // Otherwise DateUtils gives text relative to now, such as 5 minutes ago, computed when
            // the list is mapped, so it does not advance on its own.
            KusUIConversation(
                id = conversation.id,
                title = conversation.subject ?: entry.agents.lastOrNull()?.displayName,
                user = entry.agents.lastOrNull(),
                preview = entry.preview ?: conversation.preview?.let { KusConversationPreview.TextPreview(it) },
                hasEnded = conversation.ended,
                lastMessageAt = entry.lastMessageAt.takeIf { it > 0 },
                timeSinceLastMessage = entry.lastMessageAt.takeIf { it > 0 }
                    ?.let { DateUtils.getRelativeTimeSpanString(it).toString() },
                unreadMessageCount = entry.unreadCount,
            )
        }
    }
    val openConversationWithId = MutableLiveData<KusEvent<String>>()
    val emptyChatHistory = MediatorLiveData(false)
    val hideNewConversationButton = MediatorLiveData(true)
    val hideNewConversationButtonInEmptyView = MutableLiveData(false)
    val networkError = MutableLiveData(false)
    val swipeRefreshValue = MutableLiveData(false)
    val chatAvailability = MutableLiveData<KusChatAvailability?>()
    val chatSettingLiveData = MutableLiveData<KusChatSetting?>()
    val greetingText = MutableLiveData<String?>()
    val waitingText = MutableLiveData<String?>()
    val dranebexBranding = MutableLiveData(false)
    val networkConnected: LiveData<Boolean> = networkMonitor.observeNetworkState()
    /**
     * Each network state change goes through shouldReconnect and is wrapped in an event.
     */
    val tryReconnect: LiveData<KusEvent<Boolean>> = networkConnected.map { KusEvent(networkMonitor.shouldReconnect(it)) }

    init {
        // A conversation started from here (or one realtime adds) ends the empty list without a new fetch.
        emptyChatHistory.addSource(conversationRepository.conversations) { if (it.isNotEmpty()) emptyChatHistory.value = false }
        // Likewise, any stored conversation reveals the new-conversation button; these sources
        // only set false, and fetchConversations is where true is set.
        hideNewConversationButton.addSource(conversationRepository.conversations) { if (it.isNotEmpty()) hideNewConversationButton.value = false }
        // Settings are awaited before availability is requested, and each stores dataOrNull as it
        // is.
        viewModelScope.launch {
            chatSettingLiveData.value = chatProvider.getChatSettings().dataOrNull
            chatAvailability.value = chatProvider.isChatAvailable().dataOrNull
        }
        // The first fetch starts on creation, so the list loads without the screen asking for it.
        fetchConversations()
    }

    /**
     * Opens the conversation the activity was started for (a push notification's, or the one
     * Dranebex.open named), once per id: coming back to the list does not open it again.
     */
    fun openChat(pushNotificationId: Int, conversationId: String) {
        // The id "-1" never opens anything; Set.add returns false for an id already present, so a
        // repeat call with the same id emits nothing.
        if (conversationId != "-1" && openedIds.add(conversationId)) {
            openConversationWithId.value = KusEvent(conversationId)
        }
    }

    fun fetchConversations() {
        viewModelScope.launch {
            // Shows the refresh spinner for the whole request and clears it at the end on every
            // result.
            swipeRefreshValue.value = true
            // Always requests with the same arguments, so a pull to refresh repeats the first
            // request.
            val result = chatProvider.fetchConversations(0, 50)
            // Each result goes through addOrReplace, and nothing is removed here.
            if (result is KusResult.Success) result.data.forEach { conversationRepository.addOrReplace(it) }
            networkError.value = result is KusResult.Error
            // Checked after the adds: empty only on success with an empty page and nothing stored.
            // For example, success with no results and an empty repository gives true, while an
            // error always gives false.
            val empty = result is KusResult.Success && conversationRepository.conversations.value.isNullOrEmpty() && result.data.isEmpty()
            emptyChatHistory.value = empty
            // Also hidden after an error, even with stored conversations, until a later fetch
            // succeeds or the repository emits a non-empty list.
            hideNewConversationButton.value = empty || result is KusResult.Error
            swipeRefreshValue.value = false
        }
    }
}
