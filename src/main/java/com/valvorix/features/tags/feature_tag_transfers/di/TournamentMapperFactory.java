/*
 * Builds a TournamentFilterMapper from a TransfersComponent and a provided ResourceManager.
 * Nothing is resolved at construction. Each get() reads the provider, casts its value to
 * ResourceManager and calls the static provideMapper, which delegates to the component and throws
 * NullPointerException if it returns null.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentFilterMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentMapperFactory implements Factory {
    private final TransfersComponent component;
    private final Provider resourceManagerProvider;

    public TournamentMapperFactory(TransfersComponent component, Provider resourceManagerProvider) {
        this.component = component;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TournamentMapperFactory create(TransfersComponent component, Provider resourceManagerProvider) {
        return new TournamentMapperFactory(component, resourceManagerProvider);
    }

    /**
     * Callable directly with a ResourceManager, bypassing the provider; get() goes through it as
     * well, so both paths get the same null check.
     */
    public static TournamentFilterMapper provideMapper(TransfersComponent component, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(component.provideTournamentFilterMapper(resourceManager));
    }

    @Override
    public TournamentFilterMapper get() {
        return provideMapper(this.component, (ResourceManager) this.resourceManagerProvider.get());
    }
}
