package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Each get() builds a new CafePickupViewModel around whatever pickupProvider returns.
 */
public final class PickupStateFactory implements dagger.internal.Factory<CafePickupViewModel> {

    private final javax.inject.Provider<CafePickupRepository> pickupProvider;

    public PickupStateFactory(javax.inject.Provider<CafePickupRepository> pickupProvider) {
        this.pickupProvider = pickupProvider;
    }

    /**
     * The stateHolderProvider argument becomes pickupProvider; only the parameter name differs.
     */
    public static PickupStateFactory create(javax.inject.Provider<CafePickupRepository> stateHolderProvider) {
        return new PickupStateFactory(stateHolderProvider);
    }

    public static CafePickupViewModel newInstance(CafePickupRepository pickupRepository) {
        return new CafePickupViewModel(pickupRepository);
    }

    @Override
    public CafePickupViewModel get() {
        return newInstance(pickupProvider.get());
    }
}
