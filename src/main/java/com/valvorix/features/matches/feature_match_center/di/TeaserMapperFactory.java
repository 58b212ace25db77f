/*
 * Supplies a MatchShortTeaserUIMapper by passing a ResourceManager from the provider to the
 * module's provideMatchShortTeaserUIMapper. MatchMapperFactory combines this teaser mapper with a
 * ResourceManager into the common match center mapper.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeaserMapperFactory implements Factory {
    private final FeatureMatchCenterModule module;

    /**
     * Cast to ResourceManager on every get().
     */
    private final Provider resourceManagerProvider;

    public TeaserMapperFactory(FeatureMatchCenterModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public MatchShortTeaserUIMapper get() {
        return provideMatchShortTeaserMapper(module, (ResourceManager) resourceManagerProvider.get());
    }

    public static TeaserMapperFactory create(FeatureMatchCenterModule module, Provider resourceManagerProvider) {
        return new TeaserMapperFactory(module, resourceManagerProvider);
    }

    public static MatchShortTeaserUIMapper provideMatchShortTeaserMapper(FeatureMatchCenterModule instance,
                                                                         ResourceManager resourceManager) {
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchShortTeaserUIMapper(resourceManager));
    }
}
