/*
 * Wraps a value for single delivery: the first getContentIfNotHandled call returns it and sets
 * hasBeenHandled, later calls get null, KusEventObserver passes on only that first result, and
 * peekContent reads it regardless.
 */
package com.dranebex.ui.model

import androidx.lifecycle.Observer

/** A value for one-time handling (navigation, toasts): read once through [KusEventObserver]. */
open class KusEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

class KusEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<KusEvent<T>> {
    override fun onChanged(value: KusEvent<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
