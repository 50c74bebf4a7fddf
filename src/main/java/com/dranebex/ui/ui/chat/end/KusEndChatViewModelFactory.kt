/*
 * Lets ViewModelProvider create a KusEndChatViewModel with the given conversation id and chat
 * provider.
 */
package com.dranebex.ui.ui.chat.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusChatProvider

internal class KusEndChatViewModelFactory(
    private val conversationId: String,
    private val chatProvider: KusChatProvider,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Returns a KusEndChatViewModel whatever modelClass is requested, using an unchecked cast to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusEndChatViewModel(conversationId, chatProvider) as T
    }
}
