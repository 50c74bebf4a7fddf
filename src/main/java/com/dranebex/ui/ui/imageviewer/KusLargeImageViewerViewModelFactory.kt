/*
 * Supplies the view model's constructor values, which the no-argument default factory cannot
 * provide.
 */
package com.dranebex.ui.ui.imageviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranebex.ui.repository.KusUiChatMessageRepository

internal class KusLargeImageViewerViewModelFactory(
    private val conversationId: String,
    private val currentImageUrl: String,
    private val chatMessageRepository: KusUiChatMessageRepository,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Builds a KusLargeImageViewerViewModel for whatever class is requested and casts it to T; the
     * fragment only ever asks for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusLargeImageViewerViewModel(
            conversationId,
            currentImageUrl,
            chatMessageRepository,
        ) as T
    }
}
