/*
 * Builds a disk-cached OkHttp client and lazily creates the KusPublicChatApi and KusPublicKbApi
 * services on one shared Retrofit instance. Responses pass through CacheInterceptor before being
 * stored in a private app directory.
 */
package com.dranebex.core.network.services

import android.content.Context
import com.dranebex.core.network.api.KusPublicChatApi
import com.dranebex.core.network.api.KusPublicKbApi
import com.dranebex.core.network.interceptors.CacheInterceptor
import com.squareup.moshi.Moshi
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class KusPublicNetworkManager(
    httpClientBuilder: OkHttpClient.Builder,
    moshi: Moshi,
    baseUrl: String,
    context: Context
) {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the most the cache may hold.
     */
    private val cacheSize = 10L * 1024L * 1024L
    private val cacheDir: File = context.getDir("kus_network_cache", Context.MODE_PRIVATE)
    private val cache = Cache(cacheDir, cacheSize)

    /**
     * A network interceptor sees the server's response before the cache stores it, so the
     * rewritten headers are the ones that get cached. As in the client manager, the shared builder
     * itself is changed.
     */
    private val cacheHttpClient =
        httpClientBuilder
            .addNetworkInterceptor(CacheInterceptor())
            .cache(cache).build()

    private val cacheRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(cacheHttpClient)
            .baseUrl(baseUrl)
            .build()
    }

    private val chatServiceLazy: KusPublicChatApi by lazy {
        cacheRetrofit.create(KusPublicChatApi::class.java)
    }

    private val kbServiceLazy: KusPublicKbApi by lazy {
        cacheRetrofit.create(KusPublicKbApi::class.java)
    }

    internal fun getChatService(): KusPublicChatApi {
        return chatServiceLazy
    }

    internal fun getKbService(): KusPublicKbApi {
        return kbServiceLazy
    }
}
