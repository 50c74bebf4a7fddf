package com.dranebex.ui.utils.helpers

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale

/** The language of the SDK's screens: the one the options give, else the device's. */
object KusLocalization {
    @Volatile
    private var locale: Locale? = null

    fun setLocaleFromOptions(locale: Locale) {
        this.locale = locale
    }

    fun updateConfig(activity: Activity) {
        val chosen = locale ?: return
        val config = Configuration(activity.resources.configuration)
        config.setLocale(chosen)
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
    }
}
