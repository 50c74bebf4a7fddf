package com.welvilor.foxtrot.api

/**
 * A value with its [Status], the message of a failed call and its HTTP status code (401 reaches
 * [ResourceObserver.onUnauthorized]).
 */
class Resource2<T>(
	val status: Status,
	val data: T?,
	val message: String?,
	val statusCode: Int?)
