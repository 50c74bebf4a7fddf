/*
 * Decodes a Base64 string and parses the resulting text as a JSONObject.
 */
package com.dranebex.core.utils.extensions

import android.util.Base64
import org.json.JSONObject

fun String.jsonFromBase64EncodedJsonString(): JSONObject {
    val decodableData = Base64.decode(this, Base64.NO_PADDING)
    return JSONObject(String(decodableData))
}
