/*
 * Produces a MatchSquadLineUpUIMapper by resolving three providers and passing their values to
 * FeatureMatchHomeModule.provideMatchSquadLineUpUIMapper. Its output type is one of the inputs
 * MatchSquadUIMapperFactory needs. Its PersonNameUIMapper input is the type CommonMapperFactory
 * produces.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchSquadLineUpMapperFactory implements Factory {
    /**
     * Providers are resolved only inside get and never at construction, so each get call asks
     * every provider again.
     */
    private final FeatureMatchHomeModule module;
    private final Provider matchSquadCommonUIMapperProvider;
    private final Provider resourceManagerProvider;
    private final Provider personNameUIMapperProvider;

    public MatchSquadLineUpMapperFactory(FeatureMatchHomeModule module, Provider matchSquadCommonUIMapperProvider, Provider resourceManagerProvider, Provider personNameUIMapperProvider) {
        this.module = module;
        this.matchSquadCommonUIMapperProvider = matchSquadCommonUIMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.personNameUIMapperProvider = personNameUIMapperProvider;
    }

    public static MatchSquadLineUpMapperFactory create(FeatureMatchHomeModule module, Provider matchSquadCommonUIMapperProvider, Provider resourceManagerProvider, Provider personNameUIMapperProvider) {
        return new MatchSquadLineUpMapperFactory(module, matchSquadCommonUIMapperProvider, resourceManagerProvider, personNameUIMapperProvider);
    }

    public static MatchSquadLineUpUIMapper provideSquadLineUpMapper(FeatureMatchHomeModule module, MatchSquadCommonUIMapper matchSquadCommonUIMapper, ResourceManager resourceManager, PersonNameUIMapper personNameUIMapper) {
        // Can be used without a factory instance; the module's result passes through
        // Preconditions.checkNotNullFromProvides and is then cast back to MatchSquadLineUpUIMapper.
        return Preconditions.checkNotNullFromProvides(module.provideMatchSquadLineUpUIMapper(matchSquadCommonUIMapper, resourceManager, personNameUIMapper));
    }

    @Override
    public MatchSquadLineUpUIMapper get() {
        // With raw providers the casts are the only type check, so a provider wired into the wrong
        // position fails with ClassCastException at this call rather than at compile time.
        return provideSquadLineUpMapper(module, (MatchSquadCommonUIMapper) matchSquadCommonUIMapperProvider.get(), (ResourceManager) resourceManagerProvider.get(), (PersonNameUIMapper) personNameUIMapperProvider.get());
    }
}
