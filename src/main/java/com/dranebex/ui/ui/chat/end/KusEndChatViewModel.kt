/*
 * Ends the conversation through the chat provider on viewModelScope. It publishes true through
 * chatEndedEvent only when the result is a Success, so any other result leaves the event unchanged
 * and the sheet stays open.
 */
package com.dranebex.ui.ui.chat.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.model.KusEvent
import kotlinx.coroutines.launch

internal class KusEndChatViewModel(
    private val conversationId: String,
    private val chatProvider: KusChatProvider,
) : ViewModel() {

    /**
     * The initial value is KusEvent(false), so observers have a value from the start that does not
     * signal an ended chat.
     */
    private val _chatEndedEvent = MutableLiveData(KusEvent(false))
    val chatEndedEvent: LiveData<KusEvent<Boolean>>
        get() = _chatEndedEvent

    fun endChat() {
        viewModelScope.launch {
            if (chatProvider.endConversation(conversationId) is KusResult.Success<*>) {
                _chatEndedEvent.value = KusEvent(true)
            }
        }

    }
}
