/*
 * Produces a MatchSquadLineUpMapper by combining the common squad mapper, both line-up UI mappers
 * and a ResourceManager through FeatureMatchHomeModule.provideMatchSquadMainUIMapper. It sits one
 * level above MatchSquadLineUpMapperFactory, whose product it uses as one of its four inputs.
 * Construction only stores the module and the providers, and all resolution happens in get.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadFieldUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchSquadUIMapperFactory implements Factory {
    private final FeatureMatchHomeModule module;
    private final Provider matchSquadCommonUIMapperProvider;
    /**
     * The two line-up providers are easy to confuse. matchSquadLineUpUIMapper2Provider must yield
     * a MatchSquadFieldUIMapper, and matchSquadLineUpUIMapperProvider must yield a
     * MatchSquadLineUpUIMapper.
     */
    private final Provider matchSquadLineUpUIMapper2Provider;
    private final Provider matchSquadLineUpUIMapperProvider;
    private final Provider resourceManagerProvider;

    public MatchSquadUIMapperFactory(FeatureMatchHomeModule module, Provider matchSquadCommonUIMapperProvider, Provider matchSquadLineUpUIMapper2Provider, Provider matchSquadLineUpUIMapperProvider, Provider resourceManagerProvider) {
        this.module = module;
        this.matchSquadCommonUIMapperProvider = matchSquadCommonUIMapperProvider;
        this.matchSquadLineUpUIMapper2Provider = matchSquadLineUpUIMapper2Provider;
        this.matchSquadLineUpUIMapperProvider = matchSquadLineUpUIMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchSquadUIMapperFactory create(FeatureMatchHomeModule module, Provider matchSquadCommonUIMapperProvider, Provider matchSquadLineUpUIMapper2Provider, Provider matchSquadLineUpUIMapperProvider, Provider resourceManagerProvider) {
        return new MatchSquadUIMapperFactory(module, matchSquadCommonUIMapperProvider, matchSquadLineUpUIMapper2Provider, matchSquadLineUpUIMapperProvider, resourceManagerProvider);
    }

    public static MatchSquadLineUpMapper provideSquadUIMapper(FeatureMatchHomeModule module, MatchSquadCommonUIMapper matchSquadCommonUIMapper, MatchSquadFieldUIMapper matchSquadLineUpUIMapper2, MatchSquadLineUpUIMapper matchSquadLineUpUIMapper, ResourceManager resourceManager) {
        // The module receives, in order, the common mapper, then MatchSquadFieldUIMapper, then
        // MatchSquadLineUpUIMapper, then the resource manager. Its result goes through
        // Preconditions.checkNotNullFromProvides and is cast to MatchSquadLineUpMapper.
        return Preconditions.checkNotNullFromProvides(module.provideMatchSquadMainUIMapper(matchSquadCommonUIMapper, matchSquadLineUpUIMapper2, matchSquadLineUpUIMapper, resourceManager));
    }

    @Override
    public MatchSquadLineUpMapper get() {
        // All four providers are read on every get call, in declaration order. A provider wired in
        // the wrong slot shows up here as a ClassCastException.
        return provideSquadUIMapper(module, (MatchSquadCommonUIMapper) matchSquadCommonUIMapperProvider.get(), (MatchSquadFieldUIMapper) matchSquadLineUpUIMapper2Provider.get(), (MatchSquadLineUpUIMapper) matchSquadLineUpUIMapperProvider.get(), (ResourceManager) resourceManagerProvider.get());
    }
}
