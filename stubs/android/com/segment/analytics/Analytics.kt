// Stand-in for Segment's Android analytics SDK (com.segment.analytics.android:analytics): the real one
// sends every event to Segment's servers, which no run here may reach. It has the members the app
// calls and keeps the tracked events in memory.
package com.segment.analytics

import android.content.Context

class Properties : LinkedHashMap<String, Any?>() {
    fun putValue(key: String, value: Any?): Properties = apply { put(key, value) }
}

/** A destination the events are also sent to; [Analytics.Builder.use] takes its factory. */
abstract class Integration<T> {
    interface Factory
}

class Analytics private constructor() {
    val tracked = mutableListOf<Pair<String, Properties>>()

    fun track(event: String, properties: Properties = Properties()) {
        tracked.add(event to properties)
    }

    class Builder(context: Context, writeKey: String) {
        fun trackApplicationLifecycleEvents() = this
        fun recordScreenViews() = this
        fun use(factory: Integration.Factory) = this
        fun build() = Analytics()
    }

    companion object {
        private var singleton: Analytics? = null

        @JvmStatic
        fun with(context: Context?): Analytics = singleton ?: Analytics().also { singleton = it }

        @JvmStatic
        fun setSingletonInstance(analytics: Analytics) {
            singleton = analytics
        }
    }
}
