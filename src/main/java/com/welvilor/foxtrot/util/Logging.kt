package com.welvilor.foxtrot.util

import timber.log.Timber

fun logException(throwable: Throwable, message: String) = Timber.e(throwable, message)
