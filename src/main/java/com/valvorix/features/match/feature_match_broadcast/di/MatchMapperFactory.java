/*
 * Produces the common_ui MatchBroadcastMapper, distinct from the feature's presentation mapper of
 * the same simple name, from a ResourceManager through the module's
 * provideMatchBroadcastMessageUIMapper. The component feeds its output into MatchViewMapperFactory
 * as the matchMapper argument.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchMapperFactory implements Factory<MatchBroadcastMapper> {
    private final FeatureMatchBroadcastModule module;

    private final Provider<ResourceManager> resourceManager;

    public MatchMapperFactory(FeatureMatchBroadcastModule module, Provider<ResourceManager> resourceManager) {
        this.module = module;
        this.resourceManager = resourceManager;
    }

    public static MatchMapperFactory create(FeatureMatchBroadcastModule module, Provider<ResourceManager> resourceManager) {
        return new MatchMapperFactory(module, resourceManager);
    }

    public static MatchBroadcastMapper provideMatchMapper(FeatureMatchBroadcastModule instance, ResourceManager resourceManager) {
        // A null result from the module throws NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchBroadcastMessageUIMapper(resourceManager));
    }

    @Override
    public MatchBroadcastMapper get() {
        return provideMatchMapper(module, resourceManager.get());
    }
}
