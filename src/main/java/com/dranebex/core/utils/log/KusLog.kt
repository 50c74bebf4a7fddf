package com.dranebex.core.utils.log

import android.util.Log
import com.dranebex.core.DranebexCore

/** The SDK's log: debug and PubNub lines at verbose log level (5), errors always when asked. */
object KusLog {
    private const val TAG = "Dranebex"

    fun kusLogDebug(message: String) {
        if (DranebexCore.logLevel() >= 4) Log.d(TAG, message)
    }

    fun kusLogPubnub(message: String) {
        if (DranebexCore.logLevel() >= 5) Log.v(TAG, message)
    }

    fun kusLogError(message: String, error: Throwable? = null, enableLog: Boolean = false) {
        if (enableLog || DranebexCore.logLevel() >= 1) Log.e(TAG, message, error)
    }
}
