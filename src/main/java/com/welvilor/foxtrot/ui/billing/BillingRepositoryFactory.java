/*
 * Builds BillingRepository objects for dependency injection: the two providers are captured once
 * at construction, and each get() asks both for their current values and passes them, executors
 * first, to the repository's constructor, so every call yields a new repository.
 */
package com.welvilor.foxtrot.ui.billing;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

/**
 * Creates {@link BillingRepository} instances from the supplied providers.
 */
public final class BillingRepositoryFactory implements dagger.internal.Factory<BillingRepository> {
    /**
     * appExecutorsProvider yields the AppExecutors and apiProvider yields the FoxtrotApi.
     */
    private final javax.inject.Provider<AppExecutors> appExecutorsProvider;
    private final javax.inject.Provider<FoxtrotApi> apiProvider;

    public BillingRepositoryFactory(javax.inject.Provider<AppExecutors> appExecutorsProvider, javax.inject.Provider<FoxtrotApi> apiProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
        this.apiProvider = apiProvider;
    }

    public static BillingRepositoryFactory create(javax.inject.Provider<AppExecutors> appExecutorsProvider, javax.inject.Provider<FoxtrotApi> apiProvider) {
        return new BillingRepositoryFactory(appExecutorsProvider, apiProvider);
    }

    /**
     * Static route for callers that already hold both values and need no providers; get()
     * delegates here, so the constructor call lives in one place.
     */
    public static BillingRepository newInstance(AppExecutors appExecutors, FoxtrotApi service) {
        return new BillingRepository(appExecutors, service);
    }

    @Override
    public BillingRepository get() {
        return newInstance(this.appExecutorsProvider.get(), this.apiProvider.get());
    }
}
