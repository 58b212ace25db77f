/*
 * Supplies a MatchesRepository by taking four inputs from their providers and handing them to the
 * module's provideMatchesRepository: a match-state network source, a result handler, local
 * settings and the favorites database. The static create and provideRepository let callers build
 * the factory or call the module directly, and get() joins the two steps.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_database.domain.FavoriteRepository;
import com.valvorix.core.core_network.source.MatchStateSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchCenterRepositoryFactory implements Factory {
    /**
     * The fields are stored as raw Providers with no type check at construction, so a provider of
     * the wrong type is only detected by the casts in get().
     */
    private final Provider databaseProvider;
    private final FeatureMatchCenterModule module;
    private final Provider networkSourceProvider;
    private final Provider resultHandlerProvider;
    private final Provider settingsProvider;

    public MatchCenterRepositoryFactory(FeatureMatchCenterModule module, Provider networkSourceProvider, Provider resultHandlerProvider, Provider settingsProvider, Provider databaseProvider) {
        this.module = module;
        this.networkSourceProvider = networkSourceProvider;
        this.resultHandlerProvider = resultHandlerProvider;
        this.settingsProvider = settingsProvider;
        this.databaseProvider = databaseProvider;
    }

    public static MatchCenterRepositoryFactory create(FeatureMatchCenterModule module, Provider networkSourceProvider, Provider resultHandlerProvider, Provider settingsProvider, Provider databaseProvider) {
        return new MatchCenterRepositoryFactory(module, networkSourceProvider, resultHandlerProvider, settingsProvider, databaseProvider);
    }

    public static MatchesRepository provideRepository(FeatureMatchCenterModule module, MatchStateSource networkSource, ResultHandler resultHandler, SettingsLocalSource settings, FavoriteRepository database) {
        // A null from provideMatchesRepository fails here with an exception instead of producing a
        // null repository.
        return Preconditions.checkNotNullFromProvides(module.provideMatchesRepository(networkSource, resultHandler, settings, database));
    }

    @Override
    public MatchesRepository get() {
        // Each get() queries all four providers again, so whether the inputs are shared or fresh
        // depends on each provider's own scoping. The casts assume each provider yields the named
        // type; otherwise a ClassCastException is thrown on this line.
        return provideRepository(this.module, (MatchStateSource) this.networkSourceProvider.get(), (ResultHandler) this.resultHandlerProvider.get(), (SettingsLocalSource) this.settingsProvider.get(), (FavoriteRepository) this.databaseProvider.get());
    }
}
