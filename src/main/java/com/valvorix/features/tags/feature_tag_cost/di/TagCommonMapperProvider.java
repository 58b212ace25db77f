/*
 * Supplies a TagTeamInformationUIMapper on demand: get() asks the stored ResourceManager provider
 * for a value and hands it, with the module, to the static provide method. That method calls
 * TagCostModule.provideTagTeamInformationUIMapper and rejects a null result.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCommonMapperProvider implements Factory<TagTeamInformationUIMapper> {
    private final TagCostModule module;
    private final Provider<ResourceManager> resourceManagerProvider;

    public TagCommonMapperProvider(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public TagTeamInformationUIMapper get() {
        // The ResourceManager is fetched on every call rather than in the constructor, so the
        // scoping of the injected provider decides which instance the module receives.
        return provideTagCommonMapper(this.module, resourceManagerProvider.get());
    }

    public static TagCommonMapperProvider create(TagCostModule tagCostModule, Provider<ResourceManager> resourceManagerProvider) {
        return new TagCommonMapperProvider(tagCostModule, resourceManagerProvider);
    }

    public static TagTeamInformationUIMapper provideTagCommonMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTagTeamInformationUIMapper(resourceManager));
    }
}
