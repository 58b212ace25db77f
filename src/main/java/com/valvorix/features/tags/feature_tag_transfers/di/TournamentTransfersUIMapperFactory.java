/*
 * Builds a TournamentTransfersUIMapper the same way the team UI mapper factory does, but through
 * the component's tournament method. The constructor and create only keep the component and the
 * ResourceManager and DateUtils providers. On every call, get() reads both providers and passes
 * their values to provideMapper, which asks the component and throws NullPointerException on a
 * null mapper.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentTransfersUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentTransfersUIMapperFactory implements Factory {
    private final TransfersComponent component;
    private final Provider resourceManagerProvider;
    /**
     * A raw Provider whose value get() casts to DateUtils; this happens after the resource manager
     * has been resolved.
     */
    private final Provider dateProvider;

    public TournamentTransfersUIMapperFactory(TransfersComponent component, Provider resourceManagerProvider, Provider dateProvider) {
        this.component = component;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dateProvider = dateProvider;
    }

    public static TournamentTransfersUIMapperFactory create(TransfersComponent component, Provider resourceManagerProvider, Provider dateProvider) {
        return new TournamentTransfersUIMapperFactory(component, resourceManagerProvider, dateProvider);
    }

    /**
     * Usable without providers when both dependencies are already at hand; the component alone
     * decides whether each call yields a new mapper.
     */
    public static TournamentTransfersUIMapper provideMapper(TransfersComponent component, ResourceManager resourceManager, DateUtils dateUtils) {
        return Preconditions.checkNotNullFromProvides(component.provideTournamentTransfersUIMapper(resourceManager, dateUtils));
    }

    @Override
    public TournamentTransfersUIMapper get() {
        return provideMapper(this.component, (ResourceManager) this.resourceManagerProvider.get(), (DateUtils) this.dateProvider.get());
    }
}
