/*
 * Supplies a TeamsInformationUIMapper from FeatureMatchHomeModule.provideAboutTeamsWidgetUIMapper,
 * giving it a TagTeamInformationUIMapper and a ResourceManager. The TagTeamInformationUIMapper
 * input is the type that TagMapperFactory produces. Both dependencies are fetched only when get
 * runs.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.TeamsInformationUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.tag.TagTeamInformationUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamsInformationMapperFactory implements Factory {
    private final FeatureMatchHomeModule module;
    private final Provider tagTeamInformationUIMapperProvider;
    private final Provider resourceManagerProvider;

    public TeamsInformationMapperFactory(FeatureMatchHomeModule module, Provider tagTeamInformationUIMapperProvider, Provider resourceManagerProvider) {
        this.module = module;
        this.tagTeamInformationUIMapperProvider = tagTeamInformationUIMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TeamsInformationMapperFactory create(FeatureMatchHomeModule module, Provider tagTeamInformationUIMapperProvider, Provider resourceManagerProvider) {
        return new TeamsInformationMapperFactory(module, tagTeamInformationUIMapperProvider, resourceManagerProvider);
    }

    public static TeamsInformationUIMapper provideInfoMapper(FeatureMatchHomeModule module, TagTeamInformationUIMapper tagTeamInformationUIMapper, ResourceManager resourceManager) {
        // The module receives the tag mapper first and the resource manager second. Its result
        // passes through Preconditions.checkNotNullFromProvides and is cast to TeamsInformationUIMapper.
        return Preconditions.checkNotNullFromProvides(module.provideAboutTeamsWidgetUIMapper(tagTeamInformationUIMapper, resourceManager));
    }

    @Override
    public TeamsInformationUIMapper get() {
        // Both providers are resolved on every get call. Each cast is the only type check, so a
        // provider wired in the wrong slot fails here with ClassCastException.
        return provideInfoMapper(module, (TagTeamInformationUIMapper) tagTeamInformationUIMapperProvider.get(), (ResourceManager) resourceManagerProvider.get());
    }
}
