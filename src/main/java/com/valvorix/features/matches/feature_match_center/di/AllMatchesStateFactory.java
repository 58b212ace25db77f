/*
 * Builds an AllMatchesStateUpdater from two mappers. get() fetches an AllScreenItemsMapper and
 * then a DateItemsMapper from their providers, and passes both to the module's
 * provideAllMatchCenterState. The static provideAllMatchesState does the same module call and null
 * check for callers that already hold both mappers. create() is the graph's way to construct the
 * factory.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenItemsMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.DateItemsMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AllMatchesStateFactory implements Factory {
    private final FeatureMatchCenterModule module;

    private final Provider allScreenItemsMapperProvider;

    private final Provider dateItemsMapperProvider;

    public AllMatchesStateFactory(FeatureMatchCenterModule module, Provider allScreenItemsMapperProvider, Provider dateItemsMapperProvider) {
        this.module = module;
        this.allScreenItemsMapperProvider = allScreenItemsMapperProvider;
        this.dateItemsMapperProvider = dateItemsMapperProvider;
    }

    @Override
    public AllMatchesStateUpdater get() {
        // Both providers are asked on every call, left to right. Each cast assumes its provider is
        // bound to the matching mapper type; otherwise it throws ClassCastException.
        return provideAllMatchesState(module, (AllScreenItemsMapper) allScreenItemsMapperProvider.get(), (DateItemsMapper) dateItemsMapperProvider.get());
    }

    public static AllMatchesStateUpdater provideAllMatchesState(FeatureMatchCenterModule instance, AllScreenItemsMapper allScreenItemsMapper, DateItemsMapper dateItemsMapper) {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideAllMatchCenterState(allScreenItemsMapper, dateItemsMapper));
    }

    public static AllMatchesStateFactory create(FeatureMatchCenterModule module, Provider allScreenItemsMapperProvider,
                                                Provider dateItemsMapperProvider) {
        return new AllMatchesStateFactory(module, allScreenItemsMapperProvider, dateItemsMapperProvider);
    }
}
