package com.dranebex.core.network.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

// Replaces the server's cache headers so a cached response is always revalidated
internal class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val cacheControl = CacheControl.Builder()
            .maxAge(0, TimeUnit.SECONDS)
            .build()
        // Runs as a network interceptor, so the cache stores max-age=0: responses are kept but
        // revalidated with the server before reuse.
        return response.newBuilder()
            .removeHeader("Pragma")
            .removeHeader("Cache-Control")
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
