/*
 * Supplies an AllScreenAnalyticsInteractor for dependency injection. It fetches a
 * MatchesRepository from the injected provider and passes it to the module's
 * provideSwipeMenuInteractor method. get() delegates to the static helper, so building the
 * interactor without a factory instance runs the same null check.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllScreenAnalyticsInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AllMatchesInteractorAltFactory implements Factory {
    private final FeatureMatchCenterModule module;

    /**
     * Raw provider whose value get() casts to MatchesRepository, so binding another type fails
     * there with ClassCastException.
     */
    private final Provider repositoryProvider;

    public AllMatchesInteractorAltFactory(FeatureMatchCenterModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AllScreenAnalyticsInteractor get() {
        return provideAllMatchesAltInteractor(module, (MatchesRepository) repositoryProvider.get());
    }

    public static AllScreenAnalyticsInteractor provideAllMatchesAltInteractor(FeatureMatchCenterModule instance, MatchesRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideSwipeMenuInteractor(repository));
    }

    public static AllMatchesInteractorAltFactory create(FeatureMatchCenterModule module, Provider repositoryProvider) {
        return new AllMatchesInteractorAltFactory(module, repositoryProvider);
    }
}
