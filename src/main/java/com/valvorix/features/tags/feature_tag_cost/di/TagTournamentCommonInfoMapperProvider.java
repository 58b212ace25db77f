/*
 * Supplies a TagTournamentCommonInfoWidgetUIMapper, one of the six inputs
 * TagTournamentMapperProvider takes. It resolves a ResourceManager when get() is called and passes
 * it to TagCostModule.provideTagTournamentCommonInfoWidgetUIMapper, with a null check on the
 * result.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper.TagTournamentCommonInfoWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagTournamentCommonInfoMapperProvider implements Factory<TagTournamentCommonInfoWidgetUIMapper> {
    private final TagCostModule module;
    private final Provider<ResourceManager> resourceManagerProvider;

    public TagTournamentCommonInfoMapperProvider(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public TagTournamentCommonInfoWidgetUIMapper get() {
        // Each call re-reads the ResourceManager provider and calls the module again; any reuse of
        // instances has to come from those collaborators, not from this class.
        return provideTagTournamentCommonInfoMapper(this.module, resourceManagerProvider.get());
    }

    public static TagTournamentCommonInfoMapperProvider create(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        // Only stores its arguments; no provider is invoked until get().
        return new TagTournamentCommonInfoMapperProvider(tagCostModule, resourceManagerProvider);
    }

    public static TagTournamentCommonInfoWidgetUIMapper provideTagTournamentCommonInfoMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTagTournamentCommonInfoWidgetUIMapper(resourceManager));
    }
}
