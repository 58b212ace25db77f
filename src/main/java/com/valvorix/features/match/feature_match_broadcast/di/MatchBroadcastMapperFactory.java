/*
 * Supplies the BroadcastMatchEventsUIMapper by passing a ResourceManager from its provider to the
 * module's provideBroadcastMatchEventsUIMapper. The component uses it as one of the two mappers
 * fed into MatchViewMapperFactory, and it caches nothing, so each get() means a new module call.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.BroadcastMatchEventsUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchBroadcastMapperFactory implements Factory<BroadcastMatchEventsUIMapper> {
    private final FeatureMatchBroadcastModule module;

    private final Provider<ResourceManager> resourceManager;

    public MatchBroadcastMapperFactory(FeatureMatchBroadcastModule module, Provider<ResourceManager> resourceManager) {
        this.module = module;
        this.resourceManager = resourceManager;
    }

    public static BroadcastMatchEventsUIMapper provideMapper(FeatureMatchBroadcastModule instance, ResourceManager resourceManager) {
        // A null from the module method raises NullPointerException here through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideBroadcastMatchEventsUIMapper(resourceManager));
    }

    public static MatchBroadcastMapperFactory create(FeatureMatchBroadcastModule module, Provider<ResourceManager> resourceManager) {
        return new MatchBroadcastMapperFactory(module, resourceManager);
    }

    @Override
    public BroadcastMatchEventsUIMapper get() {
        return provideMapper(module, resourceManager.get());
    }
}
