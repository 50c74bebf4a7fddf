package com.welvilor.foxtrot.util;

import android.content.Context;

/**
 * Each get() builds a new AppPreferences from the provider's current Context; nothing is cached.
 */
public final class ContextMapperFactory implements e.b.d_2<AppPreferences> {
  private final g.a.a<Context> contextProvider;

  public ContextMapperFactory(g.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextMapperFactory create(g.a.a<Context> contextProvider) {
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
