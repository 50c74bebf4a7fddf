/*
 * Keeps the path through a multi-level list as LiveData, from which the title, the back button's
 * visibility and the current level's children are all derived. Choosing a leaf emits a submit
 * event instead of extending the path, and going back drops the last level.
 */
package com.dranebex.ui.ui.chat.mll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.ui.model.KusEvent

/** Walks down a multi-level list from [mllChild]: a child with children opens its level, a leaf is the pick. */
internal class KusMLLChatViewModel(mllChild: KusMLLChild) : ViewModel() {
    /**
     * Never empty: it starts with the root, and removeChild will not drop the last entry.
     */
    private val path = MutableLiveData(listOf(mllChild))

    val title: LiveData<String?> = path.map { it.last().displayName }
    val showBackButton: LiveData<Boolean> = path.map { it.size > 1 }
    val children: LiveData<List<KusMLLChild>?> = path.map { it.last().children }
    val mllSubmitEvent = MutableLiveData<KusEvent<KusMLLChild>>()

    fun addChild(data: KusMLLChild) {
        // A child whose children list is null or empty counts as a leaf.
        if (data.children.isNullOrEmpty()) mllSubmitEvent.value = KusEvent(data)
        else path.value = path.value.orEmpty() + data
    }

    fun removeChild() {
        // At the root this does nothing, so the back action cannot empty the path.
        path.value?.takeIf { it.size > 1 }?.let { path.value = it.dropLast(1) }
    }
}
