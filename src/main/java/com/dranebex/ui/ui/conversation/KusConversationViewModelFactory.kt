/*
 * Provides a ViewModelProvider factory that builds a KusConversationViewModel from the chat
 * provider, conversation repository and network monitor it holds.
 */
package com.dranebex.ui.ui.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.KusNetworkMonitor

internal class KusConversationViewModelFactory(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The warning is suppressed because casting the concrete view model to the erased type T
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusConversationViewModel(
            chatProvider,
            conversationRepository,
            networkMonitor = networkMonitor
        ) as T
    }
}
