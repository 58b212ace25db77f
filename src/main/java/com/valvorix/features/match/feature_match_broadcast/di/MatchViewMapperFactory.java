/*
 * Combines three inputs into the feature's presentation MatchBroadcastMapper through the module's
 * provideMatchBroadcastUIMapper. It sits in the middle of the component's chain:
 * MatchMapperFactory and MatchBroadcastMapperFactory feed it, and MatchStateFactory consumes it.
 * The imported MatchBroadcastMapper is the common_ui input type, while the returned type is
 * written with its full package, so the two same-named classes must not be swapped when editing
 * signatures.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchBroadcastMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.BroadcastMatchEventsUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the feature's MatchBroadcastMapper from three inputs: a ResourceManager and two mappers. Nothing is
 * cached, so each get() rebuilds the inner mappers as well.
 */
public final class MatchViewMapperFactory implements Factory<com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper> {

    private final FeatureMatchBroadcastModule module;

    private final Provider<ResourceManager> resourceManager;

    /**
     * The common_ui mapper input, supplied by MatchMapperFactory in the component.
     */
    private final Provider<MatchBroadcastMapper> matchMapper;

    /**
     * The events mapper input, supplied by MatchBroadcastMapperFactory in the component.
     */
    private final Provider<BroadcastMatchEventsUIMapper> mapper;

    public MatchViewMapperFactory(FeatureMatchBroadcastModule module, Provider<ResourceManager> resourceManager, Provider<MatchBroadcastMapper> matchMapper, Provider<BroadcastMatchEventsUIMapper> mapper) {
        this.module = module;
        this.resourceManager = resourceManager;
        this.matchMapper = matchMapper;
        this.mapper = mapper;
    }


    public static MatchViewMapperFactory create(FeatureMatchBroadcastModule module, Provider<ResourceManager> resourceManager, Provider<MatchBroadcastMapper> matchMapper, Provider<BroadcastMatchEventsUIMapper> mapper) {
        return new MatchViewMapperFactory(module, resourceManager, matchMapper, mapper);
    }

    public static com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper provideViewMapper(FeatureMatchBroadcastModule instance, ResourceManager resourceManager, MatchBroadcastMapper matchMapper, BroadcastMatchEventsUIMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideMatchBroadcastUIMapper(resourceManager, matchMapper, mapper));
    }

    @Override
    public com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper get() {
        // Providers are read in parameter order (resource manager, common mapper, events mapper),
        // and a null from the module is rejected by checkNotNullFromProvides.
        return provideViewMapper(module, resourceManager.get(), matchMapper.get(), mapper.get());
    }
}
