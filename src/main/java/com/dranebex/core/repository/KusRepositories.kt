/*
 * Declares the chat-settings and tracking-token repositories the providers use. The chat provider
 * checks getToken to decide whether init must call fetchTT, takes getCustomerId for conversation
 * lookups, and clears both repositories on logout.
 */
package com.dranebex.core.repository

import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.KusTrackingToken

internal interface KusChatSettingRepository {
    fun clear()
    suspend fun fetchBusinessSchedule(scheduleId: String): KusResult<KusSchedule>
    suspend fun getChatSettings(): KusResult<KusChatSetting>
    suspend fun isChatAvailable(): KusResult<KusChatAvailability>
}

internal interface KusTrackingTokenRepository {
    fun getToken(): KusTrackingToken?
    suspend fun getCustomerId(): String?
    fun setCustomerId(customerId: String)
    fun saveTT(tt: KusTrackingToken)
    suspend fun fetchTT(): KusTrackingToken?
    fun clear()
}
