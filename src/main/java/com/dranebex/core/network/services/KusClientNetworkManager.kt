/*
 * Adds the tracking-token interceptor to an OkHttp client and lazily exposes the chat and pubnub
 * Retrofit services. Both services share one Retrofit instance that uses Moshi and the given base
 * URL.
 */
package com.dranebex.core.network.services

import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.network.api.KusPubnubDranebexApi
import com.dranebex.core.network.interceptors.KusTrackingTokenInterceptor
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class KusClientNetworkManager(
    httpClientBuilder: OkHttpClient.Builder,
    moshi: Moshi,
    baseUrl: String,
    trackingTokenRepository: KusTrackingTokenRepository
) {

    /**
     * addInterceptor modifies the passed-in builder itself, so any later client built from that
     * builder also carries this interceptor.
     */
    private val authHttpClient =
        httpClientBuilder
            .addInterceptor(KusTrackingTokenInterceptor(moshi, baseUrl, trackingTokenRepository))
            .build()

    val chatService: KusClientChatApi by lazy {
        clientRetrofit.create(KusClientChatApi::class.java)
    }

    val pubnubService: KusPubnubDranebexApi by lazy {
        clientRetrofit.create(KusPubnubDranebexApi::class.java)
    }

    /**
     * Declared after the services, which is fine because each service reads it only on first
     * access.
     */
    private val clientRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(authHttpClient)
            .baseUrl(baseUrl)
            .build()
    }
}
