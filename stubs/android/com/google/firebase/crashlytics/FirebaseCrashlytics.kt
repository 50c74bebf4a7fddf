// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose instance needs a
// configured FirebaseApp and its component registrars: recorded exceptions go to the log instead.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal exception recorded", throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
