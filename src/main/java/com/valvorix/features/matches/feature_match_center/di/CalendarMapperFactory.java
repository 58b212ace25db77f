/*
 * Supplies a FavoriteMatchesUIMapper by fetching a CommonMatchCenterUIMapper from the provider and
 * passing it to the module's provideMatchCenterPromoBlockUIMapper. FavoriteMatchesUIMapper is one
 * of the two inputs MatchMapperAggregateFactory combines into the all-screen mapper.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.FavoriteMatchesUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalendarMapperFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider commonMatchCenterUIMapperProvider;

    public CalendarMapperFactory(FeatureMatchCenterModule module, Provider commonMatchCenterUIMapperProvider) {
        this.module = module;
        this.commonMatchCenterUIMapperProvider = commonMatchCenterUIMapperProvider;
    }

    @Override
    public FavoriteMatchesUIMapper get() {
        // The common mapper is resolved again on every call, because this class keeps no instance
        // of its own.
        return provideCalendarMapperInstance(module, (CommonMatchCenterUIMapper) commonMatchCenterUIMapperProvider.get());
    }

    public static CalendarMapperFactory create(FeatureMatchCenterModule module, Provider commonMatchCenterUIMapperProvider) {
        return new CalendarMapperFactory(module, commonMatchCenterUIMapperProvider);
    }

    public static FavoriteMatchesUIMapper provideCalendarMapperInstance(FeatureMatchCenterModule instance,
                                                                        CommonMatchCenterUIMapper commonMatchCenterUIMapper) {
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchCenterPromoBlockUIMapper(commonMatchCenterUIMapper));
    }
}
