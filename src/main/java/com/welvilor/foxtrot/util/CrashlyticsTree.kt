package com.welvilor.foxtrot.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Sends every Timber log line to Crashlytics, and the exceptions logged with them as non-fatal reports. */
class CrashlyticsTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        FirebaseCrashlytics.getInstance().log(message)
        t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
