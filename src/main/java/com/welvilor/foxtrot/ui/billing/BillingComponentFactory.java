package com.welvilor.foxtrot.ui.billing;

import com.welvilor.foxtrot.api.AppExecutors;
import com.welvilor.foxtrot.api.FoxtrotApi;

/**
 * Creates {@link BillingRepository} instances from the supplied providers.
 */
public final class BillingComponentFactory implements e.b.d_2<BillingRepository> {
    /**
     * repositoryProvider yields the AppExecutors and serviceProvider yields the FoxtrotApi,
     * whatever the names suggest.
     */
    private final g.a.a<AppExecutors> repositoryProvider;
    private final g.a.a<FoxtrotApi> serviceProvider;

    public BillingComponentFactory(g.a.a<AppExecutors> repositoryProvider, g.a.a<FoxtrotApi> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static BillingComponentFactory create(g.a.a<AppExecutors> repositoryProvider, g.a.a<FoxtrotApi> serviceProvider) {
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
