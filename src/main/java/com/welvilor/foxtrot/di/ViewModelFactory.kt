package com.welvilor.foxtrot.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates view models from a map of Dagger providers keyed by class. The exact class is looked up
 * first; failing that, the first entry whose key is a subclass of the requested class is used. An
 * unknown class throws IllegalArgumentException, and any exception from a provider is rethrown
 * wrapped in a RuntimeException.
 */
class ViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass] ?: creators.entries.firstOrNull { (key) -> modelClass.isAssignableFrom(key) }?.value
        ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
