/*
 * Dagger factory that gets a BettingOddsMapper from FeatureMatchHomeModule with no other inputs;
 * MatchHomeComponent stores it as matchTeamProvider and passes it to MatchHomeRepositoryFactory.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.BettingOddsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchEventMapperFactory implements Factory<BettingOddsMapper> {
  private final FeatureMatchHomeModule module;

  public MatchEventMapperFactory(FeatureMatchHomeModule module) {
    this.module = module;
  }

  public static MatchEventMapperFactory create(FeatureMatchHomeModule module) {
    return new MatchEventMapperFactory(module);
  }

  public static BettingOddsMapper provideEventMapper(FeatureMatchHomeModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMatchBettingOddsUIMapper());
  }

  @Override
  public BettingOddsMapper get() {
    // Calls the module on every get() and caches nothing; a null result throws
    // NullPointerException.
    return provideEventMapper(module);
  }
}
