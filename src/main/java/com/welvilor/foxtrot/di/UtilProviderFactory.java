package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.util.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds k.c0 via NetworkModule.provideHttpClient, calling the AppPreferences provider on every
 * get().
 */
public final class UtilProviderFactory implements Factory<k.c0> {
  private final NetworkModule module;

  private final Provider<AppPreferences> provider;

  public UtilProviderFactory(NetworkModule module,
      Provider<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public k.c0 get() {
    return provideUtil(module, provider.get());
  }

  public static UtilProviderFactory create(NetworkModule module,
      Provider<AppPreferences> provider) {
    return new UtilProviderFactory(module, provider);
  }

  public static k.c0 provideUtil(NetworkModule instance, AppPreferences provider2) {
    // A null from provideHttpClient throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(provider2));
  }
}
