package com.welvilor.foxtrot.util

import android.webkit.WebView
import timber.log.Timber

fun logException(throwable: Throwable, message: String) = Timber.e(throwable, message)

fun String.logError() = Timber.e(this)

fun logWebError(error: String, view: WebView?) = Timber.e("Web error on %s: %s", view?.url, error)

/** The simple class name, for use as an android.util.Log tag. */
val Any.logTag: String
    get() = javaClass.simpleName
