/*
 * Builds AppPreferences for dagger. get takes a Context from the stored provider and passes it to
 * the static provideAppPreferences, which calls the constructor; create only wraps that provider.
 */
package com.welvilor.foxtrot.util;

import android.content.Context;

/**
 * Each get() builds a new AppPreferences from the provider's current Context; nothing is cached.
 */
public final class AppPreferencesFactory implements dagger.internal.Factory<AppPreferences> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppPreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppPreferencesFactory(contextProvider);
  }

  /**
   * This can be called directly with any Context, without going through the factory or its
   * provider.
   */
  public static AppPreferences provideAppPreferences(Context context) {
    return new AppPreferences(context);
  }

  @Override
  public AppPreferences get() {
    return provideAppPreferences(contextProvider.get());
  }
}
