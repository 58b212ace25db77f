/*
 * Dagger factory for the squad field mapper, which the module builds from the common squad mapper,
 * resources and a person name mapper. The component feeds this binding into
 * SquadItemsMapperFactory, so every resolution of the items mapper also builds one field mapper.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadFieldUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds MatchSquadFieldUIMapper. Its three inputs are resolved fresh on each get(), including a
 * new call into the common squad mapper binding.
 */
public final class SquadContentMapperFactory implements Factory {
    private final MatchSquadProvidersModule module;
    private final Provider squadMapperProvider;
    private final Provider resourceManagerProvider;
    /**
     * Must supply a PersonNameUIMapper, which get() casts to; the component passes the
     * CommonMapperFactory binding.
     */
    private final Provider mapperProvider;

    public SquadContentMapperFactory(MatchSquadProvidersModule module, Provider squadMapperProvider, Provider resourceManagerProvider, Provider mapperProvider) {
        this.module = module;
        this.squadMapperProvider = squadMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Only stores the providers; a null provider passed here shows up as NullPointerException at
     * the first get().
     */
    public static SquadContentMapperFactory create(MatchSquadProvidersModule module, Provider squadMapperProvider, Provider resourceManagerProvider, Provider mapperProvider) {
        return new SquadContentMapperFactory(module, squadMapperProvider, resourceManagerProvider, mapperProvider);
    }

    public static MatchSquadFieldUIMapper provideSquadContentMapper(MatchSquadProvidersModule module, MatchSquadCommonUIMapper matchSquadCommonUIMapper, ResourceManager resourceManager, PersonNameUIMapper personNameUIMapper) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive a null mapper.
        return Preconditions.checkNotNullFromProvides(module.provideSquadContentMapper(matchSquadCommonUIMapper, resourceManager, personNameUIMapper));
    }

    @Override
    public MatchSquadFieldUIMapper get() {
        // With the component's wiring, one call here calls getResourceManager twice: once inside
        // the common squad mapper factory and once directly.
        return provideSquadContentMapper(this.module, (MatchSquadCommonUIMapper) this.squadMapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get(), (PersonNameUIMapper) this.mapperProvider.get());
    }
}
