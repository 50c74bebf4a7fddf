/*
 * Dagger module that builds the HTTP stack. It makes an OkHttp client with logging, an auth
 * interceptor and an optional provider-supplied network interceptor. That client is wrapped in a
 * Retrofit FoxtrotApi that parses JSON with Gson and returns LiveData-backed calls. Each provide
 * call builds new instances, and the base URL is read once from a system property when the module
 * is constructed.
 */
package com.welvilor.foxtrot.di

import android.os.Build
import android.text.TextUtils
import com.welvilor.foxtrot.api.BooleanDeserializer
import com.welvilor.foxtrot.api.FoxtrotApi
import com.welvilor.foxtrot.api.LiveDataCallAdapterFactory
import com.welvilor.foxtrot.util.AppPreferences
import com.welvilor.foxtrot.util.ProviderBase
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Module
class NetworkModule {

    @Provides
    fun provideApiService(oktHttpClient: OkHttpClient): FoxtrotApi {
        // Booleans are parsed through BooleanDeserializer instead of Gson's default handling.
        val booleanDeserializer = with(GsonBuilder()) { registerTypeAdapter(Boolean::class.java, BooleanDeserializer()); create() }
        return Retrofit.Builder()
                .client(oktHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(booleanDeserializer))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build()
                .create(FoxtrotApi::class.java)
    }

    @Provides
    fun provideOkHttpClient(prefUtils: AppPreferences): OkHttpClient {
        // BASIC level logs only request lines and response codes, never bodies.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(logging)
            addInterceptor(AuthInterceptor(prefUtils))
            // Added only when the provider returns one; as a network interceptor it runs after the
            // application interceptors added above.
            ProviderBase.provider.interceptor()?.apply { addNetworkInterceptor(this) }
            // Connecting and reading may each wait up to 100 seconds before the call fails.
            connectTimeout(100, TimeUnit.SECONDS)
            readTimeout(100, TimeUnit.SECONDS)
        }
        return httpClient.build()
    }

    /**
     * Adds a bearer token and a User-Agent only when a token is stored and the path neither
     * contains login nor equals the root; any other request goes on unchanged, so requests to
     * /v1/login or / are sent without either header.
     */
    inner class AuthInterceptor(private val prefUtils: AppPreferences) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()

            if (request.url.encodedPath.contains("login") == false && request.url.encodedPath != "/") {
                if (prefUtils.authToken.isNotEmpty()) {
                    val requestB: Request.Builder = request.newBuilder().apply { addHeader("Authorization", "Bearer ${prefUtils.authToken}") }
                    val userAgent = "Android;10202;1.2.2;$deviceName;${Build.VERSION.SDK_INT};Storefront"
                    requestB.addHeader("User-Agent", userAgent)
                    request = requestB.build()
                }
            }

            return chain.proceed(request)
        }
    }

    /**
     * Joins maker and model, dropping the maker when the model already starts with it
     * (case-sensitive): Google with Pixel 5 gives Google Pixel 5, while samsung with samsung
     * SM-G991B gives Samsung SM-G991B.
     */
    private val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                model.capitalizeWords()
            } else {
                "${manufacturer.capitalizeWords()} $model"
            }
        }

    /**
     * Upper-cases the first letter after each run of whitespace and keeps every other character as
     * it is; a non-letter does not end the search, so 1plus one becomes 1Plus One.
     */
    private fun String.capitalizeWords(): String {
        if (TextUtils.isEmpty(this)) {
            return this
        }
        val chars = this.toCharArray()
        val phrase = StringBuilder()
        var found = false

        chars.forEach { char ->
            when {
                found.not() && Character.isLetter(char) -> {   // First char of a word
                    phrase.append(Character.toUpperCase(char))
                    found = true
                }
                else -> {
                    if (Character.isWhitespace(char)) found = false  // New word started
                    phrase.append(char)
                }
            }
        }
        return phrase.toString()
    }

    // -Dfoxtrot.api.url points the app at another server, such as the stand-in of stubs/server.
    private val baseUrl = System.getProperty("foxtrot.api.url") ?: "https://api.storefront.example/"

}
