package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Builds MatchShortTeaserUIMapper from a ResourceManager. It is the first mapper of the chain and
 * feeds MatchMapperFactory.
 */
public final class TeaserMapperFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g resourceManagerProvider;

    public TeaserMapperFactory(FeatureMatchCenterModule module, g resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public MatchShortTeaserUIMapper get() {
        // The resource manager is resolved on every call; nothing is cached here.
        return provideMatchShortTeaserMapper(module, (ResourceManager) resourceManagerProvider.get());
    }

    public static TeaserMapperFactory create(FeatureMatchCenterModule module, g resourceManagerProvider) {
        return new TeaserMapperFactory(module, resourceManagerProvider);
    }

    public static MatchShortTeaserUIMapper provideMatchShortTeaserMapper(FeatureMatchCenterModule instance,
                                                                         ResourceManager resourceManager) {
        return f.e(instance.provideMatchShortTeaserUIMapper(resourceManager));
    }
}
