/*
 * Supplies a MatchSquadTeamsTopPlayersUIMapper by having
 * MatchSquadProvidersModule.provideRankStatsMapper combine a RankStatsMapper and a
 * ResourceManager. get pulls both values from the stored providers and hands them to the static
 * provideRankStatsMapper, which can also be called directly with ready values. The RankStatsMapper
 * it consumes is the type RankStatsUiMapperFactory supplies.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsTopPlayersUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RankStatsMapperFactory implements Factory {
  private final MatchSquadProvidersModule module;

  private final Provider rankStatsMapperProvider;

  private final Provider resourceManagerProvider;

  public RankStatsMapperFactory(MatchSquadProvidersModule module, Provider rankStatsMapperProvider,
      Provider resourceManagerProvider) {
    this.module = module;
    this.rankStatsMapperProvider = rankStatsMapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MatchSquadTeamsTopPlayersUIMapper get() {
    // The providers are raw, so these casts fix the types: a provider bound to another type fails
    // here with ClassCastException. Both providers are queried again on every get.
    return provideRankStatsMapper(module, (RankStatsMapper) rankStatsMapperProvider.get(), (ResourceManager) resourceManagerProvider.get());
  }

  public static RankStatsMapperFactory create(MatchSquadProvidersModule module, Provider rankStatsMapperProvider,
      Provider resourceManagerProvider) {
    return new RankStatsMapperFactory(module, rankStatsMapperProvider, resourceManagerProvider);
  }

  public static MatchSquadTeamsTopPlayersUIMapper provideRankStatsMapper(MatchSquadProvidersModule instance,
      RankStatsMapper rankStatsMapper, ResourceManager resourceManager) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException, so the null is never handed on to dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideRankStatsMapper(rankStatsMapper, resourceManager));
  }
}
