/*
 * Dagger factory that builds the MatchSquadLineUpMapper from the common squad mapper, the field
 * mapper, the lineup UI mapper and resources. get() resolves those four providers in order and
 * passes them to the module. Two of those providers depend on the common squad mapper themselves,
 * so a single get() here builds it several times.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadFieldUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SquadItemsMapperFactory implements Factory {
    private final MatchSquadProvidersModule module;
    private final Provider squadMapperProvider;
    private final Provider squadContentMapperProvider;
    /**
     * Must yield MatchSquadLineUpUIMapper, while squadContentMapperProvider must yield
     * MatchSquadFieldUIMapper. get() casts each one, so swapping them fails with
     * ClassCastException.
     */
    private final Provider lineUpMapperProvider;
    private final Provider resourceManagerProvider;

    public SquadItemsMapperFactory(MatchSquadProvidersModule module, Provider squadMapperProvider, Provider squadContentMapperProvider, Provider lineUpMapperProvider, Provider resourceManagerProvider) {
        this.module = module;
        this.squadMapperProvider = squadMapperProvider;
        this.squadContentMapperProvider = squadContentMapperProvider;
        this.lineUpMapperProvider = lineUpMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static SquadItemsMapperFactory create(MatchSquadProvidersModule module, Provider squadMapperProvider, Provider squadContentMapperProvider, Provider lineUpMapperProvider, Provider resourceManagerProvider) {
        return new SquadItemsMapperFactory(module, squadMapperProvider, squadContentMapperProvider, lineUpMapperProvider, resourceManagerProvider);
    }

    /**
     * Order is: common mapper, MatchSquadFieldUIMapper, MatchSquadLineUpUIMapper, resource
     * manager. The two lineup mapper types differ only by suffix, so check them when editing.
     */
    public static MatchSquadLineUpMapper provideSquadItemsMapper(MatchSquadProvidersModule module, MatchSquadCommonUIMapper matchSquadCommonUIMapper, MatchSquadFieldUIMapper matchSquadLineUpUIMapper2, MatchSquadLineUpUIMapper matchSquadLineUpUIMapper, ResourceManager resourceManager) {
        // A null module result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideSquadItemsMapper(matchSquadCommonUIMapper, matchSquadLineUpUIMapper2, matchSquadLineUpUIMapper, resourceManager));
    }

    @Override
    public MatchSquadLineUpMapper get() {
        // Worked count with the component's wiring: one call runs provideSquadMapper three times
        // (directly, via the field mapper, via the lineup mapper) and getResourceManager six times
        // (1 + 2 + 2 + 1).
        return provideSquadItemsMapper(this.module, (MatchSquadCommonUIMapper) this.squadMapperProvider.get(), (MatchSquadFieldUIMapper) this.squadContentMapperProvider.get(), (MatchSquadLineUpUIMapper) this.lineUpMapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get());
    }
}
