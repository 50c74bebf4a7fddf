/*
 * Defines the callbacks for chat events. KusServiceLocator keeps implementations in one
 * copy-on-write set that is shared with the chat provider and the PubNub listener, so iterating it
 * never throws ConcurrentModificationException while listeners are added. None of the thirteen
 * methods has a default body, so each implementer must override all of them, even events it
 * ignores.
 */
package com.dranebex.core.listeners

import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUser

/** Realtime chat events, as the PubNub listener turns them out; unread counts also when the provider fetches or clears them. */
interface KusChatListener {
    fun onChatMessageReceived(conversationId: String, chatMessage: KusChatMessage)
    fun onAgentIsTyping(conversationId: String, typingIndicator: KusTypingIndicator)
    fun onPreviewChanged(conversationId: String, preview: KusConversationPreview)
    fun onUnreadCountChange(conversationId: String, unreadCount: Int)
    fun onConversationLastMessageAtChanged(conversationId: String, lastMessageAt: Long)
    fun onAgentJoined(conversationId: String, agent: KusUser)
    fun onAssistantEnded(conversation: KusConversation)
    fun onConversationCreated(conversation: KusConversation)
    fun onConversationUnended(conversation: KusConversation)
    fun onConversationEnded(conversation: KusConversation)
    fun onConversationMerged(source: KusConversation, target: KusConversation)
    fun onCustomerMerged(customerId: String)
    fun onSatisfactionEventReceived(conversationId: String, satisfaction: KusSatisfaction)
}
