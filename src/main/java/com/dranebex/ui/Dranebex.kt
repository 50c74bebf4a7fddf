package com.dranebex.ui

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.google.firebase.iid.FirebaseInstanceId
import com.dranebex.core.DranebexCore
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.KusWidgetType
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.asPushMessage
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.activities.KusMainActivity
import com.dranebex.ui.utils.helpers.KusApplicationLifecycleHelper
import com.dranebex.ui.utils.helpers.KusLocalization
import com.dranebex.ui.utils.helpers.KusNotificationService
import com.dranebex.ui.utils.helpers.createDranebexNotificationChannel
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @suppress
 */
class Dranebex private constructor() {

    companion object {
        /**
         * Volatile so that a write from init is visible to threads that read without taking the
         * lock.
         */
        @Volatile
        private var instance: Dranebex? = null

        @Volatile
        internal var dranebexOptions: DranebexOptions? = null

        internal var openNewConversationCount = 0

        // Callbacks of conversations opened through openNewConversation, keyed by their "new_" placeholder id
        internal val openNewConversationMap = mutableMapOf<String, (KusResult<KusConversation>) -> Unit>()

        private val job = Job()
        /**
         * Both values are vars so overrideDispatcherForTests can swap them.
         */
        internal var scope = CoroutineScope(Dispatchers.Default + job)
        internal var mainDispatcher: CoroutineDispatcher = Dispatchers.Main

        private val lock = ReentrantLock()

        internal val applicationLifecycleHelper = KusApplicationLifecycleHelper()

        /**
         * Returns the Dranebex instance.
         * Throws an exception if init has not completed yet.
         */
        fun getInstance(): Dranebex = lock.withLock {
            // Holding the same lock as init means this waits for an init in progress to finish
            // instead of seeing a half-set state.
            instance ?: throw Exception("Dranebex is not initialized")
        }

        /**
         * Initialize Dranebex SDK.
         *
         * @param application Application instance
         */
        fun init(application: Application,
                 apiKey: String,
                 options: DranebexOptions? = null,
                 onResponse: (KusResult<Boolean>) -> Unit) = lock.withLock {
            coreInit(application, apiKey, options) { initResult ->
                if (initResult !is KusResult.Success) {
                    onResponse(initResult)
                    return@coreInit
                }
                instance = Dranebex()
                dranebexOptions = options
                // The locale is changed only when the options carry one.
                options?.userLocale?.run { KusLocalization.setLocaleFromOptions(this) }
                createDranebexNotificationChannel(application)

                // Unregistering first keeps a repeated init from registering the same lifecycle
                // helper twice.
                application.unregisterActivityLifecycleCallbacks(applicationLifecycleHelper)
                application.registerActivityLifecycleCallbacks(applicationLifecycleHelper)

                KusUiServiceLocator.reset()
                DranebexCore.instance.kusChatProvider().also { chatProvider ->
                    chatProvider.removeAllListeners()
                    chatProvider.addChatListener(KusUiServiceLocator.provideChatListener(application))
                }

                // This runs synchronously on the caller's thread while the lock is still held.
                onResponse(initResult)
            }
        }

        /**
         * Background here means KusMainActivity is not visible. It does not reflect the rest of
         * the host app.
         */
        fun isBackground() =
            !applicationLifecycleHelper.isKusMainActivityVisible()

        private fun coreInit(application: Application,
                             apiKey: String,
                             options: DranebexOptions? = null,
                             onResponse: (KusResult<Boolean>) -> Unit) {

            // Null options lead to null core options, not defaults built here.
            val coreOptions = options?.let { toDranebexCoreOptions(it) }
            val result = DranebexCore.init(application, apiKey, coreOptions)

            onResponse(result)
        }
    }

    internal fun chatProvider(): KusChatProvider = core().kusChatProvider()

    private fun core() = DranebexCore.instance

    private fun showSupport(type: KusWidgetType = KusWidgetType.DEFAULT, conversationId: String? = null, defaultMessage: String? = null) {
        val bundle = Bundle()
        bundle.putString("widget_type", type.name)
        // A null or blank id is left out of the bundle, so the activity gets no conversation to
        // open. The default message is put even when it is null.
        if (!conversationId.isNullOrBlank()) bundle.putString("openConversationWithId", conversationId)
        bundle.putString("openNewConversationWithDefaultMessage", defaultMessage)

        core().context.run {
            Intent(this, KusMainActivity::class.java).apply {
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtras(bundle)
            }.also { startActivity(it) }
        }
    }

    /**
     * This method is used to add a [KusChatListener]
     * @param
     * - 'listener: KusChatListener' object to pass events back
     */
    fun addChatListener(listener: KusChatListener) {
        chatProvider().addChatListener(listener)
    }

    /**
     * Removes device from receiving mobile push notifications via FCM
     *
     * @return KusResult of type Boolean
     */
    suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean> =
        core().kusPushRegistrationProvider().deregisterDeviceForPushNotifications()

    /**
     * This method is to describe a conversation in Kotlin coroutines
     * @param
     * - 'conversationId: String' of an existing conversation
     * - 'attributes: Map<String, Any?> for example mapOf("key" : 22 )
     */
    suspend fun describeConversation(conversationId: String, attributes: Map<String, Any?>): KusResult<Boolean> =
        chatProvider().describeConversation(conversationId, attributes)

    /**
     * This method is to describe a conversation in callbacks but kotlin users can use it as well
     * @param onResponse for KusResult<Boolean>
     * @param
     * - 'conversationId: String' of an existing conversation
     * - 'attributes: Map<String, Any?> for example mapOf("key" : 22 )
     */
    fun describeConversation(conversationId: String, attributes: Map<String, Any?>, onResponse: (KusResult<Boolean>) -> Unit) {
        // Callback variants do the work on scope and deliver the result on mainDispatcher. The
        // same pattern is used in the other callback overloads below.
        scope.launch {
            val result = chatProvider().describeConversation(conversationId, attributes)
            withContext(mainDispatcher) {
                onResponse(result)
            }
        }
    }

    /**
     * describing a future or current customer data
     *
     * @param attributes the customer data to describe
     */
    suspend fun describeCustomer(attributes: KusCustomerDescribeAttributes): KusResult<Boolean> =
        chatProvider().describeCustomer(attributes)

    /**
     * describing a future or current customer data
     *
     * @param attributes the customer data to describe
     * @param onResponse for KusResult<Boolean>
     */
    fun describeCustomer(attributes: KusCustomerDescribeAttributes, onResponse: (KusResult<Boolean>) -> Unit) {
        scope.launch {
            val result = chatProvider().describeCustomer(attributes)
            withContext(mainDispatcher) {
                onResponse(result)
            }
        }
    }

    /**
     * This method will tell you if the chat is available for use.
     */
    suspend fun isChatAvailable(): KusResult<out KusChatAvailability> =
        chatProvider().isChatAvailable()

    /**
     * This method will tell you if the chat is available for use.
     * @param onResponse for KusResult<KusChatAvailability>
     */
    fun isChatAvailable(onResponse: (KusResult<out KusChatAvailability>) -> Unit) {
        scope.launch{
            val result = chatProvider().isChatAvailable()
            withContext(mainDispatcher) {
                onResponse(result)
            }
        }
    }

    /**
     * This method is used to authenticate a customer
     * @param jwtToken to authenticate the user so he can get proper customer experience instead
     * of usual anonymous
     */
    suspend fun logIn(jwtToken: String): KusResult<KusIdentifiedCustomer> =
        chatProvider().logIn(jwtToken)

    /**
     * This method is used to authenticate a customer
     * @param onResponse for KusResult<KusIdentifiedCustomer>
     * @param jwtToken to authenticate the user so he can get proper customer experience instead
     * of usual anonymous
     */
    fun logIn(jwtToken: String, onResponse: (KusResult<KusIdentifiedCustomer>) -> Unit) {
        scope.launch {
            val result = chatProvider().logIn(jwtToken)
            withContext(mainDispatcher) { onResponse(result) }
        }
    }

    fun logOut() {
        // Core state is logged out first, then the UI message, conversation and knowledge base
        // caches are cleared.
        core().logOut()

        KusUiServiceLocator.provideChatMessageRepository().clear()
        KusUiServiceLocator.provideConversationRepository().clear()
        KusUiServiceLocator.provideKbRepository().clear()
    }

    /**
     * This method is used to observe when the active conversationIDs changes
     */
    fun observeActiveConversationIds(): LiveData<Set<String>> =
        chatProvider().observeActiveConversationIds()

    /**
     * Observes Dranebex unread conversations by calling "observeUnreadCount" method on ChatProvider
     */
    fun observeUnreadCount(): LiveData<Int> =
        chatProvider().observeUnreadCount()

    /**
     * Open Dranebex Activity.
     */
    fun open(preferredView: KusWidgetType = KusWidgetType.DEFAULT) = showSupport(preferredView)

    /**
     * Open Dranebex Activity with the given conversation.
     */
    fun openConversationWithId(conversationId: String, onResponse: (KusResult<KusConversation>) -> Unit) {
        scope.launch {
            chatProvider().getConversation(conversationId).apply {
                if (this is KusResult.Success) {
                    // If the conversation was merged into another, the merge target is opened. The
                    // activity is started only on success, but onResponse gets the result either
                    // way.
                    dataOrNull?.mergedTo?.run {
                        showSupport(conversationId = this)
                    } ?: showSupport(conversationId = conversationId)
                }
                withContext(mainDispatcher) {
                    onResponse(this@apply)
                }
            }
        }
    }

    fun openNewConversation(defaultMessage: String? = null,
                            onResponse: (KusResult<KusConversation>) -> Unit = {}) {
        // Each call gets a fresh placeholder id from the counter. The first call opens "new_0",
        // the next "new_1", and so on.
        showSupport(conversationId = "new_" + openNewConversationCount, defaultMessage = defaultMessage)
        // The callback is stored under the same "new_" id that was passed to the activity, so that
        // id can be used to find the callback again later.
        openNewConversationMap["new_" + openNewConversationCount] = onResponse
        openNewConversationCount += 1
    }

    suspend fun overrideBusinessSchedule(scheduleId: String): KusResult<KusSchedule> =
        chatProvider().overrideBusinessSchedule(scheduleId)

    fun overrideBusinessSchedule(scheduleId: String,
                                 onResponse: (KusResult<KusSchedule>) -> Unit) {
        scope.launch {
            val result = chatProvider().overrideBusinessSchedule(scheduleId)
            withContext(mainDispatcher) { onResponse(result) }
        }
    }

    internal fun overrideDispatcherForTests(mockDispatcher: CoroutineDispatcher,
                                            mockScope: CoroutineScope) {
        // These assignments replace the shared companion values, so they affect every caller of
        // the callback overloads.
        mainDispatcher = mockDispatcher
        scope = mockScope
    }

    fun registerDevice() {
        KusLog.kusLogDebug("Registering device with Dranebex FCM")

        // The FCM token is fetched asynchronously. On failure only an error is logged and nothing
        // is registered.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    KusLog.kusLogError("getInstanceId failed " + task.exception)
                    return@addOnCompleteListener
                }
                scope.launch {
                    // The token may be null here, and it is passed on as is.
                    registerDeviceToken(task.result?.token)
                }
            }
    }

    /**
     * Pass FCM token to Dranebex backend.
     */
    suspend fun registerDeviceToken(token: String?): KusResult<Boolean> =
        core().kusPushRegistrationProvider().registerDeviceToken(token)

    /**
     * Shows the notification of a push data map (FCM data) the SDK's server sent. Returns false,
     * showing nothing, when the map is not one of the SDK's.
     */
    fun handlePushMessage(data: Map<String, String>): Boolean =
        data.asPushMessage()?.also { KusNotificationService.showPushNotification(it, core().context) } != null

    /**
     * This method is used to remove a previously added listener, use the same instance object as
     * in addChatListener
     */
    fun removeChatListener(listener: KusChatListener) {
        chatProvider().removeChatListener(listener)
    }
}
