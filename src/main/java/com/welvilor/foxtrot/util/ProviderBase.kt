package com.welvilor.foxtrot.util

import android.app.Application
import okhttp3.Interceptor

/**
 * What the app is set up with once per process: the application, and an extra interceptor for the
 * REST client, which this build has none of.
 */
class ProviderBase private constructor() {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun interceptor(): Interceptor? = null

    companion object {
        private val instance = ProviderBase()

        @JvmStatic
        fun getInstance() = instance

        val provider: ProviderBase
            get() = instance
    }
}
