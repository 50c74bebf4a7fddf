/*
 * Reads the server and PubNub locations from app resources, then builds one object graph of
 * network managers, repositories, the PubNub service and the providers, and keeps each piece in a
 * field for later lookup. setUp must run before any lateinit field is read, and DranebexCore.init
 * calls it before it builds the core. Each setUp first resets the previous PubNub service and
 * swaps in a fresh listener set, then builds every piece anew, so any holder of an earlier piece
 * keeps that older object.
 */
package com.dranebex.core

import android.content.Context
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusJsonApiAdapterFactory
import com.dranebex.core.network.interceptors.KusHeadersInterceptor
import com.dranebex.core.network.services.KusClientNetworkManager
import com.dranebex.core.network.services.KusPubnubListener
import com.dranebex.core.network.services.KusPubnubService
import com.dranebex.core.network.services.KusPublicNetworkManager
import com.dranebex.core.network.services.KusTTNetworkManager
import com.dranebex.core.providers.KusChatProviderImpl
import com.dranebex.core.providers.KusKbProviderImpl
import com.dranebex.core.providers.KusPushRegistrationProviderImpl
import com.dranebex.core.repository.KusChatSettingRepositoryImpl
import com.dranebex.core.repository.KusTrackingTokenRepositoryImpl
import com.dranebex.core.repository.chat.KusAssistantRepositoryImpl
import com.dranebex.core.repository.chat.KusChatMessageRepositoryImpl
import com.dranebex.core.repository.chat.KusConversationRepositoryImpl
import com.dranebex.core.repository.chat.KusUserRepositoryImpl
import com.dranebex.core.repository.kb.KusKbRepositoryImpl
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.pubnub.api.callbacks.SubscribeCallback
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient

/**
 * Builds the core's parts once per init and hands them on. Where the SDK's server and PubNub
 * are comes from one place, the string/bool resources `dranebex_base_url`,
 * `dranebex_pubnub_origin` and `dranebex_pubnub_secure`.
 */
internal object KusServiceLocator {
    val moshi: Moshi = Moshi.Builder()
        .add(KusJsonApiAdapterFactory)
        .add(KotlinJsonAdapterFactory())
        .build()

    /** The listeners of the chat provider, which the PubNub listener calls. */
    var chatListeners = CopyOnWriteArraySet<KusChatListener>()
        /**
         * Only setUp replaces this set, and it does so before it builds the chat provider, so that
         * provider and any PubNub listener made afterwards hold the same set object.
         */
        private set

    lateinit var baseUrl: String
        private set
    /**
     * The type is nullable, but setUp always assigns the resource string; pubnubSecure keeps its
     * default of true only until the first setUp.
     */
    var pubnubOrigin: String? = null
        private set
    var pubnubSecure: Boolean = true
        private set

    lateinit var sharedPreferences: KusSharedPreferences
    lateinit var trackingTokenRepository: KusTrackingTokenRepositoryImpl
    lateinit var chatSettingRepository: KusChatSettingRepositoryImpl
    lateinit var pubnubService: KusPubnubService
    lateinit var conversationRepository: KusConversationRepositoryImpl
    lateinit var chatMessageRepository: KusChatMessageRepositoryImpl
    lateinit var userRepository: KusUserRepositoryImpl
    lateinit var assistantRepository: KusAssistantRepositoryImpl
    lateinit var kbRepository: KusKbRepositoryImpl
    lateinit var chatProvider: KusChatProviderImpl
    lateinit var kbProvider: KusKbProviderImpl
    lateinit var pushRegistrationProvider: KusPushRegistrationProviderImpl

    /**
     * Looks up a resource id by name in the app's own package. A missing name gives 0, so the
     * getString or getBoolean call in setUp throws Resources.NotFoundException, and init returns
     * an Error.
     */
    private fun setting(context: Context, type: String, name: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /**
     * Returns an unbuilt OkHttp builder that carries the headers interceptor; each call makes a
     * new one, so every network manager gets its own.
     */
    private fun httpClient() = OkHttpClient.Builder().addInterceptor(KusHeadersInterceptor(null))

    fun setUp(context: Context) {
        val res = context.resources
        // Trailing slashes are removed: "base//" becomes "base".
        baseUrl = res.getString(setting(context, "string", "dranebex_base_url")).trimEnd('/')
        pubnubOrigin = res.getString(setting(context, "string", "dranebex_pubnub_origin"))
        pubnubSecure = res.getBoolean(setting(context, "bool", "dranebex_pubnub_secure"))

        if (::pubnubService.isInitialized) pubnubService.resetPubnub()
        // Each init's own listeners: an earlier init's late work (its start, a read) tells none of this one's.
        chatListeners = CopyOnWriteArraySet()
        sharedPreferences = KusSharedPreferences(context)
        // The construction order follows dependencies: the tracking-token repository must exist
        // before the client network manager, the settings repository before the PubNub service,
        // and the PubNub service before the conversation and message repositories.
        val ttService = KusTTNetworkManager(httpClient(), moshi, baseUrl).ttService
        trackingTokenRepository = KusTrackingTokenRepositoryImpl(ttService, sharedPreferences)
        val publicNetwork = KusPublicNetworkManager(httpClient(), moshi, baseUrl, context)
        val clientNetwork = KusClientNetworkManager(httpClient(), moshi, baseUrl, trackingTokenRepository)
        chatSettingRepository = KusChatSettingRepositoryImpl(publicNetwork.getChatService())
        pubnubService = KusPubnubService(
            context, moshi, trackingTokenRepository, chatSettingRepository,
            clientNetwork.pubnubService, sharedPreferences,
        )
        assistantRepository = KusAssistantRepositoryImpl(clientNetwork.chatService)
        userRepository = KusUserRepositoryImpl(clientNetwork.chatService, assistantRepository)
        conversationRepository = KusConversationRepositoryImpl(clientNetwork.chatService, pubnubService)
        chatMessageRepository = KusChatMessageRepositoryImpl(
            moshi, clientNetwork.chatService, pubnubService, conversationRepository, userRepository,
        )
        kbRepository = KusKbRepositoryImpl(publicNetwork.getKbService())
        chatProvider = KusChatProviderImpl(
            chatListeners, chatSettingRepository, trackingTokenRepository, conversationRepository,
            chatMessageRepository, userRepository, assistantRepository, pubnubService,
        )
        kbProvider = KusKbProviderImpl(kbRepository, chatSettingRepository)
        pushRegistrationProvider = KusPushRegistrationProviderImpl(pubnubService, sharedPreferences)
    }

    /**
     * Reads the current fields at call time, so a listener made before a later setUp keeps the
     * older set and the older services.
     */
    fun providePubNubListener(context: Context): SubscribeCallback =
        KusPubnubListener(pubnubService, conversationRepository, chatMessageRepository, chatListeners)
}
