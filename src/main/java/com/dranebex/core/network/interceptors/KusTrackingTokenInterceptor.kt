/*
 * Attaches a tracking token header to each request, fetching a token first when the repository
 * holds none. With no stored token, the interceptor GETs the current-token endpoint, saves the
 * parsed token, then sends the original request carrying it. If that fetch fails, the original
 * request goes out without the header. A 401 from either call clears the stored token, so the next
 * request fetches again.
 */
package com.dranebex.core.network.interceptors

import com.dranebex.core.models.KusTrackingToken
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class KusTrackingTokenInterceptor(
    private val moshi: Moshi,
    private val baseUrl: String,
    private val trackingTokenRepository: KusTrackingTokenRepository
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val trackingToken = trackingTokenRepository.getToken()
        // A blank token counts as missing, so "" or "  " also triggers a fetch.
        val newRequest: Request = when {
            trackingToken?.token.isNullOrBlank().not() -> {
                val request = chain.request().newBuilder()
                addHeaders(request, trackingToken?.token ?: "").build()
            }
            else -> {
                KusLog.kusLogDebug("Fetching TT from interceptor")
                // Built from the caller's request, so its other headers also go to the token
                // endpoint. get() forces the method to GET and drops any body.
                val trackingTokenRequest = chain.request().newBuilder()
                trackingTokenRequest
                    .get()
                    .url("$baseUrl/c/v1/tracking/tokens/current")

                val refreshTokenRequest =
                    addHeaders(trackingTokenRequest, theToken = trackingToken?.token ?: "").build()
                val response = proceedDeletingTokenOnError(chain, refreshTokenRequest)

                if (response.isSuccessful) {
                    val trackingTokenAdapter =
                        moshi.adapter(KusTrackingToken::class.java)
                    val trackingToken =
                        trackingTokenAdapter.fromJson(response.body?.string() ?: "")

                    KusLog.kusLogDebug("TT Response $trackingToken")

                    trackingToken?.let { trackingTokenRepository.saveTT(it) }

                    addHeaders(
                        chain.request().newBuilder(),
                        theToken = trackingToken?.token ?: ""
                    ).build()
                } else {
                    // OkHttp requires the earlier response to be closed before proceed is called a
                    // second time.
                    response.close()
                    chain.request()
                }
            }
        }
        return proceedDeletingTokenOnError(chain, newRequest)
    }

    private fun proceedDeletingTokenOnError(
        chain: Interceptor.Chain,
        newRequest: Request
    ): Response {
        val response = chain.proceed(newRequest)
        if (response.code == 401) trackingTokenRepository.clear()
        return response
    }

    private fun addHeaders(request: Request.Builder, theToken: String) = request.apply {
        this.header(
            "x-dranebex-tracking-token",
            theToken
        )
    }
}
