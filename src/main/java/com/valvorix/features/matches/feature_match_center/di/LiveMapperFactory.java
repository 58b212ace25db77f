package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenItemsMapper;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Builds LiveScreenItemsMapper on top of CommonMatchCenterUIMapper. LiveStateFactory takes its
 * output, so it sits between MatchMapperFactory and the live state.
 */
public final class LiveMapperFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g commonMatchCenterUIMapperProvider;

    public LiveMapperFactory(FeatureMatchCenterModule module, g commonMatchCenterUIMapperProvider) {
        this.module = module;
        this.commonMatchCenterUIMapperProvider = commonMatchCenterUIMapperProvider;
    }

    @Override
    public LiveScreenItemsMapper get() {
        // The common mapper is resolved on each call, so whether it is shared depends on how its
        // provider is wired.
        return provideLiveMapper(module, (CommonMatchCenterUIMapper) commonMatchCenterUIMapperProvider.get());
    }

    public static LiveMapperFactory create(FeatureMatchCenterModule module, g commonMatchCenterUIMapperProvider) {
        return new LiveMapperFactory(module, commonMatchCenterUIMapperProvider);
    }

    public static LiveScreenItemsMapper provideLiveMapper(FeatureMatchCenterModule instance,
                                                          CommonMatchCenterUIMapper commonMatchCenterUIMapper) {
        return f.e(instance.provideLiveMatchCenterUIMapper(commonMatchCenterUIMapper));
    }
}
