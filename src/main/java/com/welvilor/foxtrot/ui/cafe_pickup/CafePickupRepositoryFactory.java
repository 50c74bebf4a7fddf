/*
 * Supplies CafePickupRepository objects to dependency injection, shaped like the billing
 * factories: the executors and API providers are captured at construction, and get() resolves both
 * on every call and builds a new repository from them.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

public final class CafePickupRepositoryFactory implements dagger.internal.Factory<CafePickupRepository> {
  private final javax.inject.Provider<AppExecutors> executorsProvider;
  private final javax.inject.Provider<FoxtrotApi> apiProvider;

  public CafePickupRepositoryFactory(javax.inject.Provider<AppExecutors> executorsProvider, javax.inject.Provider<FoxtrotApi> apiProvider) {

    this.executorsProvider = executorsProvider;
    this.apiProvider = apiProvider;
  }

  public static CafePickupRepositoryFactory create(javax.inject.Provider<AppExecutors> executorsProvider, javax.inject.Provider<FoxtrotApi> apiProvider) {
    return new CafePickupRepositoryFactory(executorsProvider, apiProvider);
  }

  /**
   * Static route for callers that already hold both values; get() delegates here, so the
   * constructor call lives in one place.
   */
  public static CafePickupRepository newInstance(AppExecutors executors, FoxtrotApi api) {
    return new CafePickupRepository(executors, api);
  }

  @Override
  public CafePickupRepository get() {
    return newInstance(executorsProvider.get(), apiProvider.get());
  }
}
