/*
 * Supplies a GetTournamentSeasonsInteractor by passing a TableRepository to
 * FeatureTagTableModule.provideTournamentInteractor. The repository comes from the provider given
 * at construction, which in TableComponent is TableRepositoryFactory. Each get therefore first
 * calls that factory's get and then the module.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.features.tags.feature_tag_table.domain.interactor.tournament.GetTournamentSeasonsInteractor;
import com.valvorix.features.tags.feature_tag_table.domain.repository.TableRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentInteractorFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider repositoryProvider;

    public TournamentInteractorFactory(FeatureTagTableModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static TournamentInteractorFactory create(FeatureTagTableModule module, Provider repositoryProvider) {
        return new TournamentInteractorFactory(module, repositoryProvider);
    }

    public static GetTournamentSeasonsInteractor provideTournamentInteractor(FeatureTagTableModule instance, TableRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.provideTournamentInteractor(repository));
    }

    @Override
    public GetTournamentSeasonsInteractor get() {
        // A null from the module throws NullPointerException here. A provider that yields
        // something other than a TableRepository throws ClassCastException.
        return provideTournamentInteractor(this.module, (TableRepository) this.repositoryProvider.get());
    }
}
