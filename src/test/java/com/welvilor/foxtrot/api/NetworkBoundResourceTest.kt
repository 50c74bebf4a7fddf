/*
 * Checks how NetworkBoundResource turns a Retrofit response, fed in through a LiveData the test
 * controls, into a stream of Resource2 states. Each test subscribes, records every emitted state
 * in a list, then sets a response and checks the recorded statuses, data and codes. The second
 * test also hands error states to a ResourceObserver and checks which callback each one reaches.
 */
package com.welvilor.foxtrot.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welvilor.foxtrot.model.BaseResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class NetworkBoundResourceTest {
    /**
     * All three executors run their task at once on the calling thread, so each state is recorded
     * before the next assertion runs, with no waiting.
     */
    private val direct = AppExecutors({ it.run() }, { it.run() }, { it.run() })

    /**
     * Subscribes with observeForever, so the resource is active without a lifecycle owner; the
     * returned list keeps growing whenever the call LiveData changes.
     */
    private fun load(call: MutableLiveData<ApiResponse<BaseResponse>>): List<Resource2<BaseResponse>> {
        val seen = mutableListOf<Resource2<BaseResponse>>()
        object : NetworkBoundResource<BaseResponse>(direct) {
            override fun createCall(): LiveData<ApiResponse<BaseResponse>> = call
        }.asLiveData().observeForever { seen.add(it) }
        return seen
    }

    @Test
    fun loadsThenSavesTheFetchedBody() {
        val call = MutableLiveData<ApiResponse<BaseResponse>>()
        val seen = load(call)
        // Before any response arrives, only the LOADING state has been emitted.
        assertEquals(listOf(Status.LOADING), seen.map { it.status })

        val body = BaseResponse(status = 1)
        call.value = ApiResponse(Response.success(body))
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), seen.map { it.status })
        assertEquals(body, seen.last().data)
        assertEquals(200, seen.last().statusCode)
    }

    @Test
    fun errorsCarryMessageAndCodeAndReachTheRightCallback() {
        val call = MutableLiveData<ApiResponse<BaseResponse>>()
        val seen = load(call)
        // The expected error message later comes from the errorText field of this 422 body.
        call.value = ApiResponse(Response.error(422, """{"errorText":"Unknown store"}""".toResponseBody()))
        val error = seen.last()
        assertEquals(Status.ERROR, error.status)
        assertNull(error.data)
        assertEquals(422, error.statusCode)

        val calls = mutableListOf<String>()
        val observer = object : ResourceObserver<BaseResponse>() {
            override fun onSuccess(data: BaseResponse?, message: String?) { calls.add("success") }
            override fun onError(error: ApiException) { calls.add("error " + error.apiMessage) }
            override fun onUnauthorized() { calls.add("unauthorized") }
            override fun onLoading() { calls.add("loading") }
        }
        observer.onChanged(error)
        // A bare 401 goes to onUnauthorized rather than to onError.
        observer.onChanged(Resource2(Status.ERROR, null, "{}", 401))
        // An UnknownHostException becomes an ApiResponse whose message is the connection prompt in
        // the last expected entry.
        observer.onChanged(ApiResponse<BaseResponse>(java.net.UnknownHostException()).let {
            Resource2(Status.ERROR, null, it.errorMessage, it.statusCode)
        })
        assertEquals(listOf("error Unknown store", "unauthorized", "error Please check your internet connection"), calls)
    }
}
