package com.welvilor.foxtrot.ui.billing;

public final class BillingPresenterFactory implements dagger.internal.Factory<BillingViewModel> {
    private final javax.inject.Provider<BillingRepository> componentProvider;

    public BillingPresenterFactory(javax.inject.Provider<BillingRepository> componentProvider) {
        this.componentProvider = componentProvider;
    }

    public static BillingPresenterFactory create(javax.inject.Provider<BillingRepository> componentProvider) {
        return new BillingPresenterFactory(componentProvider);
    }

    /**
     * Builds a view model directly, bypassing the provider, from a repository already at hand.
     */
    public static BillingViewModel newInstance(BillingRepository component) {
        return new BillingViewModel(component);
    }

    @Override
    public BillingViewModel get() {
        // Constructs a new view model on each call.
        return newInstance(this.componentProvider.get());
    }
}
