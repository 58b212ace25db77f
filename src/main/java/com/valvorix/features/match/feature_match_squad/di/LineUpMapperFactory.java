/*
 * Dagger factory that builds a MatchSquadLineUpUIMapper by calling the module with the common
 * squad mapper, the resource manager and a person name mapper. create only stores the providers.
 * Nothing is resolved until get(), which pulls all three afresh and passes them to the static
 * provide method.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LineUpMapperFactory implements Factory {
    private final MatchSquadProvidersModule module;
    private final Provider squadMapperProvider;
    private final Provider resourceManagerProvider;
    /**
     * Must supply a PersonNameUIMapper, because get() casts to it; a provider of another type
     * fails with ClassCastException.
     */
    private final Provider mapperProvider;

    public LineUpMapperFactory(MatchSquadProvidersModule module, Provider squadMapperProvider, Provider resourceManagerProvider, Provider mapperProvider) {
        this.module = module;
        this.squadMapperProvider = squadMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mapperProvider = mapperProvider;
    }

    public static LineUpMapperFactory create(MatchSquadProvidersModule module, Provider squadMapperProvider, Provider resourceManagerProvider, Provider mapperProvider) {
        return new LineUpMapperFactory(module, squadMapperProvider, resourceManagerProvider, mapperProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static MatchSquadLineUpUIMapper provideLineUpMapper(MatchSquadProvidersModule module, MatchSquadCommonUIMapper matchSquadCommonUIMapper, ResourceManager resourceManager, PersonNameUIMapper personNameUIMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideLineUpMapper(matchSquadCommonUIMapper, resourceManager, personNameUIMapper));
    }

    @Override
    public MatchSquadLineUpUIMapper get() {
        // Each call resolves the three providers in argument order and asks the module again; no
        // result is cached here.
        return provideLineUpMapper(this.module, (MatchSquadCommonUIMapper) this.squadMapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get(), (PersonNameUIMapper) this.mapperProvider.get());
    }
}
