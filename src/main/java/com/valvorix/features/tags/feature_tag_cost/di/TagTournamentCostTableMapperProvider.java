/*
 * Supplies the TagTournamentCostTableUIMapper, the cost-table input of
 * TagTournamentMapperProvider. It resolves a ResourceManager in get() and passes it to
 * TagCostModule.provideTagTournamentCostTableUIMapper.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentCostTableUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagTournamentCostTableMapperProvider implements Factory<TagTournamentCostTableUIMapper> {
    private final TagCostModule module;
    private final Provider<ResourceManager> resourceManagerProvider;

    public TagTournamentCostTableMapperProvider(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public TagTournamentCostTableUIMapper get() {
        // The static provide method does the real work, so code that already holds a
        // ResourceManager can call it directly and skip the provider lookup.
        return provideTagTournamentCostTableMapper(this.module, resourceManagerProvider.get());
    }

    public static TagTournamentCostTableMapperProvider create(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        return new TagTournamentCostTableMapperProvider(tagCostModule, resourceManagerProvider);
    }

    public static TagTournamentCostTableUIMapper provideTagTournamentCostTableMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        // A null from the module throws NullPointerException here, before the tournament screen
        // mapper receives it.
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTagTournamentCostTableUIMapper(resourceManager));
    }
}
