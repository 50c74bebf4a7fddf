/*
 * Keeps a tracking token in memory, backed by a token string in shared preferences that getToken
 * loads lazily on first access. fetchTT sends the current token string, if any, to the refresh API
 * on the IO dispatcher and saves the response to both stores. Failures are logged and yield null.
 * getCustomerId falls back to fetchTT when the cached token has no customer id.
 */
package com.dranebex.core.repository

import com.dranebex.core.models.KusTrackingToken
import com.dranebex.core.network.api.KusPublicTTApi
import com.dranebex.core.utils.helpers.KusSharedPreferences
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class KusTrackingTokenRepositoryImpl(
    private val ttChatApi: KusPublicTTApi,
    private val sharedPreferences: KusSharedPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KusTrackingTokenRepository {
    /**
     * In-memory cache; null means not loaded yet or cleared.
     */
    private var trackingToken: KusTrackingToken? = null
    override fun getToken(): KusTrackingToken? {
        if (trackingToken == null) {
            val savedToken = sharedPreferences.trackingToken
            if (savedToken != null) {
                KusLog.kusLogDebug("Returning from Shared pref Tracking token")
                trackingToken = KusTrackingToken(token = savedToken, fromSharedPref = true)
            }
        }
        return trackingToken
    }

    override suspend fun getCustomerId(): String? {
        // With no token in memory or preferences, returns null without calling the server.
        val token = getToken() ?: return null
        // Without a cached customer id, refresh the token from the server
        return token.customerId ?: fetchTT()?.customerId
    }

    override fun setCustomerId(customerId: String) {
        // Does nothing when no token is in memory, and saveTT persists only the token string, so
        // this id is not stored in preferences.
        trackingToken?.customerId = customerId
    }

    override fun saveTT(tt: KusTrackingToken) {
        sharedPreferences.trackingToken = tt.token
        trackingToken = tt
    }

    override suspend fun fetchTT(): KusTrackingToken? {
        return withContext(ioDispatcher) {
            try {
                KusLog.kusLogDebug("Fetching Tracking Token from server")

                val oldToken = getToken()?.token ?: ""
                val newToken = ttChatApi.refreshTrackingToken(oldToken)
                val isTokenEqual = oldToken == newToken.token
                KusLog.kusLogDebug("Is new TT token equal to old? = $isTokenEqual")
                saveTT(newToken)
                newToken
            } catch (e: Exception) {
                KusLog.kusLogError("Exception while fetching Tracking Token", e)
                null
            }
        }
    }

    override fun clear() {
        sharedPreferences.reset()
        trackingToken = null
    }
}
