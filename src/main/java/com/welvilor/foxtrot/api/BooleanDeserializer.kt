/*
 * Gson deserializer for booleans sent as JSON booleans, as "true" or "false" strings in any case,
 * or as 0 and 1; any other string or number gives null.
 */
package com.welvilor.foxtrot.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class BooleanDeserializer : JsonDeserializer<Boolean>
{
	override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean?
	{
		// The cast throws ClassCastException for JSON objects or arrays.
		return with(json as JsonPrimitive) {
			when
			{
				isBoolean ->
				{
					json.asBoolean
				}
				isString ->
				{
					val booleanStr = json.asString
					when
					{
						booleanStr.equals("true", ignoreCase = true) ->
						{
							true
						}
						booleanStr.equals("false", ignoreCase = true) ->
						{
							false
						}
						else                                          ->
						{
							null
						}
					}
				}
				else ->
				{
					// Only numeric primitives reach this branch: 1 gives true, 0 gives false, and
					// 2 gives null.
					val booleanInt = json.asInt
					when (booleanInt)
					{
						0    ->
						{
							false
						}
						1    ->
						{
							true
						}
						else ->
						{
							null
						}
					}
				}
			}
		}
	}
}
