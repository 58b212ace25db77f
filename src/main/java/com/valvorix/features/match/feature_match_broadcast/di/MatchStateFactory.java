/*
 * Creates the MatchBroadcastStateReducer from the feature's presentation.mapper
 * MatchBroadcastMapper, which is distinct from the common_ui class of the same simple name. The
 * component wires MatchViewMapperFactory in as the mapper provider and hands this factory to the
 * view model, so each get() builds the reducer with a new mapper chain.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchStateFactory implements Factory<MatchBroadcastStateReducer> {

    private final FeatureMatchBroadcastModule module;

    private final Provider<com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper> mapper;

    public MatchStateFactory(FeatureMatchBroadcastModule module, Provider<com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper> mapper) {
        this.module = module;
        this.mapper = mapper;
    }

    public static MatchStateFactory create(FeatureMatchBroadcastModule module, Provider<com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper> mapper) {
        return new MatchStateFactory(module, mapper);
    }

    public static MatchBroadcastStateReducer provideState(FeatureMatchBroadcastModule instance, com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastMapper mapper) {
        // A null from provideMatchBroadcastState becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchBroadcastState(mapper));
    }

    @Override
    public MatchBroadcastStateReducer get() {
        return provideState(module, mapper.get());
    }
}
