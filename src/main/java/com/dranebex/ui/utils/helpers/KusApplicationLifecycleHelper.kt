/*
 * Tracks whether KusMainActivity is on screen by counting its starts and stops. These callbacks
 * only arrive once the helper is registered with the Application.
 */
package com.dranebex.ui.utils.helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dranebex.ui.activities.KusMainActivity

/** Tells whether the SDK's activity is on screen (counted over starts and stops). */
class KusApplicationLifecycleHelper : Application.ActivityLifecycleCallbacks {
    /**
     * This is a count, not a flag, so that overlapping instances are handled. For example, A
     * starts (1), B starts (2) and A stops (1): the activity is still visible.
     */
    private var visibleMainActivities = 0

    fun isKusMainActivityVisible() = visibleMainActivities > 0

    override fun onActivityStarted(activity: Activity) {
        if (activity is KusMainActivity) visibleMainActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is KusMainActivity) visibleMainActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
