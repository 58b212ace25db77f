/*
 * Builds the TeamTagsMapper by resolving a ResourceManager and handing it to
 * TagsHeaderModule.provideTeamMapper. It has the same shape as the person mapper factory, but it
 * targets the team screen types.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.mapper.TeamTagsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamHeaderMapperFactory implements Factory<TeamTagsMapper> {
    private final TagsHeaderModule module;

    private final Provider<ResourceManager> resourceManagerProvider;

    public TeamHeaderMapperFactory(TagsHeaderModule module,
            Provider<ResourceManager> resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TeamHeaderMapperFactory create(TagsHeaderModule module,
            Provider<ResourceManager> resourceManagerProvider) {
        return new TeamHeaderMapperFactory(module, resourceManagerProvider);
    }

    /**
     * Static path that needs no providers, for callers that already hold the ResourceManager.
     */
    public static TeamTagsMapper provideTeamMapper(TagsHeaderModule module,
            ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(module.provideTeamMapper(resourceManager));
    }

    @Override
    public TeamTagsMapper get() {
        // Resolves the ResourceManager on each call; no value is kept between calls.
        return provideTeamMapper(module, resourceManagerProvider.get());
    }
}
