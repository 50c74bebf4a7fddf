package com.dranebex.core.repository.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.api.KusConversationNetworkPostBody
import com.dranebex.core.network.api.KusDescribeConversationBody
import com.dranebex.core.network.services.KusPubnubApi
import com.dranebex.core.utils.log.KusLog
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Conversations from the chat API, kept in memory, with unread counts and active ids from PubNub. */
internal class KusConversationRepositoryImpl(
    private val service: KusClientChatApi,
    private val pubnubService: KusPubnubApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : KusConversationRepository {
    private val conversations = ConcurrentHashMap<String, KusConversation>()
    private val unreadCountMap = ConcurrentHashMap<String, Int>()
    private val activeConversationIds = MutableLiveData<Set<String>>(emptySet())
    private val unreadCount = MutableLiveData(0)

    private suspend fun <T> call(what: String, block: suspend () -> T): KusResult<T> = withContext(ioDispatcher) {
        try {
            KusResult.Success(block())
        } catch (e: Exception) {
            KusLog.kusLogError("Error while $what", e)
            KusResult.Error(e)
        }
    }

    private fun keep(conversation: KusConversation) = conversation.also { conversations[it.id] = it }

    override suspend fun fetchActiveConversationIds(customerId: String?) {
        pubnubService.fetchActiveChannelList().dataOrNull?.let { channels ->
            activeConversationIds.postValue(channels.map { pubnubService.channelIdFromChannelName(it) }.toSet())
        }
    }

    override suspend fun fetchConversations(page: Int, pageSize: Int, direction: String) =
        call("fetching conversations") { service.getConversations(page, pageSize, direction).onEach { keep(it) } }

    override fun observeActiveConversationIds(): LiveData<Set<String>> = activeConversationIds

    override suspend fun getConversation(conversationId: String): KusResult<KusConversation> =
        conversations[conversationId]?.let { KusResult.Success(it) } ?: fetchConversation(conversationId)

    override suspend fun fetchConversation(conversationId: String) =
        call("fetching conversation $conversationId") { keep(service.getConversation(conversationId)) }

    override suspend fun fetchUnreadCount() {
        unreadCountMap.clear()
        pubnubService.fetchUnreadCountMap().forEach { (channel, count) ->
            // A realtime agent message counted while the fetch ran must not be overwritten.
            unreadCountMap.merge(pubnubService.channelIdFromChannelName(channel), count) { seen, fetched -> maxOf(seen, fetched) }
        }
        unreadCount.postValue(unreadCountMap.values.sum())
    }

    override suspend fun markRead(conversationId: String) {
        val channel = getConversation(conversationId).dataOrNull?.channelInfo?.data?.channels
            ?.firstOrNull { it.type == KusChannelType.CONVERSATION.value }?.name ?: return
        pubnubService.storeReadReceipt(channel)
        unreadCountMap[conversationId] = 0
        unreadCount.postValue(unreadCountMap.values.sum())
    }

    override suspend fun transformConversation(conversation: KusConversation): KusConversation = keep(conversation)

    override suspend fun endConversation(conversationId: String) =
        call("ending conversation $conversationId") { keep(service.endConversation(conversationId)) }

    override suspend fun markConversationEnded(conversation: KusConversation) {
        keep(conversation.copy(ended = true))
    }

    override suspend fun reopenConversation(conversationId: String) =
        call("reopening conversation $conversationId") { keep(service.reopenConversation(conversationId)) }

    override suspend fun createConversation(customerId: String?, subject: String?, body: String) =
        call("creating conversation") { keep(service.createConversation(KusConversationNetworkPostBody(subject, body))) }

    override suspend fun addOrReplace(conversation: KusConversation) {
        keep(conversation)
    }

    override suspend fun describeConversation(conversationId: String, attributes: Map<String, Any?>): KusResult<KusObjectBaseModel> =
        call("describing conversation $conversationId") {
            service.describeConversation(conversationId, KusDescribeConversationBody(attributes))
        }

    override suspend fun submitSatisfactionForm(
        conversationId: String,
        body: KusSatisfactionNetworkPostBody,
        messageId: String,
    ): KusResult<KusSatisfaction> =
        call("submitting satisfaction") { service.submitSatisfactionForm(conversationId, messageId, body) }

    override fun observeUnreadCount(): LiveData<Int> = unreadCount

    override fun incrementUnreadCountInMap(conversationId: String): Int {
        val count = (unreadCountMap[conversationId] ?: 0) + 1
        unreadCountMap[conversationId] = count
        unreadCount.postValue(unreadCountMap.values.sum())
        return count
    }

    override fun getUnreadCountMap(): Map<String, Int> = unreadCountMap

    override fun clear() {
        conversations.clear()
        unreadCountMap.clear()
        activeConversationIds.postValue(emptySet())
        unreadCount.postValue(0)
    }
}
