/*
 * Supplies a PenaltyShootoutMapper from FeatureMatchHomeModule.providePenaltyShootLineUIMapper,
 * which takes no dependencies, so the factory holds only the module.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.PenaltyShootoutMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PenaltyShootoutMapperFactory implements Factory {

    private final FeatureMatchHomeModule module;

    public PenaltyShootoutMapperFactory(FeatureMatchHomeModule module) {
        this.module = module;
    }

    public static PenaltyShootoutMapperFactory create(FeatureMatchHomeModule module) {
        return new PenaltyShootoutMapperFactory(module);
    }

    public static PenaltyShootoutMapper provideStatsMapper(FeatureMatchHomeModule module) {
        // Each call asks the module again and routes its result through Preconditions.checkNotNullFromProvides before the
        // cast to PenaltyShootoutMapper.
        return Preconditions.checkNotNullFromProvides(module.providePenaltyShootLineUIMapper());
    }

    @Override
    public PenaltyShootoutMapper get() {
        return provideStatsMapper(module);
    }
}
