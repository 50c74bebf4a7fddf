/*
 * Tells Retrofit to use LiveDataCallAdapter for service methods that return
 * LiveData<ApiResponse<T>>, with T passed on as the body type.
 */
package com.welvilor.foxtrot.api

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory()
{
	override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>?
	{
		if (getRawType(returnType) != LiveData::class.java)
			// Returning null lets Retrofit try other factories for return types that are not
			// LiveData.
			return null

		val observable = getParameterUpperBound(0, returnType as ParameterizedType)
		val rawObservable = getRawType(observable)
		if (rawObservable != ApiResponse::class.java)
			throw IllegalArgumentException("type must be a resource")

		// A raw type is rejected here, so LiveData<ApiResponse> without a type argument fails.
		if (observable !is ParameterizedType)
			throw IllegalArgumentException("resource must be parameterized")

		val bodyType = getParameterUpperBound(0, observable)
		return LiveDataCallAdapter<Any>(bodyType)
	}

}
