package com.welvilor.foxtrot.ui.billing;

public final class BillingPresenterFactory implements e.b.d_2<BillingViewModel> {
    private final g.a.a<BillingRepository> componentProvider;

    public BillingPresenterFactory(g.a.a<BillingRepository> componentProvider) {
        this.componentProvider = componentProvider;
    }

    public static BillingPresenterFactory create(g.a.a<BillingRepository> componentProvider) {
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
