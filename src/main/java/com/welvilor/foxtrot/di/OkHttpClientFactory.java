/*
 * Supplies okhttp3.OkHttpClient from the module and AppPreferences. get() fetches the preferences
 * and passes both to the static provideOkHttpClient, which calls the module and throws if it
 * returns null. Its output type is the one FoxtrotApiFactory's provider yields, so a graph can
 * chain the two; create just calls the constructor.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.util.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds okhttp3.OkHttpClient via NetworkModule.provideOkHttpClient, calling the AppPreferences provider on every
 * get().
 */
public final class OkHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AppPreferences> provider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    return provideOkHttpClient(module, provider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<AppPreferences> provider) {
    return new OkHttpClientFactory(module, provider);
  }

  public static okhttp3.OkHttpClient provideOkHttpClient(NetworkModule instance, AppPreferences appPreferences) {
    // A null from provideOkHttpClient throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(appPreferences));
  }
}
