package com.welvilor.foxtrot.ui.cafe_pickup;

/**
 * Each get() builds a new CafePickupViewModel around whatever pickupProvider returns.
 */
public final class PickupStateFactory implements e.b.d_2<CafePickupViewModel> {

    private final g.a.a<CafePickupRepository> pickupProvider;

    public PickupStateFactory(g.a.a<CafePickupRepository> pickupProvider) {
        this.pickupProvider = pickupProvider;
    }

    /**
     * The stateHolderProvider argument becomes pickupProvider; only the parameter name differs.
     */
    public static PickupStateFactory create(g.a.a<CafePickupRepository> stateHolderProvider) {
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
