/*
 * Supplies an AllScreenItemsMapper built from two other mappers. get() resolves a
 * CommonMatchCenterUIMapper and then a FavoriteMatchesUIMapper, and passes both to the module's
 * provideAllMatchCenterUIMapper. The common mapper is the type MatchMapperFactory produces and the
 * favorite one the type CalendarMapperFactory produces. The resulting AllScreenItemsMapper is one
 * of the two inputs AllMatchesStateFactory needs. The static helper runs the same module call and
 * null check for callers that already hold both mappers.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenItemsMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.FavoriteMatchesUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchMapperAggregateFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider commonMatchCenterUIMapperProvider;

    private final Provider favoriteMatchesUIMapperProvider;

    public MatchMapperAggregateFactory(FeatureMatchCenterModule module, Provider commonMatchCenterUIMapperProvider,
                                       Provider favoriteMatchesUIMapperProvider) {
        this.module = module;
        this.commonMatchCenterUIMapperProvider = commonMatchCenterUIMapperProvider;
        this.favoriteMatchesUIMapperProvider = favoriteMatchesUIMapperProvider;
    }

    @Override
    public AllScreenItemsMapper get() {
        // Providers are resolved left to right on every call, and each cast throws
        // ClassCastException if its provider is bound to another type.
        return provideMatchMapperAggregate(module, (CommonMatchCenterUIMapper) commonMatchCenterUIMapperProvider.get(),
                (FavoriteMatchesUIMapper) favoriteMatchesUIMapperProvider.get());
    }

    public static MatchMapperAggregateFactory create(FeatureMatchCenterModule module,
                                                     Provider commonMatchCenterUIMapperProvider,
                                                     Provider favoriteMatchesUIMapperProvider) {
        return new MatchMapperAggregateFactory(module, commonMatchCenterUIMapperProvider, favoriteMatchesUIMapperProvider);
    }

    public static AllScreenItemsMapper provideMatchMapperAggregate(FeatureMatchCenterModule instance,
                                                                   CommonMatchCenterUIMapper commonMatchCenterUIMapper, FavoriteMatchesUIMapper favoriteMatchesUIMapper) {
        // NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideAllMatchCenterUIMapper(commonMatchCenterUIMapper, favoriteMatchesUIMapper));
    }
}
