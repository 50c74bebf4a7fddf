/*
 * Keeps conversation entries in a concurrent map keyed by id and republishes them, newest
 * lastMessageAt first, after each change. Event-driven edits go through update, which holds a
 * mutex, fetches a conversation not yet held and applies the change with an atomic compute. List
 * refreshes, merges and clear write the map directly, without the mutex.
 */
package com.dranebex.ui.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusUploadAttachment
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.KusChatProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The customer's conversations with what realtime events add (preview, unread count, last message, agents) and the unread counts fetched or read. */
internal class KusUiConversationRepositoryImpl(private val chatProvider: KusChatProvider) : KusUiConversationRepository {
    /**
     * lastMessageAt starts at the conversation's own value and changes only through
     * updateLastMessageAt, since replacing the conversation keeps the entry's other fields.
     */
    data class Entry(
        val conversation: KusConversation,
        val preview: KusConversationPreview? = null,
        val unreadCount: Int = 0,
        val lastMessageAt: Long = conversation.lastMessageAt,
        val agents: List<KusUser> = emptyList(),
    )

    private val entries = ConcurrentHashMap<String, Entry>()
    private val updates = Mutex()
    private val _conversations = MutableLiveData<List<Entry>>(emptyList())
    override val conversations: LiveData<List<Entry>> = _conversations

    /**
     * postValue allows publishing from any thread; several posts made before the main thread runs
     * deliver only the last list. Example: entries at 200 and 500 publish as [500, 200].
     */
    private fun publish() = _conversations.postValue(entries.values.sortedByDescending { it.lastMessageAt })

    /** Changes land in the order they are asked for, also while a conversation not yet held is fetched. */
    private suspend fun update(id: String, change: (Entry) -> Entry): KusResult<KusConversation> = updates.withLock {
        // A failed fetch gives null, so compute stores nothing and the Error below is returned.
        val fetched = if (entries.containsKey(id)) null else chatProvider.getConversation(id).dataOrNull?.let { Entry(it) }
        // In one step, as a list refresh (addOrReplace) may change the same entry at that moment.
        val entry = entries.compute(id) { _, held -> (held ?: fetched)?.let(change) }
            ?: return KusResult.Error(IllegalStateException("Conversation $id not found"))
        publish()
        KusResult.Success(entry.conversation)
    }

    override suspend fun updatePreview(conversationId: String, preview: KusConversationPreview) {
        update(conversationId) { it.copy(preview = preview) }
    }

    override suspend fun updateUnreadCount(conversationId: String, unreadCount: Int) {
        update(conversationId) { it.copy(unreadCount = unreadCount) }
    }

    override suspend fun updateLastMessageAt(conversationId: String, lastMessageAt: Long) {
        update(conversationId) { it.copy(lastMessageAt = lastMessageAt) }
    }

    override suspend fun addAgent(conversationId: String, agent: KusUser) =
        update(conversationId) { it.copy(agents = (it.agents + agent).distinct()) }

    override suspend fun addOrReplace(conversation: KusConversation) {
        entries.compute(conversation.id) { _, held -> held?.copy(conversation = conversation) ?: Entry(conversation) }
        publish()
    }

    override fun onConversationMerged(source: KusConversation, target: KusConversation) {
        entries.remove(source.id)
        // The source entry's preview, unread count and agents are not carried to the target; a
        // held target keeps its own.
        entries.compute(target.id) { _, held -> held?.copy(conversation = target) ?: Entry(target) }
        publish()
    }

    override suspend fun createConversation(
        messages: List<String>,
        attachments: List<KusUploadAttachment>,
        messageAction: KusMessageAction?,
        lastDeflectionData: KusKbLastDeflectionData?,
    ) = chatProvider.createConversation(messages, attachments, messageAction, lastDeflectionData).also {
        // Only a successful result is added, using the conversation from the returned pair.
        if (it is KusResult.Success) addOrReplace(it.data.first)
    }

    override fun clear() {
        entries.clear()
        publish()
    }
}
