package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.FavoriteMatchesUIMapper;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Produces FavoriteMatchesUIMapper through the module's provideMatchCenterPromoBlockUIMapper,
 * built from the common match mapper.
 */
public final class CalendarMapperFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g commonMatchCenterUIMapperProvider;

    public CalendarMapperFactory(FeatureMatchCenterModule module, g commonMatchCenterUIMapperProvider) {
        this.module = module;
        this.commonMatchCenterUIMapperProvider = commonMatchCenterUIMapperProvider;
    }

    @Override
    public FavoriteMatchesUIMapper get() {
        // The common mapper is resolved on each call; its output feeds
        // MatchMapperAggregateFactory.
        return provideCalendarMapperInstance(module, (CommonMatchCenterUIMapper) commonMatchCenterUIMapperProvider.get());
    }

    public static CalendarMapperFactory create(FeatureMatchCenterModule module, g commonMatchCenterUIMapperProvider) {
        return new CalendarMapperFactory(module, commonMatchCenterUIMapperProvider);
    }

    public static FavoriteMatchesUIMapper provideCalendarMapperInstance(FeatureMatchCenterModule instance,
                                                                        CommonMatchCenterUIMapper commonMatchCenterUIMapper) {
        return f.e(instance.provideMatchCenterPromoBlockUIMapper(commonMatchCenterUIMapper));
    }
}
