/*
 * Dagger factory for MatchTableLoader. get() resolves a MatchTableRepository from the stored
 * provider and passes it to the module's provideMatchTableTabDataInteractor. Each get() goes
 * through the module again, with no caching.
 */
package com.valvorix.features.match.feature_match_table.di;

import com.valvorix.features.match.feature_match_table.domain.MatchTableLoader;
import com.valvorix.features.match.feature_match_table.domain.MatchTableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UseCaseFactory implements Factory {
    private final FeatureMatchTableModule module;
    private final Provider repositoryProvider;

    public UseCaseFactory(FeatureMatchTableModule featureMatchTableModule, Provider repositoryProvider) {
        this.module = featureMatchTableModule;
        this.repositoryProvider = repositoryProvider;
    }

    public static UseCaseFactory create(FeatureMatchTableModule featureMatchTableModule, Provider repositoryProvider) {
        return new UseCaseFactory(featureMatchTableModule, repositoryProvider);
    }

    public static MatchTableLoader provideUseCase(FeatureMatchTableModule featureMatchTableModule, MatchTableRepository matchTableRepository) {
        // checkNotNullFromProvides throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(featureMatchTableModule.provideMatchTableTabDataInteractor(matchTableRepository));
    }

    @Override
    public MatchTableLoader get() {
        // In MatchTableComponent this provider is the InteractorFactory output, so the cast relies
        // on that product being a MatchTableRepository.
        return provideUseCase(this.module, (MatchTableRepository) this.repositoryProvider.get());
    }
}
