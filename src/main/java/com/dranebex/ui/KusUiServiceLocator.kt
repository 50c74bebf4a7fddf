/*
 * Lazily builds and caches the UI repositories and the network monitor, each on first request,
 * over the core's current providers. The provide methods and reset are synchronized on the object,
 * so concurrent first calls build only one instance of each. The chat-message repository is built
 * over the cached conversation repository, so both share it. After reset, the next request builds
 * again over whatever providers DranebexCore then holds.
 */
package com.dranebex.ui

import android.app.Application
import android.content.Context
import com.dranebex.core.DranebexCore
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.listeners.KusChatListenerImpl
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiChatMessageRepositoryImpl
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.repository.KusUiConversationRepositoryImpl
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.KusNetworkMonitorImpl

/** The UI's repositories over the core's providers, one of each for the process. */
internal object KusUiServiceLocator {
    private var conversationRepository: KusUiConversationRepository? = null
    private var chatMessageRepository: KusUiChatMessageRepository? = null
    private var kbRepository: KusUiKbRepository? = null
    private var networkMonitor: KusNetworkMonitor? = null

    fun chatProvider(): KusChatProvider = DranebexCore.instance.kusChatProvider()

    /** Drops the repositories built over the providers of an earlier init, and its network monitor. */
    @Synchronized
    fun reset() {
        conversationRepository = null
        chatMessageRepository = null
        kbRepository = null
        networkMonitor = null
    }

    @Synchronized
    fun provideConversationRepository(): KusUiConversationRepository =
        conversationRepository ?: KusUiConversationRepositoryImpl(chatProvider()).also { conversationRepository = it }

    @Synchronized
    fun provideChatMessageRepository(): KusUiChatMessageRepository = chatMessageRepository
        ?: KusUiChatMessageRepositoryImpl(chatProvider(), provideConversationRepository()).also { chatMessageRepository = it }

    @Synchronized
    fun provideKbRepository(): KusUiKbRepository =
        kbRepository ?: KusUiKbRepository(DranebexCore.instance.kusKbProvider()).also { kbRepository = it }

    @Synchronized
    fun provideNetworkLiveData(context: Context): KusNetworkMonitor =
        networkMonitor ?: KusNetworkMonitorImpl(context.applicationContext).also { networkMonitor = it }

    /**
     * Not cached: each call builds a new listener, though the repositories it takes come from the
     * caches above.
     */
    fun provideChatListener(application: Application): KusChatListener = KusChatListenerImpl(
        provideConversationRepository(), provideChatMessageRepository(), chatProvider(), application,
    )
}
