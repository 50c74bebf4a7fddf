/*
 * Retrofit call adapter that wraps each Call in a LiveData. The LiveData starts the request when
 * it first gets an active observer. Both a response and a failure arrive through dispatchResult as
 * one ApiResponse value.
 */
package com.welvilor.foxtrot.api

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>>
{
	override fun responseType() = responseType

	override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = CallLiveData(call)

	private class CallLiveData<T>(val call: Call<T>) : LiveData<ApiResponse<T>>()
	{
		// makes sure the call is enqueued only once
		private val started = AtomicBoolean(false)

		override fun onActive()
		{
			super.onActive()

			// compareAndSet lets only the first activation enqueue the call. Later reactivations
			// get the stored value back from LiveData and do not repeat the request.
			if (started.compareAndSet(false, true))
			{
				call.enqueue(object : Callback<T>
				{
					override fun onResponse(call: Call<T>, response: Response<T>)
					{
						dispatchResult(this@CallLiveData, ApiResponse(response))
					}

					override fun onFailure(call: Call<T>, throwable: Throwable)
					{
						dispatchResult(this@CallLiveData, ApiResponse(throwable))
					}

				})
			}
		}

		fun dispatchResult(liveData: CallLiveData<T>, response: ApiResponse<T>)
		{
			// postValue works from any thread, unlike setValue, so the thread the callback runs on
			// does not matter.
			liveData.postValue(response)
		}
	}
}
