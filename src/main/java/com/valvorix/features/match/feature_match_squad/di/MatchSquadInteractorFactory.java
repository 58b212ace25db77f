/*
 * Dagger factory that wraps a SquadRepository in the module's squad interactor and returns it as a
 * SquadDataSource.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.features.match.feature_match_squad.domain.SquadDataSource;
import com.valvorix.features.match.feature_match_squad.domain.SquadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchSquadInteractorFactory implements Factory {
    private final MatchSquadProvidersModule module;
    /**
     * In the component this is the SquadRepositoryFactory binding, so each get() here also builds
     * a repository through it.
     */
    private final Provider repositoryProvider;

    public MatchSquadInteractorFactory(MatchSquadProvidersModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static MatchSquadInteractorFactory create(MatchSquadProvidersModule module, Provider repositoryProvider) {
        return new MatchSquadInteractorFactory(module, repositoryProvider);
    }

    public static SquadDataSource provideSquadInteractor(MatchSquadProvidersModule module, SquadRepository squadRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideSquadInteractor(squadRepository));
    }

    @Override
    public SquadDataSource get() {
        // Casts the provider's value to SquadRepository. The module call is null-checked and
        // throws NullPointerException on a null result.
        return provideSquadInteractor(this.module, (SquadRepository) this.repositoryProvider.get());
    }
}
