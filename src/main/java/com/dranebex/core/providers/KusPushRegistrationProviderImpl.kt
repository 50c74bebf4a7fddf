/*
 * Turns an incoming push payload map into a KusPushNotification and registers or deregisters the
 * device token through the PubNub service. The parser reads the JSON in the "data" entry as a
 * KusModel and needs a session id. It then builds a chat-message or satisfaction-response
 * notification, using the first element of the "included" list. Any parse or cast failure is
 * logged and yields null.
 */
package com.dranebex.core.providers

import com.dranebex.core.KusServiceLocator
import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusModel
import com.dranebex.core.models.KusModelType
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.network.services.KusPubnubService
import com.dranebex.core.network.services.registerNewDeviceToken
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.core.utils.log.KusLog

fun Map<String, String>.asPushMessage(): KusPushNotification? {
    return try {
        // A missing "data" key becomes the text "null" here, not a Kotlin null.
        val jsonData = this["data"].toString()
        val moshi = KusServiceLocator.moshi

        val data = moshi.adapter(KusModel::class.java).fromJson(jsonData)
        // Payloads without a session relationship are dropped before the type is checked.
        val sessionId = data?.relationships?.session?.data?.id ?: return null

        return when (data.type) {
            KusModelType.CHAT_MESSAGE -> {
                // A message with no sender relationship still produces a user, with an empty id.
                val userId = data.relationships?.sentBy?.data?.id ?: ""
                // Takes the "attributes" map of the first "included" element, which supplies the
                // sender's avatar and display name. An empty list or a wrong shape throws, and the
                // catch below turns that into null.
                val relationType =
                    ((moshi.adapter(List::class.java)
                        .fromJson(
                            this["included"]
                        ))?.get(0) as Map<*, Map<String, String>>)["attributes"]
                val avatarUrl = relationType?.get("avatarUrl")

                val displayName = relationType?.get("displayName")

                KusPushNotification(
                    sessionId = sessionId,
                    chatMessage = (data.attributes as Map<*, *>)["body"] as String,
                    kusUser = KusUser(
                        id = userId,
                        avatarUrl = avatarUrl,
                        displayName = displayName
                    )
                )
            }

            KusModelType.SATISFACTION_RESPONSE -> {
                ((moshi.adapter(List::class.java)
                    .fromJson(
                        this["included"]
                    ))?.get(0) as Map<*, Map<String, String>>)["attributes"]
                    ?.get("introduction")?.let { introduction ->
                        KusPushNotification(
                            sessionId = sessionId,
                            chatMessage = introduction,
                            kusUser = null
                        )
                    }
            }

            else -> null
        }
    } catch (exception: Exception) {
        KusLog.kusLogError("Error converting data to chat message", exception)
        null
    }
}

/** Push notifications (FCM) for the customer's push channel. */
interface KusPushRegistrationProvider {
    suspend fun registerDeviceToken(token: String?): KusResult<Boolean>
    suspend fun deregisterDeviceForPushNotifications(): KusResult<Boolean>
}

/**
 * Keeps the token the host hands in (registered by PubNub's subscribe when it is not up yet) and
 * registers it on the org keysets.
 */
internal class KusPushRegistrationProviderImpl(
    private val pubnubService: KusPubnubService,
    private val sharedPreferences: KusSharedPreferences,
) : KusPushRegistrationProvider {
    override suspend fun registerDeviceToken(token: String?): KusResult<Boolean> {
        // Surrounding whitespace is trimmed, so " abc " registers as "abc". Null or all-blank
        // input returns an error without touching preferences or the network.
        val deviceToken = token?.trim().takeUnless { it.isNullOrBlank() }
            ?: return KusResult.Error(
                KusApplicationException("Device token is blank"),
            )
        // The token is stored before registration, so it is kept even when registration fails.
        sharedPreferences.newDeviceToken = deviceToken
        return pubnubService.registerNewDeviceToken(deviceToken)
    }

    /**
     * Only delegates; the stored token is not cleared here.
     */
    override suspend fun deregisterDeviceForPushNotifications() =
        pubnubService.deregisterDeviceForPushNotifications()
}
