/*
 * Exposes a Retrofit implementation of KusPublicTTApi that sends requests through the given OkHttp
 * client with Moshi JSON conversion.
 */
package com.dranebex.core.network.services

import com.dranebex.core.network.api.KusPublicTTApi

import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal class KusTTNetworkManager(httpClientBuilder: OkHttpClient.Builder, moshi: Moshi, baseUrl: String) {

    /**
     * Built eagerly at construction, unlike the lazy Retrofit and service below.
     */
    private val httpClient = httpClientBuilder.build()

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(httpClient)
            .baseUrl(baseUrl)
            .build()
    }

    /**
     * First access also builds the lazy retrofit; later reads reuse the same proxy.
     */
    val ttService : KusPublicTTApi by lazy {
        retrofit.create(KusPublicTTApi::class.java)
    }
}
