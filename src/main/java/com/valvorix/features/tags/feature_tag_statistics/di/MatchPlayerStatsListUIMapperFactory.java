/*
 * Factory that produces a MatchPlayerStatsListUIMapper by asking TagStatisticsModule for one. The
 * static helper lets callers reach the module method without creating a factory instance.
 */
package com.valvorix.features.tags.feature_tag_statistics.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchPlayerStatsListUIMapperFactory implements Factory {

    private final TagStatisticsModule module;

    public MatchPlayerStatsListUIMapperFactory(TagStatisticsModule module) {
        this.module = module;
    }

    public static MatchPlayerStatsListUIMapperFactory create(TagStatisticsModule module) {
        return new MatchPlayerStatsListUIMapperFactory(module);
    }

    public static MatchPlayerStatsListUIMapper provideMatchPlayerStatsListUIMapper(TagStatisticsModule instance) {
        // The module's result passes through f.e before the cast. Nothing is cached here, so each
        // call asks the module again.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchPlayerStatsListUIMapper());
    }

    @Override
    public MatchPlayerStatsListUIMapper get() {
        return provideMatchPlayerStatsListUIMapper(module);
    }
}
