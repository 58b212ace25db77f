/*
 * Builds a TeamTransfersUIMapper from a TransfersComponent plus a ResourceManager and a DateUtils
 * supplied by providers. The constructor and create only store these. On every call, get()
 * resolves both providers, resource manager first, and passes them to the static provideMapper,
 * which asks the component and turns a null into a NullPointerException.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper.TeamTransfersUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamTransfersUIMapperFactory implements Factory {
    private final TransfersComponent component;
    private final Provider resourceManagerProvider;
    private final Provider dateProvider;

    public TeamTransfersUIMapperFactory(TransfersComponent component, Provider resourceManagerProvider, Provider dateProvider) {
        this.component = component;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dateProvider = dateProvider;
    }

    public static TeamTransfersUIMapperFactory create(TransfersComponent component, Provider resourceManagerProvider, Provider dateProvider) {
        return new TeamTransfersUIMapperFactory(component, resourceManagerProvider, dateProvider);
    }

    public static TeamTransfersUIMapper provideMapper(TransfersComponent component, ResourceManager resourceManager, DateUtils dateUtils) {
        return Preconditions.checkNotNullFromProvides(component.provideTeamTransfersUIMapper(resourceManager, dateUtils));
    }

    @Override
    public TeamTransfersUIMapper get() {
        // The providers are read on each get(), so any caching of the two dependencies or of the
        // mapper is up to the providers and the component, not this factory.
        return provideMapper(this.component, (ResourceManager) this.resourceManagerProvider.get(), (DateUtils) this.dateProvider.get());
    }
}
