/*
 * Dagger factory that produces MatchPlayerStatsUIMapper from four inputs: resources, the common
 * squad mapper, a person name mapper and a player stats list mapper. get() resolves them in that
 * order, casts each one, and hands them to the static provide method, which calls the module and
 * rejects a null result.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchUiMapperFactory implements Factory {
    private final MatchSquadProvidersModule module;
    private final Provider resourceManagerProvider;
    private final Provider squadMapperProvider;
    /**
     * Must yield a PersonNameUIMapper; the component passes the CommonMapperFactory binding here.
     */
    private final Provider mapperProvider;
    /**
     * Carries the MatchPlayerStatsListUIMapper; the component passes MatchDataMapperFactory's
     * binding here.
     */
    private final Provider matchMapperProvider;

    public MatchUiMapperFactory(MatchSquadProvidersModule module, Provider resourceManagerProvider, Provider squadMapperProvider, Provider mapperProvider, Provider matchMapperProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
        this.squadMapperProvider = squadMapperProvider;
        this.mapperProvider = mapperProvider;
        this.matchMapperProvider = matchMapperProvider;
    }

    /**
     * The parameters are raw Providers, so passing them in the wrong order still compiles and only
     * fails with ClassCastException at get().
     */
    public static MatchUiMapperFactory create(MatchSquadProvidersModule module, Provider resourceManagerProvider, Provider squadMapperProvider, Provider mapperProvider, Provider matchMapperProvider) {
        return new MatchUiMapperFactory(module, resourceManagerProvider, squadMapperProvider, mapperProvider, matchMapperProvider);
    }

    public static MatchPlayerStatsUIMapper provideMatchUiMapper(MatchSquadProvidersModule module, ResourceManager resourceManager, MatchSquadCommonUIMapper matchSquadCommonUIMapper, PersonNameUIMapper personNameUIMapper, MatchPlayerStatsListUIMapper matchPlayerStatsListUIMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideMatchUiMapper(resourceManager, matchSquadCommonUIMapper, personNameUIMapper, matchPlayerStatsListUIMapper));
    }

    @Override
    public MatchPlayerStatsUIMapper get() {
        // Nothing is cached: every call resolves all four providers again, so the common squad
        // mapper is rebuilt by its own factory each time.
        return provideMatchUiMapper(this.module, (ResourceManager) this.resourceManagerProvider.get(), (MatchSquadCommonUIMapper) this.squadMapperProvider.get(), (PersonNameUIMapper) this.mapperProvider.get(), (MatchPlayerStatsListUIMapper) this.matchMapperProvider.get());
    }
}
