package com.welvilor.foxtrot.ui.billing;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

/**
 * Creates {@link BillingRepository} instances from the supplied providers.
 */
public final class BillingComponentFactory implements dagger.internal.Factory<BillingRepository> {
    /**
     * repositoryProvider yields the AppExecutors and serviceProvider yields the FoxtrotApi,
     * whatever the names suggest.
     */
    private final javax.inject.Provider<AppExecutors> repositoryProvider;
    private final javax.inject.Provider<FoxtrotApi> serviceProvider;

    public BillingComponentFactory(javax.inject.Provider<AppExecutors> repositoryProvider, javax.inject.Provider<FoxtrotApi> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static BillingComponentFactory create(javax.inject.Provider<AppExecutors> repositoryProvider, javax.inject.Provider<FoxtrotApi> serviceProvider) {
        return new BillingComponentFactory(repositoryProvider, serviceProvider);
    }

    /**
     * Builds the repository directly when both dependencies are already at hand.
     */
    public static BillingRepository newInstance(AppExecutors appExecutors, FoxtrotApi service) {
        return new BillingRepository(appExecutors, service);
    }

    @Override
    public BillingRepository get() {
        // Constructs a new repository on every call, asking both providers again.
        return newInstance(this.repositoryProvider.get(), this.serviceProvider.get());
    }
}
