/*
 * Dagger factory for MatchPlayoffComponentMapper. get() resolves the upstream provider, casts its
 * value to PlayoffDuelMapper and passes it, through providePresentationMapper, to the module's
 * providePlayoffDuelsMapper. No instance is kept between calls.
 */
package com.valvorix.features.match.feature_match_table.di;

import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper;
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchPlayoffComponentMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationMapperFactory implements Factory {
    private final FeatureMatchTableModule module;
    private final Provider playoffDuelMapperProvider;

    public PresentationMapperFactory(FeatureMatchTableModule featureMatchTableModule, Provider playoffDuelMapperProvider) {
        this.module = featureMatchTableModule;
        this.playoffDuelMapperProvider = playoffDuelMapperProvider;
    }

    public static PresentationMapperFactory create(FeatureMatchTableModule featureMatchTableModule, Provider playoffDuelMapperProvider) {
        return new PresentationMapperFactory(featureMatchTableModule, playoffDuelMapperProvider);
    }

    public static MatchPlayoffComponentMapper providePresentationMapper(FeatureMatchTableModule featureMatchTableModule, PlayoffDuelMapper playoffDuelMapper) {
        // checkNotNullFromProvides rejects a null result from the module with an exception instead
        // of returning it.
        return Preconditions.checkNotNullFromProvides(featureMatchTableModule.providePlayoffDuelsMapper(playoffDuelMapper));
    }

    @Override
    public MatchPlayoffComponentMapper get() {
        // The cast fails with ClassCastException if the wired provider yields anything other than
        // a PlayoffDuelMapper; in MatchTableComponent that provider is DataMapperFactory.
        return providePresentationMapper(this.module, (PlayoffDuelMapper) this.playoffDuelMapperProvider.get());
    }
}
