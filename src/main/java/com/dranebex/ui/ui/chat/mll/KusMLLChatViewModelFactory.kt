/*
 * Builds KusMLLChatViewModel with the KusMLLChild it was given, for ViewModelProvider.
 */
package com.dranebex.ui.ui.chat.mll

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.models.chat.KusMLLChild

internal class KusMLLChatViewModelFactory(private val mllChild: KusMLLChild) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so asking for any other class fails at the caller.
        return KusMLLChatViewModel(mllChild = mllChild) as T
    }
}
