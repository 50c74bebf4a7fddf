/*
 * Parses a server error body as a JSON object and pulls out its errorText field.
 */
package com.welvilor.foxtrot.api

import com.google.gson.Gson
import com.google.gson.JsonObject

class ErrorMessageParser(errorMsg: String?)
{
	private val gson: Gson = Gson()
	private val errorObject: JsonObject = try
	{
		gson.fromJson(errorMsg, JsonObject::class.java)
	}
	catch (e: Exception)
	{
		e.printStackTrace()
		JsonObject().apply {
			addProperty("errorText", "Something went wrong on server side. Please try again.")
		}
	}

	fun getErrorText(): String
	{
		// Without errorText the whole JSON object is returned as text; input that cannot be parsed
		// yields the generic text set above.
		return errorObject["errorText"]?.asString ?: errorObject.toString()
	}
}
