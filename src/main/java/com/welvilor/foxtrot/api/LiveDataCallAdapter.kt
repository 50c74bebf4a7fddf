package com.welvilor.foxtrot.api

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import n.d_2
import n.e_2
import n.f_2
import n.t

class LiveDataCallAdapter<R>(private val responseType: Type) : e_2<R, LiveData<ApiResponse<R>>>
{
	override fun a() = responseType

	override fun b(call: d_2<R>): LiveData<ApiResponse<R>> = CallLiveData(call)

	private class CallLiveData<T>(val call: d_2<T>) : LiveData<ApiResponse<T>>()
	{
		// makes sure the call is enqueued only once
		private val started = AtomicBoolean(false)

		override fun j()
		{
			super.j()

			// compareAndSet lets exactly one activation enqueue the call, even if activations
			// race, so the request is never repeated.
			if (started.compareAndSet(false, true))
			{
				call.C(object : f_2<T>
				{
					override fun onResponse(call: d_2<T>, response: t<T>)
					{
						// Both outcomes become an ApiResponse, so observers receive a single value
						// type and failures are delivered as data, not thrown.
						dispatchResult(this@CallLiveData, ApiResponse(response))
					}

					override fun onFailure(call: d_2<T>, throwable: Throwable)
					{
						dispatchResult(this@CallLiveData, ApiResponse(throwable))
					}

				})
			}
		}

		fun dispatchResult(liveData: CallLiveData<T>, response: ApiResponse<T>)
		{
			liveData.l(response)
		}
	}
}
