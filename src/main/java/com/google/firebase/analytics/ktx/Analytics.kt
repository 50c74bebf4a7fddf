@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

@Volatile
private var instance: FirebaseAnalytics? = null

private val lock = Any()

/**
 * Gets the {@link FirebaseAnalytics} instance of the default Firebase app.
 *
 * @return the singleton instance of {@link FirebaseAnalytics}.
 */
val Firebase.analytics: FirebaseAnalytics get() {
    // Double-checked locking. The second check inside the lock stops two threads from both calling
    // getInstance.
    return instance ?: synchronized(lock) {
        instance ?: FirebaseAnalytics.getInstance(Firebase.app.applicationContext).also {
            instance = it
        }
    }
}
