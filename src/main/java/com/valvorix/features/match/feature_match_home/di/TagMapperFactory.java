/*
 * Supplies a TagTeamInformationUIMapper built by
 * FeatureMatchHomeModule.provideTeamInformationUIMapper from one ResourceManager. That mapper type
 * is the first input of TeamsInformationMapperFactory.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagMapperFactory implements Factory {

    private final FeatureMatchHomeModule module;
    private final Provider resourceManagerProvider;

    public TagMapperFactory(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TagMapperFactory create(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        return new TagMapperFactory(module, resourceManagerProvider);
    }

    public static TagTeamInformationUIMapper provideTagMapper(FeatureMatchHomeModule module, ResourceManager resourceManager) {
        // Static entry point; the module's result passes through Preconditions.checkNotNullFromProvides and is cast to
        // TagTeamInformationUIMapper.
        return Preconditions.checkNotNullFromProvides(module.provideTeamInformationUIMapper(resourceManager));
    }

    @Override
    public TagTeamInformationUIMapper get() {
        // The ResourceManager provider is called on every get. A provider that yields another type
        // fails here with ClassCastException.
        return provideTagMapper(module, (ResourceManager) resourceManagerProvider.get());
    }
}
