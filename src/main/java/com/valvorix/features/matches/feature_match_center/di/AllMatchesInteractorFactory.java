/*
 * Supplies an AllMatchesInteractor by pulling a MatchesRepository from the provider and handing it
 * to the module's provideAllMatchesInteractor. Nothing is cached here, so every get() asks both
 * the provider and the module again.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AllMatchesInteractorFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider repositoryProvider;

    public AllMatchesInteractorFactory(FeatureMatchCenterModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AllMatchesInteractor get() {
        return provideAllMatchesInteractor(module, (MatchesRepository) repositoryProvider.get());
    }

    public static AllMatchesInteractor provideAllMatchesInteractor(FeatureMatchCenterModule instance, MatchesRepository repository) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // missing interactor fails at injection time rather than at first use.
        return Preconditions.checkNotNullFromProvides(instance.provideAllMatchesInteractor(repository));
    }

    public static AllMatchesInteractorFactory create(FeatureMatchCenterModule module, Provider repositoryProvider) {
        return new AllMatchesInteractorFactory(module, repositoryProvider);
    }
}
