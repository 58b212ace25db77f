/*
 * Turns a MatchSquadScreenUIMapper, a MatchPlayerStatsUIMapper and a
 * SquadExpandedGroupTypeResolver into a MatchSquadStateUpdater. The screen mapper is the type
 * SquadUiModelMapperFactory supplies, and that factory in turn draws on the top-players,
 * popular-lineup and short-info factories.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsUIMapper;
import com.valvorix.common.common_ui.presentation.mapper.match.squad.SquadExpandedGroupTypeResolver;
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadScreenUIMapper;
import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadStateUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a MatchSquadStateUpdater through MatchSquadProvidersModule.provideSquadState from three providers. No
 * instance is cached here.
 */
public final class SquadStateFactory implements Factory {
  private final MatchSquadProvidersModule module;

  /**
   * Must yield a MatchSquadScreenUIMapper, because get casts it to that type.
   */
  private final Provider mapperProvider;

  /**
   * Must yield a MatchPlayerStatsUIMapper.
   */
  private final Provider uiMapperProvider;

  /**
   * Must yield a SquadExpandedGroupTypeResolver; the cast in get depends on it.
   */
  private final Provider squadMapperProvider;

  public SquadStateFactory(MatchSquadProvidersModule module, Provider mapperProvider, Provider uiMapperProvider,
      Provider squadMapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.uiMapperProvider = uiMapperProvider;
    this.squadMapperProvider = squadMapperProvider;
  }

  @Override
  public MatchSquadStateUpdater get() {
    // Java evaluates the arguments left to right, so the screen mapper and its whole chain of
    // dependencies are built before the other two inputs are resolved.
    return provideSquadState(module, (MatchSquadScreenUIMapper) mapperProvider.get(), (MatchPlayerStatsUIMapper) uiMapperProvider.get(), (SquadExpandedGroupTypeResolver) squadMapperProvider.get());
  }

  public static SquadStateFactory create(MatchSquadProvidersModule module, Provider mapperProvider,
      Provider uiMapperProvider, Provider squadMapperProvider) {
    return new SquadStateFactory(module, mapperProvider, uiMapperProvider, squadMapperProvider);
  }

  public static MatchSquadStateUpdater provideSquadState(MatchSquadProvidersModule instance,
      MatchSquadScreenUIMapper mapper, MatchPlayerStatsUIMapper uiMapper,
      SquadExpandedGroupTypeResolver squadMapper) {
    // Rejects a null from the module with a NullPointerException. This method is also the entry
    // point when all three inputs are already at hand.
    return Preconditions.checkNotNullFromProvides(instance.provideSquadState(mapper, uiMapper, squadMapper));
  }
}
