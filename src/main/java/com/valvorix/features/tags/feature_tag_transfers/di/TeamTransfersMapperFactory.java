/*
 * Builds a TeamTransfersMapper from a TransfersComponent and a provided ResourceManager. The
 * constructor and create only store their inputs. Each get() call pulls a ResourceManager from the
 * provider and hands both to the static provideMapper, which delegates to the component and
 * rejects a null result with NullPointerException.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper.TeamTransfersMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamTransfersMapperFactory implements Factory {
    private final TransfersComponent component;
    /**
     * This is a raw Provider, so get() casts its value to ResourceManager; a provider of another
     * type fails there with ClassCastException.
     */
    private final Provider resourceManagerProvider;

    public TeamTransfersMapperFactory(TransfersComponent component, Provider resourceManagerProvider) {
        this.component = component;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TeamTransfersMapperFactory create(TransfersComponent component, Provider resourceManagerProvider) {
        return new TeamTransfersMapperFactory(component, resourceManagerProvider);
    }

    public static TeamTransfersMapper provideMapper(TransfersComponent component, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(component.provideTeamTransfersMapper(resourceManager));
    }

    @Override
    public TeamTransfersMapper get() {
        return provideMapper(this.component, (ResourceManager) this.resourceManagerProvider.get());
    }
}
