/*
 * Assembles the MatchSquadScreenUIMapper from four sub-mappers: a MatchSquadLineUpMapper, the
 * top-players mapper from RankStatsMapperFactory, the popular-lineup mapper from
 * TeamsPopularLineupMapperFactory and the short-info mapper from SquadResourceMapperFactory. get
 * resolves the four providers, and MatchSquadProvidersModule.provideSquadUiModelMapper combines
 * them. The result is the screen mapper that SquadStateFactory takes as input.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadLineUpMapper;
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadScreenUIMapper;
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsPopularLineupUIMapper;
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsShortInfoUIMapper;
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsTopPlayersUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SquadUiModelMapperFactory implements Factory {
  private final MatchSquadProvidersModule module;

  /**
   * Yields a MatchSquadLineUpMapper.
   */
  private final Provider squadProvider;

  /**
   * Yields a MatchSquadTeamsTopPlayersUIMapper.
   */
  private final Provider rankStatsMapperProvider;

  /**
   * Yields a MatchSquadTeamsPopularLineupUIMapper.
   */
  private final Provider squadMapperProvider;

  /**
   * Yields a MatchSquadTeamsShortInfoUIMapper.
   */
  private final Provider resourceMapperProvider;

  public SquadUiModelMapperFactory(MatchSquadProvidersModule module, Provider squadProvider,
      Provider rankStatsMapperProvider, Provider squadMapperProvider,
      Provider resourceMapperProvider) {
    this.module = module;
    this.squadProvider = squadProvider;
    this.rankStatsMapperProvider = rankStatsMapperProvider;
    this.squadMapperProvider = squadMapperProvider;
    this.resourceMapperProvider = resourceMapperProvider;
  }

  @Override
  public MatchSquadScreenUIMapper get() {
    // The order must match provideSquadUiModelMapper: lineup, top players, popular lineup, short
    // info. Because every field is a raw Provider, swapping two of them at create time still
    // compiles, but it fails here with a ClassCastException.
    return provideSquadUiModelMapper(module, (MatchSquadLineUpMapper) squadProvider.get(), (MatchSquadTeamsTopPlayersUIMapper) rankStatsMapperProvider.get(), (MatchSquadTeamsPopularLineupUIMapper) squadMapperProvider.get(), (MatchSquadTeamsShortInfoUIMapper) resourceMapperProvider.get());
  }

  public static SquadUiModelMapperFactory create(MatchSquadProvidersModule module, Provider squadProvider,
      Provider rankStatsMapperProvider, Provider squadMapperProvider,
      Provider resourceMapperProvider) {
    return new SquadUiModelMapperFactory(module, squadProvider, rankStatsMapperProvider, squadMapperProvider, resourceMapperProvider);
  }

  public static MatchSquadScreenUIMapper provideSquadUiModelMapper(MatchSquadProvidersModule instance,
      MatchSquadLineUpMapper squadMapper, MatchSquadTeamsTopPlayersUIMapper rankStatsMapper,
      MatchSquadTeamsPopularLineupUIMapper squad, MatchSquadTeamsShortInfoUIMapper resourceMapper) {
    // Performs the module call and the non-null check, and can be used directly when the four
    // mappers are already built.
    return Preconditions.checkNotNullFromProvides(instance.provideSquadUiModelMapper(squadMapper, rankStatsMapper, squad, resourceMapper));
  }
}
