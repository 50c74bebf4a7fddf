/*
 * Routes realtime chat events from the KusChatListener callbacks into the UI conversation and
 * chat-message repositories, and shows in-app notifications for some of them. Most callbacks
 * launch a coroutine on the shared scope. onAgentIsTyping and onCustomerMerged instead do their
 * work on the calling thread. Conversation-wide changes go through addOrReplace, which writes the
 * conversation and then refreshes the message repository. A notification is shown only when the
 * message repository's result says it did not handle a message or satisfaction event.
 */
package com.dranebex.ui.listeners

import android.content.Context
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.helpers.KusNotificationService
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Feeds realtime chat events into the UI repositories. The default scope runs on
 * Dispatchers.Default, one coroutine at a time, under a SupervisorJob, so one failed launch does not cancel the others.
 */
internal class KusChatListenerImpl(
    private val conversationRepository: KusUiConversationRepository,
    private val chatMessageRepository: KusUiChatMessageRepository,
    val chatProvider: KusChatProvider,
    private val context: Context,
    private val job: CompletableJob = SupervisorJob(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + job)
) : KusChatListener {

    override fun onChatMessageReceived(conversationId: String, chatMessage: KusChatMessage) {
        // Each event gets its own coroutine, started in the order the events come, so a
        // conversation's updates land in that order.
        scope.launch {
            val handled =
                chatMessageRepository.addOrIgnoreChatMessage(conversationId, chatMessage)
            // The in-app notification appears only for an agent's message that the repository did
            // not take and that has a sender to show.
            if (!handled && chatMessage.direction == KusChatMessageDirection.AGENT && chatMessage.sentByUser != null) {
                KusNotificationService.showInAppNotification(chatMessage, context)
            }
        }
    }

    override fun onAgentIsTyping(conversationId: String, typingIndicator: KusTypingIndicator) {
        // This update is not launched on the scope, so it takes effect at once on the caller's
        // thread rather than waiting behind coroutines already queued there.
        chatMessageRepository.updateAgentTyping(conversationId, typingIndicator)
    }

    override fun onPreviewChanged(conversationId: String, preview: KusConversationPreview) {
        scope.launch {
            conversationRepository.updatePreview(conversationId, preview)
        }
    }

    override fun onUnreadCountChange(conversationId: String, unreadCount: Int) {
        scope.launch {
            conversationRepository.updateUnreadCount(conversationId, unreadCount)
        }
    }

    override fun onConversationLastMessageAtChanged(conversationId: String, lastMessageAt: Long) {
        scope.launch {
            conversationRepository.updateLastMessageAt(conversationId, lastMessageAt)
        }
    }

    override fun onAgentJoined(conversationId: String, agent: KusUser) {
        KusLog.kusLogDebug("onAgentUpdate $conversationId $agent")
        scope.launch {
            val conversationResult =
                conversationRepository.addAgent(conversationId, agent)
            // Only a Success result carries the updated conversation to pass on; any other
            // KusResult ends the coroutine without touching the message repository or logging.
            if (conversationResult is KusResult.Success) {
                val conversation = conversationResult.data
                chatMessageRepository.updateIfCurrentConversation(conversation)
            }
        }
    }

    /**
     * Both steps run in one coroutine, so the message repository sees the conversation only after
     * the conversation repository has stored it.
     */
    private fun addOrReplace(conversation: KusConversation) {
        scope.launch {
            conversationRepository.addOrReplace(conversation)
            chatMessageRepository.updateIfCurrentConversation(conversation)
        }
    }

    /**
     * Shares addOrReplace with the unended and ended events, so all three overwrite the stored
     * conversation with the one received.
     */
    override fun onAssistantEnded(conversation: KusConversation) {
        KusLog.kusLogDebug("onConversationUpdated $conversation")
        addOrReplace(conversation)
    }

    /**
     * A creation event is logged only; nothing is stored, so the repositories learn of the
     * conversation only through a later event.
     */
    override fun onConversationCreated(conversation: KusConversation) {
        KusLog.kusLogDebug("onConversationCreated $conversation")
    }

    override fun onConversationUnended(conversation: KusConversation) {
        KusLog.kusLogDebug("onConversationUnended $conversation")
        addOrReplace(conversation)
    }

    override fun onConversationEnded(conversation: KusConversation) {
        KusLog.kusLogDebug("onConversationEnded $conversation")
        addOrReplace(conversation)
    }

    override fun onConversationMerged(source: KusConversation, target: KusConversation) {
        KusLog.kusLogDebug("onConversationMerged source: $source target: $target")
        // The message repository is told of the merge before the conversation repository, and both
        // calls happen inside one coroutine, so that order is kept.
        scope.launch {
            chatMessageRepository.onConversationMerged(source, target)
            conversationRepository.onConversationMerged(source, target)
        }
    }

    override fun onCustomerMerged(customerId: String) {
        KusLog.kusLogDebug("onCustomerMerged $customerId")
        // Presence is announced as ONLINE only while the app is not in the background; in the
        // background the merge is only logged. The call is made directly, outside the scope.
        if (!Dranebex.isBackground()) {
            chatProvider.sendPresenceActivity(KusPresenceEvent.ONLINE)
        }
    }

    override fun onSatisfactionEventReceived(conversationId: String, satisfaction: KusSatisfaction) {
        KusLog.kusLogDebug("onSatisfactionEventReceived $satisfaction")
        scope.launch {
            // A false result leads to a notification built from the conversation id, the
            // organisation user and the satisfaction itself.
            val handled = chatMessageRepository.onSatisfactionReceived(conversationId, satisfaction)
            // If the satisfaction indicator is not shown in the current chat screen display a notification
            if (!handled) {
                // The organisation is read as a KusUser from the message repository and is passed
                // to the notification service as the org argument.
                val org = chatMessageRepository.getOrgAsUser()
                KusNotificationService.showSatisfactionNotification(
                    conversationId,
                    org,
                    satisfaction,
                    context
                )
            }
        }
    }
}
