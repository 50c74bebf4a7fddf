/*
 * Checks LiveDataCallAdapterFactory against responses scripted on a MockWebServer. The Retrofit
 * client is built with BooleanDeserializer registered with Gson. await observes the returned
 * LiveData and runs the main looper until a value arrives. The tests cover a parsed success, an
 * HTTP error that keeps its code and raw body, and a dropped connection that is reported with
 * status 500.
 */
package com.welvilor.foxtrot.api

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.welvilor.foxtrot.model.StartUpAlert
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class LiveDataCallAdapterTest {
    private val server = MockWebServer().apply { start() }

    // Built as di/NetworkModule builds the app's client.
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().registerTypeAdapter(Boolean::class.java, BooleanDeserializer()).create()))
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()
        .create(FoxtrotApi::class.java)

    @After
    fun stop() = server.shutdown()

    /**
     * observeForever is used because no lifecycle owner exists here. The loop sleeps 10 ms and
     * then idles the main looper, so values posted to it are delivered. It gives up after 10 s,
     * and the `!!` then throws. The observer is never removed.
     */
    private fun <T> await(data: LiveData<ApiResponse<T>>): ApiResponse<T> {
        var result: ApiResponse<T>? = null
        data.observeForever { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun successGivesTheParsedBody() {
        server.enqueue(MockResponse().setBody("""{"status":1,"alert":{"title":"Closed today","region_id":2}}"""))
        val response = await(api.getStartupAlert())
        assertTrue(response.isSuccessful)
        assertEquals("Closed today", response.body!!.alert!!.title)
        assertEquals(2, response.body!!.alert!!.region_id)
        // takeRequest confirms which path the API method actually called.
        assertEquals("/v5/notifications/startup-alert", server.takeRequest().path)
    }

    @Test
    fun httpErrorKeepsCodeAndErrorBody() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"errorText":"No alert"}"""))
        val response: ApiResponse<StartUpAlert> = await(api.getStartupAlert())
        assertFalse(response.isSuccessful)
        assertEquals(404, response.statusCode)
        // The error message holds the raw error body exactly as sent, not a parsed field.
        assertEquals("""{"errorText":"No alert"}""", response.errorMessage)
    }

    @Test
    fun networkFailureIsA500WithTheExceptionMessage() {
        // DISCONNECT_AT_START drops the connection before any response, so the call fails with no
        // HTTP status; the adapter is expected to report 500 and an exception message.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        val response = await(api.getStartupAlert())
        assertEquals(500, response.statusCode)
        assertFalse(response.isSuccessful)
        assertNotNull(response.errorMessage)
    }
}
