/*
 * Builds a FavoriteMatchesInteractor for Dagger by taking a MatchesRepository from its provider
 * and passing it to the module's provideMatchesInteractor. The get() method and the static
 * provideInteractor share one path, so both apply the same null check.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.FavoriteMatchesInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchCenterInteractorFactory implements Factory {
    private final FeatureMatchCenterModule module;
    private final Provider repositoryProvider;

    public MatchCenterInteractorFactory(FeatureMatchCenterModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static MatchCenterInteractorFactory create(FeatureMatchCenterModule module, Provider repositoryProvider) {
        return new MatchCenterInteractorFactory(module, repositoryProvider);
    }

    public static FavoriteMatchesInteractor provideInteractor(FeatureMatchCenterModule module, MatchesRepository repository) {
        // Dagger's null check turns a null result from the module method into an immediate
        // exception, so it never reaches consumers.
        return Preconditions.checkNotNullFromProvides(module.provideMatchesInteractor(repository));
    }

    @Override
    public FavoriteMatchesInteractor get() {
        return provideInteractor(this.module, (MatchesRepository) this.repositoryProvider.get());
    }
}
