/*
 * Turns one Retrofit call outcome, either a response or a thrown error, into a status code, an
 * optional body and an optional error message.
 */
package com.welvilor.foxtrot.api

import com.welvilor.foxtrot.util.logException
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Common class used by API responses.
 */
class ApiResponse<T>
{
	val statusCode: Int
	val errorMessage: String?
	val body: T?

	constructor(error: Throwable)
	{
		// A thrown error gets code 500, so isSuccessful is false for it.
		statusCode = 500
		body = null
		errorMessage =
			if (error is UnknownHostException) "Please check your internet connection" else error.message
	}

	constructor(response: Response<T>)
	{
		statusCode = response.code()
		if (response.isSuccessful)
		{
			body = response.body()
			errorMessage = null
		}
		else
		{
			var message: String? = null
			if (response.errorBody() != null)
			{
				try
				{
					// The error body can be read only once. A read failure is logged and leaves
					// message null, so the fallback below applies.
					message = response.errorBody()!!.string()
				}
				catch (ex: IOException)
				{
					logException(ex, "error while parsing response")
				}
			}
			// A missing or blank error body falls back to response.message().
			if (message == null || message.trim { it <= ' ' }.isEmpty())
			{
				message = response.message()
			}
			errorMessage = message
			body = null
		}
	}

	/**
	 * This depends on the code alone, so a 2xx response with a null body still counts as
	 * successful.
	 */
	val isSuccessful: Boolean
		get() = statusCode in 200..299
}
