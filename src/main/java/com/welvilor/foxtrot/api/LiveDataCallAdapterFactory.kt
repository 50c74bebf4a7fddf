package com.welvilor.foxtrot.api

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import n.e_2

class LiveDataCallAdapterFactory : e_2.a()
{
	override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: n.u): e_2<*, *>?
	{
		// Returning null leaves non-LiveData return types to another adapter factory.
		if (e_2.a.c(returnType) != LiveData::class.java)
			return null

		// Expects LiveData<ApiResponse<X>> and builds the adapter for X, e.g.
		// LiveData<ApiResponse<User>> gives body type User.
		val observable = e_2.a.b(0, returnType as ParameterizedType)
		val rawObservable = e_2.a.c(observable)
		if (rawObservable != ApiResponse::class.java)
			throw IllegalArgumentException("type must be a resource")

		if (observable !is ParameterizedType)
			throw IllegalArgumentException("resource must be parameterized")

		val bodyType = e_2.a.b(0, observable)
		return LiveDataCallAdapter<Any>(bodyType)
	}

}
