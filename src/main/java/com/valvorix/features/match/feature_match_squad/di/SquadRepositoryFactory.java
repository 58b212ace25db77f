/*
 * Dagger factory for SquadRepository, which the module builds from a result handler, a network
 * source and the local settings source. Each get() fetches all three anew from their providers,
 * which in the component read MatchSquadDependencies, and then calls the module.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.match.feature_match_squad.domain.SquadRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SquadRepositoryFactory implements Factory {
    private final MatchSquadProvidersModule module;
    private final Provider resultHandlerProvider;
    private final Provider networkSourceProvider;
    /**
     * Must supply a SettingsLocalSource; a provider of another type fails the cast in get() with
     * ClassCastException.
     */
    private final Provider mainSettingsProvider;

    public SquadRepositoryFactory(MatchSquadProvidersModule module, Provider resultHandlerProvider, Provider networkSourceProvider, Provider mainSettingsProvider) {
        this.module = module;
        this.resultHandlerProvider = resultHandlerProvider;
        this.networkSourceProvider = networkSourceProvider;
        this.mainSettingsProvider = mainSettingsProvider;
    }

    public static SquadRepositoryFactory create(MatchSquadProvidersModule module, Provider resultHandlerProvider, Provider networkSourceProvider, Provider mainSettingsProvider) {
        return new SquadRepositoryFactory(module, resultHandlerProvider, networkSourceProvider, mainSettingsProvider);
    }

    public static SquadRepository provideSquadRepository(MatchSquadProvidersModule module, ResultHandler resultHandler, ArticleSource articleSource, SettingsLocalSource settingsLocalSource) {
        // checkNotNullFromProvides turns a null repository from the module into a
        // NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(module.provideSquadRepository(resultHandler, articleSource, settingsLocalSource));
    }

    @Override
    public SquadRepository get() {
        // Arguments resolve left to right, so a null result handler fails before the network
        // source is read.
        return provideSquadRepository(this.module, (ResultHandler) this.resultHandlerProvider.get(), (ArticleSource) this.networkSourceProvider.get(), (SettingsLocalSource) this.mainSettingsProvider.get());
    }
}
