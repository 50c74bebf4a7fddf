/*
 * Carries a push's session id, message text and optional user.
 */
package com.dranebex.core.providers

import com.dranebex.core.models.chat.KusUser

data class KusPushNotification(val sessionId: String, val chatMessage: String, val kusUser: KusUser?)
