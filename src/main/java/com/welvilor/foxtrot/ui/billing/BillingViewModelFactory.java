/*
 * Supplies BillingViewModel objects to dependency injection: get() takes a repository from the
 * held provider and wraps it in a new view model on each call, while newInstance serves callers
 * that already hold a repository.
 */
package com.welvilor.foxtrot.ui.billing;

public final class BillingViewModelFactory implements dagger.internal.Factory<BillingViewModel> {
    private final javax.inject.Provider<BillingRepository> repositoryProvider;

    public BillingViewModelFactory(javax.inject.Provider<BillingRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static BillingViewModelFactory create(javax.inject.Provider<BillingRepository> repositoryProvider) {
        return new BillingViewModelFactory(repositoryProvider);
    }

    public static BillingViewModel newInstance(BillingRepository component) {
        return new BillingViewModel(component);
    }

    @Override
    public BillingViewModel get() {
        return newInstance(this.repositoryProvider.get());
    }
}
