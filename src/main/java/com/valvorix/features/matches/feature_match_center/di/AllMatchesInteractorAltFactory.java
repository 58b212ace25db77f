package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllScreenAnalyticsInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Produces AllScreenAnalyticsInteractor, built by the module's provideSwipeMenuInteractor from the
 * same MatchesRepository the all-matches interactor uses.
 */
public final class AllMatchesInteractorAltFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g repositoryProvider;

    public AllMatchesInteractorAltFactory(FeatureMatchCenterModule module, g repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AllScreenAnalyticsInteractor get() {
        // The repository is resolved again on every call; the cast throws if the provider is wired
        // to another type.
        return provideAllMatchesAltInteractor(module, (MatchesRepository) repositoryProvider.get());
    }

    public static AllScreenAnalyticsInteractor provideAllMatchesAltInteractor(FeatureMatchCenterModule instance, MatchesRepository repository) {
        return f.e(instance.provideSwipeMenuInteractor(repository));
    }

    public static AllMatchesInteractorAltFactory create(FeatureMatchCenterModule module, g repositoryProvider) {
        return new AllMatchesInteractorAltFactory(module, repositoryProvider);
    }
}
