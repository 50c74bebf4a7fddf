/*
 * Wires Dagger into the app at startup: register builds the component, injects the application and
 * then hooks activity creation. Each created activity is injected if it carries one of the marker
 * interfaces. Each FragmentActivity also gets a fragment callback that injects SubcomponentMarker
 * fragments. register must run before any activity is created, because an activity created earlier
 * never reaches the callback.
 */
package com.welvilor.foxtrot.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.welvilor.foxtrot.FoxtrotApp
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

object AppInjector {

    fun register(application: FoxtrotApp) {
        AppComponent2.builder().application(application).build().inject(application)

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Runs from within the activity's super.onCreate, so its injected fields are ready
            // once that call returns.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                injectActivity(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }

    private fun injectActivity(activity: Activity) {
        // Only activities that are SubcomponentMarker or HasAndroidInjector are injected, but every
        // FragmentActivity still gets the fragment callbacks below.
        if (activity is SubcomponentMarker || activity is HasAndroidInjector) {
            AndroidInjection.inject(activity)
        }
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Fires after the fragment's own onCreate has returned, so injected fields are not yet
            // set inside onCreate but are set by onCreateView. The true flag passed with this
            // callback extends it to child fragments as well.
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                if (f is SubcomponentMarker) {
                    AndroidSupportInjection.inject(f)
                }
            }
        }, true)
    }
}
