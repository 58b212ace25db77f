package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenItemsMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.DateItemsMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateUpdater;
import dagger.internal.c;
import dagger.internal.f;
import dagger.internal.g;

/**
 * Builds AllMatchesStateUpdater from the all-screen items mapper and the date mapper, through the
 * module's provideAllMatchCenterState.
 */
public final class AllMatchesStateFactory implements c {
    private final FeatureMatchCenterModule module;

    private final g allScreenItemsMapperProvider;

    private final g dateItemsMapperProvider;

    public AllMatchesStateFactory(FeatureMatchCenterModule module, g allScreenItemsMapperProvider, g dateItemsMapperProvider) {
        this.module = module;
        this.allScreenItemsMapperProvider = allScreenItemsMapperProvider;
        this.dateItemsMapperProvider = dateItemsMapperProvider;
    }

    @Override
    public AllMatchesStateUpdater get() {
        // Both mappers are resolved on every call, items mapper first, then date mapper, in the
        // module method's argument order.
        return provideAllMatchesState(module, (AllScreenItemsMapper) allScreenItemsMapperProvider.get(), (DateItemsMapper) dateItemsMapperProvider.get());
    }

    public static AllMatchesStateUpdater provideAllMatchesState(FeatureMatchCenterModule instance, AllScreenItemsMapper allScreenItemsMapper, DateItemsMapper dateItemsMapper) {
        return f.e(instance.provideAllMatchCenterState(allScreenItemsMapper, dateItemsMapper));
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public static AllMatchesStateFactory create(FeatureMatchCenterModule module, g allScreenItemsMapperProvider,
                                                g dateItemsMapperProvider) {
        return new AllMatchesStateFactory(module, allScreenItemsMapperProvider, dateItemsMapperProvider);
    }
}
