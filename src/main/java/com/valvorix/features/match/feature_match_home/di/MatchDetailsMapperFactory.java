/*
 * Supplies a MatchStatisticsWidgetMapper built by
 * FeatureMatchHomeModule.provideMatchStatisticsWidgetUIMapper from one ResourceManager, which get
 * fetches from its provider on each call and passes through the static provideDetailsMapper.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchStatisticsWidgetMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchDetailsMapperFactory implements Factory {

    private final FeatureMatchHomeModule module;
    private final Provider resourceManagerProvider;

    public MatchDetailsMapperFactory(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchDetailsMapperFactory create(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        return new MatchDetailsMapperFactory(module, resourceManagerProvider);
    }

    public static MatchStatisticsWidgetMapper provideDetailsMapper(FeatureMatchHomeModule module, ResourceManager resourceManager) {
        // Static, so the mapper can be built without a factory instance; the module's result goes
        // through Preconditions.checkNotNullFromProvides before it is cast to MatchStatisticsWidgetMapper.
        return Preconditions.checkNotNullFromProvides(module.provideMatchStatisticsWidgetUIMapper(resourceManager));
    }

    @Override
    public MatchStatisticsWidgetMapper get() {
        // The ResourceManager cast is the only type check on the raw provider, and a mismatch
        // throws ClassCastException.
        return provideDetailsMapper(module, (ResourceManager) resourceManagerProvider.get());
    }
}
