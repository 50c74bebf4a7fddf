/*
 * Registers a device token for FCM push on the push channel with each instance in
 * _pushNotificationPubnub, deregistering first when a different token is cached. Failures are
 * logged and returned as KusResult.Error instead of thrown.
 */
package com.dranebex.core.network.services

import com.dranebex.core.models.KusResult
import com.dranebex.core.utils.log.KusLog
import com.pubnub.api.enums.PNPushType

internal suspend fun KusPubnubService.registerNewDeviceToken(
    deviceToken: String
): KusResult<Boolean> {
    try {
        // An absent or identical cached token skips deregistration.
        sharedPreferences.currentDeviceToken?.let { cachedDeviceToken ->
            if (cachedDeviceToken != deviceToken) {
                deregisterDeviceForPushNotifications()
            }
        }

        KusLog.kusLogDebug("Adding Push Notification on ${pushChannelName()} in Pubnub")
        _pushNotificationPubnub.forEach { pubnub ->
            await(
                pubnub.addPushNotificationsOnChannels(
                    pushType = PNPushType.FCM,
                    channels = listOf(pushChannelName()),
                    deviceId = deviceToken
                )
            )
        }
        // Cached only after every registration succeeds, so a failure keeps the previous token.
        sharedPreferences.currentDeviceToken = deviceToken
        return KusResult.Success(true)
    } catch (e: Exception) {
        KusLog.kusLogError(
            message = "Error while registering device token on pubnub",
            error = e
        )
        return KusResult.Error(e)
    }
}
