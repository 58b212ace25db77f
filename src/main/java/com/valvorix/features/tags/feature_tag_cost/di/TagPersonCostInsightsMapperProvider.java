/*
 * Supplies a TagPersonCostInsightsWidgetUIMapper, the cost-insights input of the person-screen
 * mapper built by TagPersonMapperProvider. It resolves a ResourceManager when get() is called and
 * passes it to TagCostModule.provideTagPersonCostInsightsWidgetUIMapper.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.mapper.TagPersonCostInsightsWidgetUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagPersonCostInsightsMapperProvider implements Factory<TagPersonCostInsightsWidgetUIMapper> {
    private final TagCostModule module;
    private final Provider<ResourceManager> resourceManagerProvider;

    public TagPersonCostInsightsMapperProvider(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public TagPersonCostInsightsWidgetUIMapper get() {
        return provideTagPersonCostInsightsMapper(this.module, resourceManagerProvider.get());
    }

    public static TagPersonCostInsightsMapperProvider create(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        // Equivalent to the constructor: it only stores the two arguments, so neither is used
        // until get() runs.
        return new TagPersonCostInsightsMapperProvider(tagCostModule, resourceManagerProvider);
    }

    public static TagPersonCostInsightsWidgetUIMapper provideTagPersonCostInsightsMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        // A null from the module fails here with NullPointerException instead of surfacing later
        // inside the person-screen mapper.
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTagPersonCostInsightsWidgetUIMapper(resourceManager));
    }
}
