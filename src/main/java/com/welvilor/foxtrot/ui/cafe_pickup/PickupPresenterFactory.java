package com.welvilor.foxtrot.ui.cafe_pickup;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

/**
 * Builds CafePickupRepository; every get() creates a fresh instance, with no caching here.
 */
public final class PickupPresenterFactory implements e.b.d_2<CafePickupRepository> {
  private final g.a.a<AppExecutors> executorsProvider;
  private final g.a.a<FoxtrotApi> storeRepositoryProvider;

  public PickupPresenterFactory(g.a.a<AppExecutors> executorsProvider, g.a.a<FoxtrotApi> storeRepositoryProvider) {

    this.executorsProvider = executorsProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  public static PickupPresenterFactory create(g.a.a<AppExecutors> executorsProvider, g.a.a<FoxtrotApi> storeRepositoryProvider) {
    return new PickupPresenterFactory(executorsProvider, storeRepositoryProvider);
  }

  public static CafePickupRepository newInstance(AppExecutors executors, FoxtrotApi api) {
    return new CafePickupRepository(executors, api);
  }

  @Override
  public CafePickupRepository get() {
    // Arguments evaluate left to right, so executors are fetched before the API object.
    return newInstance(executorsProvider.get(), storeRepositoryProvider.get());
  }
}
