/*
 * Stamps each outgoing request with fixed client identification headers, a language header, a JSON
 * content type and a User-Agent built from the device model and OS release, then passes the
 * rewritten request down the chain.
 */
package com.dranebex.core.network.interceptors

import android.os.Build
import com.dranebex.core.utils.extensions.formattedLanguage
import com.dranebex.core.utils.log.KusLog
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class KusHeadersInterceptor(val locale: Locale?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set under the same name. Accept-Language uses the
        // given locale's formatted language, or the default locale's language code when locale is
        // null.
        val requestBuilder = chain.request().newBuilder()
            .header("X-Dranebex", "dranebex")
            .header(
                "Accept-Language",
                locale?.formattedLanguage() ?: Locale.getDefault().language
            )
            .header(
                "x-dranebex-client",
                "customer-android"
            )
            .header(
                "x-dranebex-version",
                "release-v2.6.1"
            ).header(
                "Content-Type",
                "application/json"
            )

        addUserAgentHeader(requestBuilder)

        return chain.proceed(requestBuilder.build())
    }

    /*
       User Agent Header value follows format - <product>/<product version> (<system information>)
    */
    private fun addUserAgentHeader(requestBuilder: Request.Builder): Request.Builder {
        // A failure while building or setting the User-Agent is logged and swallowed, so the
        // request still goes out with the other headers.
        try {
            requestBuilder.header(
                "User-Agent",
                userAgentHeaderValue
            )
        } catch (e: Exception) {
            KusLog.kusLogError("Error while adding UserAgentHeader", e, true)
        }
        return requestBuilder
    }

    /**
     * Built on each read, e.g. "com.dranebex.core/2.6.1 (<model>; android <release>;)".
     */
    private val userAgentHeaderValue: String
        get() = "com.dranebex.core/2.6.1 (" + Build.MODEL + "; android " + Build.VERSION.RELEASE + ";)"
}
