package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.country.CountryMatchesInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Builds CountryMatchesInteractor from MatchesRepository, the same input the all-matches
 * interactors take.
 */
public final class CountryInteractorFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g repositoryProvider;

    public CountryInteractorFactory(FeatureMatchCenterModule module, g repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CountryMatchesInteractor get() {
        // Resolves the repository on every call; the cast throws if the provider yields another
        // type.
        return provideCountryInteractor(module, (MatchesRepository) repositoryProvider.get());
    }

    public static CountryInteractorFactory create(FeatureMatchCenterModule module, g repositoryProvider) {
        return new CountryInteractorFactory(module, repositoryProvider);
    }

    public static CountryMatchesInteractor provideCountryInteractor(FeatureMatchCenterModule instance, MatchesRepository repository) {
        return f.e(instance.provideCountryInteractor(repository));
    }
}
