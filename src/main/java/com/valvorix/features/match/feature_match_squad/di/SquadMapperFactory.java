/*
 * Dagger factory for the common squad mapper, which the module builds from the resource manager
 * alone. Every get() fetches the resource manager and calls the module again.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SquadMapperFactory implements Factory {
    private final MatchSquadProvidersModule module;
    /**
     * The component gives this factory to the field, lineup, items and match UI mapper factories,
     * so each time one of them resolves, this factory is called.
     */
    private final Provider resourceManagerProvider;

    public SquadMapperFactory(MatchSquadProvidersModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static SquadMapperFactory create(MatchSquadProvidersModule module, Provider resourceManagerProvider) {
        return new SquadMapperFactory(module, resourceManagerProvider);
    }

    public static MatchSquadCommonUIMapper provideSquadMapper(MatchSquadProvidersModule module, ResourceManager resourceManager) {
        // Rejects a null module result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSquadMapper(resourceManager));
    }

    @Override
    public MatchSquadCommonUIMapper get() {
        return provideSquadMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
