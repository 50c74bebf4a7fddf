/*
 * Builds CafePickupViewModel instances from a CafePickupRepository provider. get() asks the
 * provider for a repository on each call and passes it to newInstance, which constructs a new view
 * model.
 */
package com.welvilor.foxtrot.ui.cafe_pickup;

public final class CafePickupViewModelFactory implements dagger.internal.Factory<CafePickupViewModel> {

    private final javax.inject.Provider<CafePickupRepository> pickupProvider;

    public CafePickupViewModelFactory(javax.inject.Provider<CafePickupRepository> pickupProvider) {
        this.pickupProvider = pickupProvider;
    }

    /**
     * The repositoryProvider argument becomes pickupProvider; only the parameter name differs.
     */
    public static CafePickupViewModelFactory create(javax.inject.Provider<CafePickupRepository> repositoryProvider) {
        return new CafePickupViewModelFactory(repositoryProvider);
    }

    public static CafePickupViewModel newInstance(CafePickupRepository pickupRepository) {
        return new CafePickupViewModel(pickupRepository);
    }

    @Override
    public CafePickupViewModel get() {
        // Each call fetches the repository anew and returns a fresh view model; whether that
        // repository is shared across calls depends on the provider.
        return newInstance(pickupProvider.get());
    }
}
