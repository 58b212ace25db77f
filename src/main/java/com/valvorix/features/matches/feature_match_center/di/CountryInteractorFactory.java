/*
 * Supplies a CountryMatchesInteractor by taking a MatchesRepository from the provider and handing
 * it to the module's provideCountryInteractor. The two all-matches interactor factories in this
 * package depend on the same repository type.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.country.CountryMatchesInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CountryInteractorFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider repositoryProvider;

    public CountryInteractorFactory(FeatureMatchCenterModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CountryMatchesInteractor get() {
        // The repository is fetched on each call and cast to MatchesRepository.
        return provideCountryInteractor(module, (MatchesRepository) repositoryProvider.get());
    }

    public static CountryInteractorFactory create(FeatureMatchCenterModule module, Provider repositoryProvider) {
        return new CountryInteractorFactory(module, repositoryProvider);
    }

    public static CountryMatchesInteractor provideCountryInteractor(FeatureMatchCenterModule instance, MatchesRepository repository) {
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideCountryInteractor(repository));
    }
}
