/*
 * Dagger factory for MatchPlayerStatsListUIMapper. It needs no inputs besides the module, so get()
 * simply delegates to the module's no-argument provide method.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchDataMapperFactory implements Factory {
    private final MatchSquadProvidersModule module;

    public MatchDataMapperFactory(MatchSquadProvidersModule module) {
        this.module = module;
    }

    public static MatchDataMapperFactory create(MatchSquadProvidersModule module) {
        return new MatchDataMapperFactory(module);
    }

    /**
     * A null from the module becomes a NullPointerException instead of reaching callers.
     */
    public static MatchPlayerStatsListUIMapper provideMatchDataMapper(MatchSquadProvidersModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMatchDataMapper());
    }

    @Override
    public MatchPlayerStatsListUIMapper get() {
        return provideMatchDataMapper(this.module);
    }
}
