/*
 * Supplies the TeamCommonInfoWidgetUIMapper binding. get() takes a ResourceManager from its
 * provider, and the static provide method hands it to the module's
 * provideTeamCommonInfoWidgetUIMapper and rejects a null result. No instance is kept, so repeated
 * calls reach the module each time.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCommonInfoWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamCommonInfoMapperFactory implements Factory {
    private final TagCostModule module;
    private final Provider resourceManagerProvider;

    public TeamCommonInfoMapperFactory(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TeamCommonInfoMapperFactory create(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        return new TeamCommonInfoMapperFactory(tagCostModule, resourceManagerProvider);
    }

    /**
     * Public and static so callers can invoke it with their own arguments; a null from the module
     * raises a NullPointerException.
     */
    public static TeamCommonInfoWidgetUIMapper provideTeamCommonInfoMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTeamCommonInfoWidgetUIMapper(resourceManager));
    }

    @Override
    public TeamCommonInfoWidgetUIMapper get() {
        return provideTeamCommonInfoMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
