package com.welvilor.foxtrot.util;

import android.content.Context;

/**
 * Each get() builds a new AppPreferences from the provider's current Context; nothing is cached.
 */
public final class ContextMapperFactory implements dagger.internal.Factory<AppPreferences> {
  private final javax.inject.Provider<Context> contextProvider;

  public ContextMapperFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextMapperFactory create(javax.inject.Provider<Context> contextProvider) {
    return new ContextMapperFactory(contextProvider);
  }

  public static AppPreferences provideMapper(Context context) {
    return new AppPreferences(context);
  }

  @Override
  public AppPreferences get() {
    return provideMapper(contextProvider.get());
  }
}
