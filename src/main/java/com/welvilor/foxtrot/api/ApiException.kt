/*
 * Keeps the raw apiMessage; a non-null code is prefixed to the exception message.
 */
package com.welvilor.foxtrot.api

class ApiException(val apiMessage: String, code: Int? = null) :
	RuntimeException(if (code == null) apiMessage else "(Error Code $code) $apiMessage")
