/*
 * Supplies a LiveScreenItemsMapper by resolving a CommonMatchCenterUIMapper and passing it to the
 * module's provideLiveMatchCenterUIMapper. Its output type is the input of LiveStateFactory, so
 * the live screen's state updater is built on top of this mapper.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenItemsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LiveMapperFactory implements Factory {
    private final FeatureMatchCenterModule module;

    /**
     * Raw provider whose value each get() casts to CommonMatchCenterUIMapper, the type
     * MatchMapperFactory produces.
     */
    private final Provider commonMatchCenterUIMapperProvider;

    public LiveMapperFactory(FeatureMatchCenterModule module, Provider commonMatchCenterUIMapperProvider) {
        this.module = module;
        this.commonMatchCenterUIMapperProvider = commonMatchCenterUIMapperProvider;
    }

    @Override
    public LiveScreenItemsMapper get() {
        return provideLiveMapper(module, (CommonMatchCenterUIMapper) commonMatchCenterUIMapperProvider.get());
    }

    public static LiveMapperFactory create(FeatureMatchCenterModule module, Provider commonMatchCenterUIMapperProvider) {
        return new LiveMapperFactory(module, commonMatchCenterUIMapperProvider);
    }

    public static LiveScreenItemsMapper provideLiveMapper(FeatureMatchCenterModule instance,
                                                          CommonMatchCenterUIMapper commonMatchCenterUIMapper) {
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideLiveMatchCenterUIMapper(commonMatchCenterUIMapper));
    }
}
