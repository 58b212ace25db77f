/*
 * Supplies a LiveMatchesStateUpdater by fetching a LiveScreenItemsMapper, the type
 * LiveMapperFactory produces, and passing it to the module's provideLiveState. The factory keeps
 * no result, so every get() resolves the mapper and calls the module again.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenItemsMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.state.LiveMatchesStateUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LiveStateFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider liveScreenItemsMapperProvider;

    public LiveStateFactory(FeatureMatchCenterModule module, Provider liveScreenItemsMapperProvider) {
        this.module = module;
        this.liveScreenItemsMapperProvider = liveScreenItemsMapperProvider;
    }

    public static LiveStateFactory create(FeatureMatchCenterModule module, Provider liveScreenItemsMapperProvider) {
        return new LiveStateFactory(module, liveScreenItemsMapperProvider);
    }

    public static LiveMatchesStateUpdater provideLiveState(FeatureMatchCenterModule instance,
                                                           LiveScreenItemsMapper liveScreenItemsMapper) {
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLiveState(liveScreenItemsMapper));
    }

    @Override
    public LiveMatchesStateUpdater get() {
        // Throws ClassCastException if the provider is bound to a type other than
        // LiveScreenItemsMapper.
        return provideLiveState(module, (LiveScreenItemsMapper) liveScreenItemsMapperProvider.get());
    }
}
