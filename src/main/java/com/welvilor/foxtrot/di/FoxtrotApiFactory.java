/*
 * Supplies FoxtrotApi to Dagger's graph. get() takes a client from the provider and hands it, with
 * the module, to the static provideApiService, which calls the module and rejects a null result.
 * The static create just calls the constructor, and provideApiService can be called directly with
 * a module and client.
 */
package com.welvilor.foxtrot.di;

import com.welvilor.foxtrot.api.FoxtrotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds FoxtrotApi via NetworkModule.provideApiService, calling the okhttp3.OkHttpClient provider on every get().
 */
public final class FoxtrotApiFactory implements Factory<FoxtrotApi> {
  private final NetworkModule module;

  private final Provider<okhttp3.OkHttpClient> provider;

  public FoxtrotApiFactory(NetworkModule module,
      Provider<okhttp3.OkHttpClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FoxtrotApi get() {
    return provideApiService(module, provider.get());
  }

  public static FoxtrotApiFactory create(NetworkModule module,
      Provider<okhttp3.OkHttpClient> provider) {
    return new FoxtrotApiFactory(module, provider);
  }

  public static FoxtrotApi provideApiService(NetworkModule instance, okhttp3.OkHttpClient okHttpClient) {
    // A null from provideApiService throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(okHttpClient));
  }
}
