/*
 * Builds the image pager's list from the conversation's chat messages. Each message gives its
 * external image URL, or else its attachment link when the attachment's content type starts with
 * "image/"; duplicate URLs are dropped. Each time the message list changes, the selected image is
 * found again by its URL, so the pager stays on the same picture when messages arrive.
 * onPageSelected records the new URL and rewrites the "n / count" header.
 */
package com.dranebex.ui.ui.imageviewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.repository.KusUiChatMessageRepository

/** The images of a conversation's messages, opened at [currentImageUrl]. */
internal class KusLargeImageViewerViewModel(
    private val conversationId: String,
    private val currentImageUrl: String,
    private val repository: KusUiChatMessageRepository,
) : ViewModel() {

    val imageList: LiveData<List<KusLargeImage>> = liveData {
        // A URL that is not in the new list gives -1 from indexOfFirst, and that is raised to 0.
        // The pager then falls back to the first image.
        emitSource(repository.observeChatMessages(conversationId).map { result ->
            result.dataOrNull.orEmpty().filterIsInstance<KusSplitChatMessage>().mapNotNull { message ->
                message.externalImageUrl
                    ?: message.attachment?.takeIf { it.contentType?.startsWith("image/") == true }?.link
            }.distinct().map { KusLargeImage(it) }.also { images ->
                // Posted, so the pager has the list before it moves to the image.
                selected = images.indexOfFirst { it.url == selectedUrl }.coerceAtLeast(0)
                currentPosition.postValue(selected)
                // This is set directly, not posted, because map runs its function on the main
                // thread.
                headerText.value = header(images.size)
            }
        })
    }

    /**
     * The block above only runs once imageList is observed, after these fields are set, so it may
     * use them.
     */
    val currentPosition = MutableLiveData<Int>()
    val headerText = MutableLiveData<String>()
    private var selected = 0
    /**
     * The selection is kept as a URL rather than an index, because new messages can shift the
     * images' positions.
     */
    private var selectedUrl = currentImageUrl

    /**
     * With selected = 2 and count = 5 this gives "3 / 5". An empty list gives an empty header.
     */
    private fun header(count: Int) = if (count == 0) "" else "${selected + 1} / $count"

    fun onPageSelected(position: Int) {
        selected = position
        // A position past the end of the list keeps the previous URL.
        selectedUrl = imageList.value?.getOrNull(position)?.url ?: selectedUrl
        headerText.value = header(imageList.value?.size ?: 0)
    }
}
