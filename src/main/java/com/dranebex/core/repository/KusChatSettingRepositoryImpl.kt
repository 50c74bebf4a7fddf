/*
 * Caches chat settings and the business schedule as KusResult fields and loads them on the
 * injected IO dispatcher. Only successful results are stored, so a failed load is retried on the
 * next call. isChatAvailable combines both results, and clear empties the caches so the next
 * access reloads.
 */
package com.dranebex.core.repository

import com.dranebex.core.DranebexCore
import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.network.api.KusPublicChatApi
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KusChatSettingRepositoryImpl(
    private val service: KusPublicChatApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private var chatSettings: KusResult<KusChatSetting>? = null,
    private var businessSchedule: KusResult<KusSchedule>? = null
) : KusChatSettingRepository {

    override fun clear() {
        chatSettings = null
        businessSchedule = null
    }

    /**
     * Always calls the server and overwrites the cache on success; on failure the previous cached
     * schedule stays untouched.
     */
    override suspend fun fetchBusinessSchedule(scheduleId: String) = withContext(ioDispatcher) {
        try {
            KusLog.kusLogDebug("Fetching Business Schedule from server with id $scheduleId")
            businessSchedule = KusResult.Success(
                service.getScheduleWithHoliday(
                    scheduleId
                )
            )
            return@withContext businessSchedule!!
        } catch (exception: Exception) {
            KusLog.kusLogError("Error while fetching Business Schedule from server", exception)
            return@withContext KusResult.Error(exception)
        }
    }

    private suspend fun fetchChatSettings() = withContext(ioDispatcher) {
        // No need to make multiple network calls
        if (chatSettings != null) {
            // A cached Success is returned with no network call; errors are never cached.
            return@withContext chatSettings!!
        }
        return@withContext try {
            KusLog.kusLogDebug("Fetching Chat settings from server")
            val brandId = DranebexCore.dranebexOptions?.brandId
            val settings =
                if (brandId != null) {
                    service.getChatSettingsForBrandId(brandId)
                } else {
                    service.getChatSettings()
                }

            chatSettings = KusResult.Success(
                settings
            )

            chatSettings!!
        } catch (exception: Exception) {
            KusLog.kusLogError("Error while fetching Chat Settings from server", exception)
            KusResult.Error(exception)
        }
    }

    override suspend fun getChatSettings(): KusResult<KusChatSetting> {
        // Checks the cache before switching dispatcher; fetchChatSettings checks it again.
        return chatSettings ?: fetchChatSettings()
    }

    private suspend fun getOrFetchBusinessSchedule(): KusResult<KusSchedule> {
        return businessSchedule ?: fetchBusinessSchedule(
            DranebexCore.dranebexOptions?.businessScheduleId ?: "default"
        )
    }

    override suspend fun isChatAvailable(): KusResult<KusChatAvailability> {
        return withContext(ioDispatcher) {
            val responseSettings = fetchChatSettings()
            // The schedule is loaded even when settings failed, and its failure is not fatal.
            val responseBusinessSchedule =
                getOrFetchBusinessSchedule()

            return@withContext when (responseSettings) {
                is KusResult.Success -> {
                    KusResult.Success(
                        responseSettings.data.isChatAvailable(
                            responseBusinessSchedule.dataOrNull
                        )
                    )
                }
                else -> KusResult.Error(KusApplicationException("Error fetching chat settings for isChatAvailable"))
            }
        }
    }
}
