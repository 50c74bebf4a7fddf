/*
 * Dagger factory that supplies a Context by passing the Application from its provider to
 * AppContextProvider.provideContext. Both get and the static provideContext go through the same
 * path, and Preconditions.checkNotNullFromProvides throws if the module returns null.
 */
package com.welvilor.foxtrot.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppContextProvider module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(AppContextProvider module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched from its provider on every call to get, and this class caches no
    // result.
    return provideContext(module, applicationProvider.get());
  }

  public static ContextFactory create(AppContextProvider module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppContextProvider instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
