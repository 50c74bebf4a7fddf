package com.dranebex.core

import android.app.Application
import android.content.Context
import com.dranebex.core.models.KusResult
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.core.providers.KusPushRegistrationProvider
import com.dranebex.core.utils.extensions.jsonFromBase64EncodedJsonString
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Options of the core: the brand whose settings apply, the business schedule, the log level (5 = verbose). */
data class DranebexCoreOptions(
    val brandId: String? = null,
    val businessScheduleId: String? = null,
    val logLevel: Int = 0,
)

/** The SDK's core: set up once with the API key, then hands out the providers. */
class DranebexCore private constructor(val context: Context, val apiKey: String) {

    internal fun kusChatProvider(): KusChatProvider = KusServiceLocator.chatProvider

    internal fun kusKbProvider(): KusKbProvider = KusServiceLocator.kbProvider

    fun kusPushRegistrationProvider(): KusPushRegistrationProvider = KusServiceLocator.pushRegistrationProvider

    fun logOut() = kusChatProvider().logOut()

    companion object {
        @Volatile
        private var core: DranebexCore? = null

        @Volatile
        var dranebexOptions: DranebexCoreOptions? = null
            private set

        /** The org of the API key; from the chat settings when the key carries none. */
        @Volatile
        var orgId: String? = null
            internal set

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        @get:JvmName("instanceValue")
        val instance: DranebexCore
            get() = core ?: throw Exception("DranebexCore is not initialized")

        fun getInstance(): DranebexCore = instance

        fun logLevel(): Int = dranebexOptions?.logLevel ?: 0

        /**
         * Sets the core up against the SDK's server (base URL and PubNub origin from the
         * `dranebex_*` settings), then starts the chat service (settings, tracking token, PubNub)
         * in the background.
         */
        fun init(application: Application, apiKey: String, coreOptions: DranebexCoreOptions? = null): KusResult<Boolean> =
            try {
                dranebexOptions = coreOptions
                orgId = runCatching {
                    apiKey.split(".")[1].jsonFromBase64EncodedJsonString().optString("org").ifBlank { null }
                }.getOrNull()
                KusServiceLocator.setUp(application)
                core = DranebexCore(application, apiKey)
                val chatProvider = KusServiceLocator.chatProvider
                scope.launch {
                    if (orgId == null) orgId = KusServiceLocator.chatSettingRepository.getChatSettings().dataOrNull?.orgId
                    chatProvider.init()
                }
                KusResult.Success(true)
            } catch (e: Exception) {
                KusLog.kusLogError("Dranebex core not initialised", e, true)
                KusResult.Error(e)
            }
    }
}
