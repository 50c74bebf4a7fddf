/*
 * Dagger module that binds Context to the application context, so an injected Context is never an
 * activity.
 */
package com.welvilor.foxtrot.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class AppContextProvider {


    @Provides
    fun provideContext(app: Application): Context {
        return app.applicationContext
    }

}
