package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Builds CommonMatchCenterUIMapper, the input of the live, favorites and all-screen mappers. It
 * depends on the teaser mapper from TeaserMapperFactory.
 */
public final class MatchMapperFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g resourceManagerProvider;

    private final g mapperProvider;

    public MatchMapperFactory(FeatureMatchCenterModule module, g resourceManagerProvider, g mapperProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public CommonMatchCenterUIMapper get() {
        // Resource manager first, teaser mapper second, matching the module method. Both are
        // resolved again on each call.
        return provideMatchMapper(module, (ResourceManager) resourceManagerProvider.get(), (MatchShortTeaserUIMapper) mapperProvider.get());
    }

    public static CommonMatchCenterUIMapper provideMatchMapper(FeatureMatchCenterModule instance, ResourceManager resourceManager, MatchShortTeaserUIMapper mapper) {
        return f.e(instance.provideCommonMatchCenterUIMapper(resourceManager, mapper));
    }

    public static MatchMapperFactory create(FeatureMatchCenterModule module, g resourceManagerProvider, g mapperProvider) {
        return new MatchMapperFactory(module, resourceManagerProvider, mapperProvider);
    }
}
