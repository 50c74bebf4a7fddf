package com.dranebex.core.models

/**
 * Outcome of an SDK call: Success with its data, Error with the exception, or Loading while a
 * value is on its way.
 */
abstract class KusResult<out T> private constructor() {
    class Success<out T>(val data: T) : KusResult<T>() {
        override fun toString() = "Success($data)"
    }

    class Error(error: Exception) : KusResult<Nothing>() {
        val exception: Exception = error
        override fun toString() = "Error($exception)"
    }

    object Loading : KusResult<Nothing>()

    val dataOrNull: T? get() = (this as? Success<T>)?.data

    @JvmName("dataOrNullValue")
    fun getDataOrNull(): T? = dataOrNull
}
