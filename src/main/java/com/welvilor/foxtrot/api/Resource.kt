package com.welvilor.foxtrot.api

/**
 * A generic class that holds a value with its data [Status].
 */
class Resource<T>(
	val status: Status,
	val data: T? = null,
	val message: String? = null,
	val exception: Exception? = null)
{
	companion object
	{
		fun <T> success(data: T?): Resource<T>
		{
			return Resource(Status.SUCCESS, data)
		}

		// data is always null on error; callers read message and exception instead.
		fun <T> error(message: String?, exception: Exception?): Resource<T>
		{
			return Resource(Status.ERROR, message = message, exception = exception)
		}
	}
}
