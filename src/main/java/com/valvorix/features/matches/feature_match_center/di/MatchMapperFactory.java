/*
 * Supplies a CommonMatchCenterUIMapper by handing a ResourceManager and a MatchShortTeaserUIMapper
 * to the module's provideCommonMatchCenterUIMapper. The teaser mapper is the type
 * TeaserMapperFactory produces. The common mapper this factory yields is an input of the live,
 * favorite and all-screen mapper factories in this package.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchMapperFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider resourceManagerProvider;

    /**
     * Raw provider cast to MatchShortTeaserUIMapper on each get(); a different bound type fails
     * with ClassCastException.
     */
    private final Provider mapperProvider;

    public MatchMapperFactory(FeatureMatchCenterModule module, Provider resourceManagerProvider, Provider mapperProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public CommonMatchCenterUIMapper get() {
        return provideMatchMapper(module, (ResourceManager) resourceManagerProvider.get(), (MatchShortTeaserUIMapper) mapperProvider.get());
    }

    public static CommonMatchCenterUIMapper provideMatchMapper(FeatureMatchCenterModule instance, ResourceManager resourceManager, MatchShortTeaserUIMapper mapper) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideCommonMatchCenterUIMapper(resourceManager, mapper));
    }

    public static MatchMapperFactory create(FeatureMatchCenterModule module, Provider resourceManagerProvider, Provider mapperProvider) {
        return new MatchMapperFactory(module, resourceManagerProvider, mapperProvider);
    }
}
